/*
 * Carries one page of a member's posts: Data gives TotalPageCount, the number of pages available,
 * and List, one ListBean per post with its OID, picture address, text, creation time, status name
 * and pin state. The envelope fields have no getters here, so only Data can be read.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** One page of a member's posts (the records of table news): pictures, text, status and pinning. */
public class UserNewsListBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public java.util.List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String OID;
            private String ImgUrl;
            private String Description;
            /**
             * CreateTime and TJEndTime stay as the server's text and are not parsed here;
             * DateUtils.str2Date can turn them into Date objects.
             */
            private String CreateTime;
            private String StatusName;
            /**
             * IsTj is read through isIsTj and starts false on every item.
             */
            private boolean IsTj;
            private String TJEndTime;

            public String getOID() {
                return OID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getDescription() {
                return Description;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getStatusName() {
                return StatusName;
            }

            public boolean isIsTj() {
                return IsTj;
            }

            public String getTJEndTime() {
                return TJEndTime;
            }
        }
    }
}
