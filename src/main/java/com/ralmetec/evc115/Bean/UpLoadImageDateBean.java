/*
 * Carries the upload answer: the IsSuccess, ErrorCode and ErrorMsg envelope, plus Data, whose Url
 * is the stored picture's address.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of common/uploadimg: the address of the uploaded picture.
 */
public class UpLoadImageDateBean {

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
     * Check isIsSuccess before reading Data; nothing in this class promises that Data or its Url
     * is set.
     */
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String Url;

        public String getUrl() {
            return Url;
        }
    }
}
