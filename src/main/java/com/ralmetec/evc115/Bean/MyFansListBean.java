/*
 * Holds one parsed page of followers: the envelope with success flag, code and message, then Data
 * with TotalPageCount and a List of ListBean, each carrying a name, an avatar string and a time.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * Answer of NewsF/MyFansList: one page of the members who follow this one.
 */
public class MyFansListBean {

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
            private String NiName;
            private String HeadIcon;
            /**
             * CreateTime is kept as the String sent; nothing here parses or formats it.
             */
            private String CreateTime;

            public String getNiName() {
                return NiName;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public String getCreateTime() {
                return CreateTime;
            }
        }
    }
}
