/*
 * Holds one parsed page of video comments two levels deep: each ListBean is a top comment with its
 * own OID, and its CommentList holds the replies as CommentListBean items. Data adds
 * TotalPageCount, so a reader can tell when the last page has been reached.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** One page of the comments on a video, each with its replies (CommentList). */
public class GetCommentRecordBean {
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
         * An int that reads 0 when absent; compare the requested page number with it to know when
         * no further page exists.
         */
        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        /**
         * The full name java.util.List spells out the type beside the field that is itself called
         * List.
         */
        public java.util.List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String OID;
            private String HeadUrl;
            private String NiName;
            private String Comment;
            private String CreateTime;
            /**
             * The replies of this comment; null when the reply carried none, so check it before
             * iterating.
             */
            private java.util.List<CommentListBean> CommentList;

            public String getOID() {
                return OID;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public String getNiName() {
                return NiName;
            }

            public String getComment() {
                return Comment;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public java.util.List<CommentListBean> getCommentList() {
                return CommentList;
            }

            /**
             * A reply carries no OID and no CommentList of its own, so nesting stops at two levels
             * and a reply cannot be the target of another reply.
             */
            public static class CommentListBean {
                private String HeadUrl;
                private String NiName;
                private String Comment;
                private String CreateTime;

                public String getHeadUrl() {
                    return HeadUrl;
                }

                public String getNiName() {
                    return NiName;
                }

                public String getComment() {
                    return Comment;
                }

                public String getCreateTime() {
                    return CreateTime;
                }
            }
        }
    }
}
