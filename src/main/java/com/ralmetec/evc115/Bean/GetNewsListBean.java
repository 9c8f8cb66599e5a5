/*
 * Holds one parsed page of notices: the envelope with success flag, code and message, then Data
 * with TotalPageCount and a List of ListBean, each holding an id, a title, a body and a time.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * Answer of NoticeF/GetNewsList: one page of notices; NoticeF/GetNewsDetail answers one ListBean.
 */
public class GetNewsListBean {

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
         * An int that reads 0 when the reply lacks it.
         */
        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * OID is the identifier of one notice among the others, kept as a String and passed on
             * unchanged.
             */
            private String OID;
            private String Title;
            /**
             * Contents is the whole body as one String; its format is not interpreted here.
             */
            private String Contents;
            /**
             * CreateTime stays a String; nothing here parses it into a date.
             */
            private String CreateTime;

            public String getOID() {
                return OID;
            }

            public String getTitle() {
                return Title;
            }

            public String getContents() {
                return Contents;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
