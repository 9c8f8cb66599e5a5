/*
 * Holds one paged list of video entries and keeps it Serializable, so the whole tree of outer
 * bean, DataBean, ListBean and VideoInfoBean can be written with Java serialization. The outer
 * object carries ErrorCode as a String, a RedirectUrl and the DataBean. The DataBean carries page
 * counters and the ListBean list, and each ListBean holds a set of strings, two local flags and a
 * VideoInfoBean. Each level overrides toString and appends the next level's toString, so one call
 * on the outer bean prints the whole tree. The local fields isshow, isCommit and CommentPage start
 * at true, false and 1 and are left out of every toString.
 */
package com.ralmetec.evc115.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape. Adding or removing a field changes that value and stops older serialized copies from
 * loading.
 */
public class ItemVideoBean implements Serializable {
    @Override
    public String toString() {
        // Quotes ErrorCode and RedirectUrl but not Data, whose own toString is appended. A null
        // Data prints as null rather than failing, since string concatenation turns null into the
        // text null.
        return "ItemVideoBean{" +
                "ErrorCode='" + ErrorCode + '\'' +
                ", Data=" + Data +
                ", RedirectUrl='" + RedirectUrl + '\'' +
                '}';
    }


    /**
     * ErrorCode is a String here, unlike the int ErrorCode of the other reply beans; compare it as
     * text or parse it first.
     */
    private String ErrorCode;
    private DataBean Data;
    private String RedirectUrl;

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    /**
     * DataBean must stay Serializable, and so must whatever List implementation is passed to
     * setList, or serializing the outer bean throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private int TotalPageCount;
        private int TotalItemCount;
        private int StartItemIndex;
        /**
         * The first three counters are ints, while EndItemIndex, PageSize and CurrentPageIndex are
         * Strings, so page arithmetic needs the string ones parsed first. For example, with
         * CurrentPageIndex "2" and PageSize "10" a caller must call Integer.parseInt on each
         * before multiplying to get 20. A null or non-numeric value makes that call throw.
         */
        private String EndItemIndex;
        private String PageSize;
        private String CurrentPageIndex;
        private List<ItemVideoBean.DataBean.ListBean> List;

        @Override
        public String toString() {
            // Prints List through its own toString, which calls each ListBean.toString in turn, so
            // the output grows with the number of rows.
            return "DataBean{" +
                    "TotalPageCount=" + TotalPageCount +
                    ", TotalItemCount=" + TotalItemCount +
                    ", StartItemIndex=" + StartItemIndex +
                    ", EndItemIndex='" + EndItemIndex + '\'' +
                    ", PageSize='" + PageSize + '\'' +
                    ", CurrentPageIndex='" + CurrentPageIndex + '\'' +
                    ", List=" + List +
                    '}';
        }

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            TotalPageCount = totalPageCount;
        }

        public int getTotalItemCount() {
            return TotalItemCount;
        }

        public void setTotalItemCount(int totalItemCount) {
            TotalItemCount = totalItemCount;
        }

        public int getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(int startItemIndex) {
            StartItemIndex = startItemIndex;
        }

        public String getEndItemIndex() {
            return EndItemIndex;
        }

        public void setEndItemIndex(String endItemIndex) {
            EndItemIndex = endItemIndex;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String pageSize) {
            PageSize = pageSize;
        }

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String currentPageIndex) {
            CurrentPageIndex = currentPageIndex;
        }

        public List<ItemVideoBean.DataBean.ListBean> getList() {
            return List;
        }

        public void setList(List<ItemVideoBean.DataBean.ListBean> list) {
            List = list;
        }

        /**
         * ListBean is one entry. All its counts, including Fans, FocusCount and LikeCount, are
         * Strings, so a caller must parse them before doing arithmetic: Integer.parseInt("12") + 1
         * gives 13, while "12" + 1 concatenates to "121".
         */
        public static class ListBean implements Serializable {

            private String MOID;
            private String HeadIcon;
            private String NiName;
            private String IsGZ;
            private String IsLike;
            private String Fans;
            private String FocusCount;
            private String LikeCount;
            private String QQ;
            private String WeChat;
            private String Phone;
            private ItemVideoBean.DataBean.ListBean.VideoInfoBean VideoInfo;
            /**
             * isshow and isCommit are lower-case and have initializers, unlike the other fields,
             * so a fresh row reports isIsshow() as true and isCommit() as false.
             */
            private  boolean isshow=true;
            private  boolean isCommit= false;


            @Override
            public String toString() {
                // Leaves out isshow and isCommit, so two rows that print alike can still differ in
                // those flags.
                return "ListBean{" +
                        "MOID='" + MOID + '\'' +
                        ", HeadIcon='" + HeadIcon + '\'' +
                        ", NiName='" + NiName + '\'' +
                        ", IsGZ='" + IsGZ + '\'' +
                        ", IsLike='" + IsLike + '\'' +
                        ", Fans='" + Fans + '\'' +
                        ", FocusCount='" + FocusCount + '\'' +
                        ", LikeCount='" + LikeCount + '\'' +
                        ", QQ='" + QQ + '\'' +
                        ", WeChat='" + WeChat + '\'' +
                        ", Phone='" + Phone + '\'' +
                        ", VideoInfo=" + VideoInfo +
                        '}';
            }

            public boolean isIsshow() {
                return isshow;
            }

            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }

            /**
             * The getter shares the field's exact name, which Java allows because methods and
             * fields live in separate name spaces; it pairs with setCommit.
             */
            public boolean isCommit() {
                return isCommit;
            }

            public void setCommit(boolean commit) {
                isCommit = commit;
            }

            public String getMOID() {
                return MOID;
            }

            public void setMOID(String MOID) {
                this.MOID = MOID;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public void setHeadIcon(String headIcon) {
                HeadIcon = headIcon;
            }

            public String getNiName() {
                return NiName;
            }

            public void setNiName(String niName) {
                NiName = niName;
            }

            public String getIsGZ() {
                return IsGZ;
            }

            public void setIsGZ(String isGZ) {
                IsGZ = isGZ;
            }

            public String getIsLike() {
                return IsLike;
            }

            public void setIsLike(String isLike) {
                IsLike = isLike;
            }

            public String getFans() {
                return Fans;
            }

            public void setFans(String fans) {
                Fans = fans;
            }

            public String getFocusCount() {
                return FocusCount;
            }

            public void setFocusCount(String focusCount) {
                FocusCount = focusCount;
            }

            public String getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(String likeCount) {
                LikeCount = likeCount;
            }

            public String getQQ() {
                return QQ;
            }

            public void setQQ(String QQ) {
                this.QQ = QQ;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String weChat) {
                WeChat = weChat;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String phone) {
                Phone = phone;
            }

            public ItemVideoBean.DataBean.ListBean.VideoInfoBean getVideoInfo() {
                return VideoInfo;
            }

            public void setVideoInfo(ItemVideoBean.DataBean.ListBean.VideoInfoBean videoInfo) {
                VideoInfo = videoInfo;
            }

            /**
             * VideoInfoBean holds one video's strings plus CommentPage, a local field not tied to
             * CommentCount.
             */
            public static class VideoInfoBean implements Serializable {
                /**
                 * Starts at 1 rather than 0, so a fresh bean reports page 1. setCommentPage stores
                 * any int without a bound check.
                 */
                private int CommentPage = 1;

                @Override
                public String toString() {
                    // Prints every String field in quotes. CommentPage is omitted, so it cannot be
                    // seen in logged output.
                    return "VideoInfoBean{" +
                            "OID='" + OID + '\'' +
                            ", Title='" + Title + '\'' +
                            ", ShortVideoUrl='" + ShortVideoUrl + '\'' +
                            ", VideoUrl='" + VideoUrl + '\'' +
                            ", PraiseCount='" + PraiseCount + '\'' +
                            ", ClickedCount='" + ClickedCount + '\'' +
                            ", CommentCount='" + CommentCount + '\'' +
                            ", ShareCount='" + ShareCount + '\'' +
                            ", CreateTime='" + CreateTime + '\'' +
                            '}';
                }

                public int getCommentPage() {
                    return CommentPage;
                }

                public void setCommentPage(int commentPage) {
                    CommentPage = commentPage;
                }

                /**
                 * These String fields are declared after the CommentPage methods, which makes no
                 * difference to Java because none has an initializer. The counts among them need
                 * parsing before arithmetic, as in ListBean.
                 */
                private String ClickedCount;
                private String CommentCount;
                private String CreateTime;
                private String OID;
                private String Title;
                private String PraiseCount;
                private String ShareCount;
                private String ShortVideoUrl;
                private String VideoUrl;

                public String getOID() {
                    return OID;
                }

                public void setOID(String OID) {
                    this.OID = OID;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public String getShortVideoUrl() {
                    return ShortVideoUrl;
                }

                public void setShortVideoUrl(String shortVideoUrl) {
                    ShortVideoUrl = shortVideoUrl;
                }

                /**
                 * ShortVideoUrl and VideoUrl are separate strings; nothing here falls back from
                 * one to the other when either is null.
                 */
                public String getVideoUrl() {
                    return VideoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    VideoUrl = videoUrl;
                }

                public String getPraiseCount() {
                    return PraiseCount;
                }

                public void setPraiseCount(String praiseCount) {
                    PraiseCount = praiseCount;
                }

                public String getClickedCount() {
                    return ClickedCount;
                }

                public void setClickedCount(String clickedCount) {
                    ClickedCount = clickedCount;
                }

                public String getCommentCount() {
                    return CommentCount;
                }

                public void setCommentCount(String commentCount) {
                    CommentCount = commentCount;
                }

                public String getShareCount() {
                    return ShareCount;
                }

                public void setShareCount(String shareCount) {
                    ShareCount = shareCount;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String createTime) {
                    CreateTime = createTime;
                }


            }
        }
    }
}
