/*
 * Holds the parsed list of member levels: the envelope with its flag, code and message, then Data
 * with a page count and one ListBean per level, giving its name and its explanation text.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * Answer of MemberF/GetGradeExplanation: the member levels and what each takes.
 */
public class GetGradeExplanationBean {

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
             * GradeName and Explanation are free text taken as sent; the level order is the order
             * of List.
             */
            private String GradeName;
            private String Explanation;

            public String getGradeName() {
                return GradeName;
            }

            public String getExplanation() {
                return Explanation;
            }
        }
    }
}
