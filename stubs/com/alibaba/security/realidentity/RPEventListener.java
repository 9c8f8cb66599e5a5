// Stand-in for the listener of Alibaba Cloud's real-person identity check SDK (com.alibaba.security.realidentity,
// not served by Maven Central): told the result once a check ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult result, String code, String msg);
}
