/*
 * Holds the parsed image-code answer: IsSuccess and ErrorMsg give the outcome, and Data carries
 * one EnCode with its ImageUrl.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of common/GetValidateCode: the image code's picture and the EnCode it was issued under.
 */
public class ImageCodeDataBean {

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
         * EnCode and ImageUrl arrive together in one DataBean, so the picture shown and the EnCode
         * kept should come from the same reply.
         */
        private String EnCode;
        private String ImageUrl;

        public String getEnCode() {
            return EnCode;
        }

        public String getImageUrl() {
            return ImageUrl;
        }
    }
}
