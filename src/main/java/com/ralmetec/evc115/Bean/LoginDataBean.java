/*
 * Holds the parsed reply of login and password change: IsSuccess and ErrorMsg give the outcome,
 * and Data carries the Token.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of DefaultF/Login (Data holds the member's token) and of MemberF/EditMemberLoginPwd.
 */
public class LoginDataBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Null when Data or Token is absent, for example on a failed login, so check before
         * storing it.
         */
        private String Token;

        public String getToken() {
            return Token;
        }
    }
}
