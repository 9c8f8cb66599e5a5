/*
 * Holds one parsed page of nearby news three levels deep: Data with TotalPageCount and List, then
 * each ListBean with the poster's name and avatar, then NewsInfo with the item itself. Only
 * getData() is exposed; the envelope fields have no getters.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** NewsF|NewsUF/NearbyNewsList: one page of the news near the member. */
public class TCityBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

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
             * The news item sits one level below the poster, so a reader needs getNewsInfo() to be
             * non-null before reading OID or the counts.
             */
            private NewsInfoBean NewsInfo;

            public String getNiName() {
                return NiName;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public NewsInfoBean getNewsInfo() {
                return NewsInfo;
            }

            public static class NewsInfoBean {
                private String OID;
                private String Description;
                private String CreateTime;
                /**
                 * Declared as Object, so its runtime type depends on what was sent, and a reader
                 * must check that type before using it.
                 */
                private Object ImgUrl;
                /**
                 * ClickedCount and CommentCount read 0 when absent, while PraiseCount is a String
                 * that reads null and must be parsed before any arithmetic.
                 */
                private int ClickedCount;
                private int CommentCount;
                private String PraiseCount;

                public String getOID() {
                    return OID;
                }

                public String getDescription() {
                    return Description;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public Object getImgUrl() {
                    return ImgUrl;
                }

                public int getClickedCount() {
                    return ClickedCount;
                }

                public int getCommentCount() {
                    return CommentCount;
                }

                public String getPraiseCount() {
                    return PraiseCount;
                }
            }
        }
    }
}
