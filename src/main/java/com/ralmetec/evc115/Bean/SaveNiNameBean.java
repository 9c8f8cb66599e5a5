/*
 * Holds the envelope of an edit or withdrawal reply, with setters beside every getter so it can
 * also be built in code.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer to the member edits (EditMember, EditAlipay, EditMemberView posts) and to SubmitWithdraw: only the envelope
 * is read. ErrorMsg is the message shown for success and failure alike; ErrorCode must stay, since JsonCallback
 * reads it (-2 sends the user to log in).
 */
public class SaveNiNameBean {

    private boolean IsSuccess;
    /**
     * ErrorCode is an int and reads 0 when the reply lacks it, which is not the -2 that triggers
     * the login redirect.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Nothing reads Data, so it is kept as whatever the backend sends.
     */
    private Object Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }
}
