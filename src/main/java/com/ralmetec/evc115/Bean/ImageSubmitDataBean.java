/*
 * Exposes only Data with the address; the envelope fields are held, but no getter reads IsSuccess.
 */
package com.ralmetec.evc115.Bean;

/** common/uploadimg: the address of the uploaded picture. */
public class ImageSubmitDataBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Null when the reply carried no Data or no Url, so check both levels.
         */
        private String Url;

        public String getUrl() {
            return Url;
        }
    }
}
