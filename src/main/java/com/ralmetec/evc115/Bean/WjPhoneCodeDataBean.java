/*
 * Keeps ErrorCode and Data as fields without getters, so callers read only isIsSuccess and
 * getErrorMsg; Data is an untyped Object.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of the SMS code, register and password reset paths: only whether it worked and the server's message.
 */
public class WjPhoneCodeDataBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private Object Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
