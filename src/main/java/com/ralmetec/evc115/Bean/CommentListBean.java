/*
 * Holds one parsed page of comments: IsSuccess gates the use of Data, which pairs a separate
 * CommentCount with the List of entries on this page. Each ListBean is flat, with no replies
 * nested under it.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** NewsF/GetCommentRecord: one page of a news item's comments and their count. */
public class CommentListBean {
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
         * CommentCount arrives apart from List, so it can differ from List.size() on any one page.
         */
        private int CommentCount;
        private List<ListBean> List;

        public int getCommentCount() {
            return CommentCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * OID identifies the comment; the other four fields are display text, and nothing here
             * gives them defaults, so any may be null.
             */
            private String OID;
            private String HeadUrl;
            private String NiName;
            private String Comment;
            private String CreateTime;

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
        }
    }
}
