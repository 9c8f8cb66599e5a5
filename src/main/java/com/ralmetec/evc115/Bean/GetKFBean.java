/*
 * Holds the parsed customer-service contact: IsSuccess gates Data, whose single Info object, not a
 * list, holds three contact strings.
 */
package com.ralmetec.evc115.Bean;

/**
 * Answer of DefaultF/GetKF: the customer service's WeChat, QQ and phone.
 */
public class GetKFBean {

    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Null when the reply carried no Info, so a reader needs getData() and getInfo() both
         * non-null before reading a contact.
         */
        private InfoBean Info;

        public InfoBean getInfo() {
            return Info;
        }

        public static class InfoBean {

            /**
             * Each contact is an independent String and may be null while the others are set.
             */
            private String WeChat;
            private String QQ;
            private String Phone;

            public String getWeChat() {
                return WeChat;
            }

            public String getQQ() {
                return QQ;
            }

            public String getPhone() {
                return Phone;
            }
        }
    }
}
