/*
 * Holds only the envelope, with no Data field; callers read isIsSuccess and getErrorCode, and
 * ErrorMsg has no getter.
 */
package com.ralmetec.evc115.Bean;

/** The answer of a news action (browse, like, unlike, comment): success or the server's error. */
public class ZanBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }
}
