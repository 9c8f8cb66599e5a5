/*
 * Carries the identity submit answer: the success flag, error code and message, and Data holding
 * the VerifiedToken for the check service.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of MemberF/VerifiedSubmit: the token the identity check service starts with.
 */
public class VerifiedSubmitBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    /**
     * Read isIsSuccess first; nothing in this class promises that Data is set.
     */
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String VerifiedToken;

        public String getVerifiedToken() {
            return VerifiedToken;
        }
    }
}
