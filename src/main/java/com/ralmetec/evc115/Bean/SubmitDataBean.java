/*
 * Holds the parsed payment-order reply in two levels: the envelope with success flag, code and
 * message, then Data carrying the single PostForm String. Every level has setters, so the bean can
 * also be built in code.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer to the posts that ask for an Alipay payment (PublishNews, Tuijian, VerifiedPay). Data.PostForm is the order
 * string that is handed to PayTask.payV2 as it is.
 */
public class SubmitDataBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    /**
     * Check this before reading Data; a failure reply may carry no Data, and getData() then
     * returns null.
     */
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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Null when the backend sent none; callers call toString() on it, so a success without it throws.
         */
        private String PostForm;

        public String getPostForm() {
            return PostForm;
        }

        public void setPostForm(String PostForm) {
            this.PostForm = PostForm;
        }
    }
}
