/*
 * Holds one parsed page of likes or comments on the member's videos: the envelope with success
 * flag, code and message, then Data with TotalPageCount and a List of ListBean. Each entry names
 * the member who acted, with an avatar, a picture, a time and optional comment text.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * Answer of NewsF/MyGetVideoLikeList and MyGetVideoCommentList: likes or comments others gave to this member's videos.
 */
public class MyGetVideoLikeListBean {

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
            private String CreateTime;
            /**
             * The same ListBean serves both lists, and nothing in it tells which list it came
             * from, so the reader must know which request it sent before it relies on Comment.
             */
            private String Comment;
            private String HeadIcon;
            /**
             * ImgUrl and HeadIcon are separate picture strings; HeadIcon goes with NiName, the
             * member who acted.
             */
            private String ImgUrl;
            private String NiName;

            public String getCreateTime() {
                return CreateTime;
            }

            public String getComment() {
                return Comment;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public String getNiName() {
                return NiName;
            }
        }
    }
}
