/*
 * Holds the parsed referral answer: the envelope with its success flag, code and message, then
 * Data with the invitation code and the link string.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of MemberF/GetReferralLink: the member's invitation code and the link its QR code carries.
 */
public class GetReferralLinkBean {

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

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * ReferrCode and QRCodeUrl are separate Strings, and either may be null on its own.
         */
        private String ReferrCode;
        private String QRCodeUrl;

        public String getReferrCode() {
            return ReferrCode;
        }

        /**
         * Gives the link text only; turning it into a picture happens outside this class.
         */
        public String getQRCodeUrl() {
            return QRCodeUrl;
        }
    }
}
