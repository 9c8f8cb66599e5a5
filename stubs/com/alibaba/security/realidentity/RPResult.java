// Stand-in for the result kinds of Alibaba Cloud's real-person identity check SDK (com.alibaba.security.realidentity,
// not served by Maven Central): passed, failed, or not checked.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
