/*
 * Holds one page of a video feed. The envelope carries an error code, a redirect URL and a
 * DataBean. The DataBean carries paging numbers and a list of ListBean items, and each item wraps
 * a VideoInfoBean with the video's details. All classes implement Serializable, so the page can be
 * passed as one object graph. Three fields start with set values instead of Java defaults (isshow
 * as true, isCommit as false and CommentPage as 1), so they act as per-item state that callers
 * change through the setters. Many counts and indexes are kept as Strings and have to be parsed
 * before any arithmetic.
 */
package com.ralmetec.evc115.Bean;

import java.io.Serializable;
import java.util.List;

public class VideoListBean implements Serializable {

    private DataBean Data;
    /**
     * ErrorCode is a String here, unlike the int in the other envelopes, so comparisons must use
     * equals, for example "0".equals(getErrorCode()), and an unset code is null rather than 0.
     */
    private String ErrorCode;

    /**
     * Typed String here, so it can be used without a cast, unlike the Object-typed RedirectUrl of
     * the other envelopes.
     */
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public static class DataBean implements Serializable {

        /**
         * Index and size fields mix types. StartItemIndex, TotalItemCount and TotalPageCount are
         * ints, while EndItemIndex, PageSize and CurrentPageIndex are Strings that need
         * Integer.parseInt before use, which throws NumberFormatException on null or non-numeric
         * text.
         */
        private int StartItemIndex;

        private String EndItemIndex;
        private String PageSize;

        private int TotalItemCount;

        private int TotalPageCount;
        private String CurrentPageIndex;
        /**
         * The field is named List, the same as its type. This compiles because Java keeps type
         * names and variable names apart. The field stays null until setList runs.
         */
        private List<ListBean> List;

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

        public void setEndItemIndex(String EndItemIndex) {
            this.EndItemIndex = EndItemIndex;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String PageSize) {
            this.PageSize = PageSize;
        }

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean implements Serializable {
            private String IsLike;
            private String MOID;
            private String HeadIcon;
            private String NiName;
            private String IsGZ;

            /**
             * Starts true, and isCommit starts false, whenever the object is built through its
             * constructor; no code here changes either one except the setters.
             */
            private boolean isshow = true;

            private VideoInfoBean VideoInfo;

            private boolean isCommit = false;

            public String getIsLike() {
                return IsLike;
            }

            public void setIsLike(String isLike) {
                IsLike = isLike;
            }

            public boolean isIsshow() {
                return isshow;
            }

            public void setIsshow(boolean isshow) {
                this.isshow = isshow;
            }

            /**
             * Accessors for the isCommit field are named isCommit and setCommit, so under
             * JavaBeans naming the property is commit, while isIsshow and setIsshow give the
             * property isshow.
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

            public void setHeadIcon(String HeadIcon) {
                this.HeadIcon = HeadIcon;
            }

            public String getNiName() {
                return NiName;
            }

            public void setNiName(String NiName) {
                this.NiName = NiName;
            }

            public String getIsGZ() {
                return IsGZ;
            }

            public void setIsGZ(String IsGZ) {
                this.IsGZ = IsGZ;
            }

            public VideoInfoBean getVideoInfo() {
                return VideoInfo;
            }

            public void setVideoInfo(VideoInfoBean VideoInfo) {
                this.VideoInfo = VideoInfo;
            }

            public static class VideoInfoBean implements Serializable {

                /**
                 * Starts at 1 rather than 0, and the setter accepts any int, including 0 or
                 * negatives, without a check.
                 */
                private int CommentPage = 1;
                /**
                 * OID and MemberOID are separate ids. MemberOID is set independently of the
                 * enclosing ListBean's MOID, so nothing keeps the two equal.
                 */
                private String OID;
                private String MemberOID;
                private String Title;
                private String ShortVideoUrl;
                private String VideoUrl;
                /**
                 * PraiseCount, ClickedCount, CommentCount and ShareCount are Strings, so raising a
                 * count means parse, add and store back: for example, "12" becomes 12, then 13,
                 * then "13".
                 */
                private String PraiseCount;
                private String ClickedCount;
                private String CommentCount;
                private String ShareCount;
                /**
                 * Kept as raw text with no parsing, so its format is whatever the setter was
                 * given.
                 */
                private String CreateTime;

                public String getMemberOID() {
                    return MemberOID;
                }

                public void setMemberOID(String memberOID) {
                    MemberOID = memberOID;
                }

                public int getCommentPage() {
                    return CommentPage;
                }

                public void setCommentPage(int commentPage) {
                    CommentPage = commentPage;
                }

                public String getOID() {
                    return OID;
                }

                public void setOID(String OID) {
                    this.OID = OID;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getShortVideoUrl() {
                    return ShortVideoUrl;
                }

                public void setShortVideoUrl(String ShortVideoUrl) {
                    this.ShortVideoUrl = ShortVideoUrl;
                }

                public String getVideoUrl() {
                    return VideoUrl;
                }

                public void setVideoUrl(String VideoUrl) {
                    this.VideoUrl = VideoUrl;
                }

                public String getPraiseCount() {
                    return PraiseCount;
                }

                public void setPraiseCount(String PraiseCount) {
                    this.PraiseCount = PraiseCount;
                }

                public String getClickedCount() {
                    return ClickedCount;
                }

                public void setClickedCount(String ClickedCount) {
                    this.ClickedCount = ClickedCount;
                }

                public String getCommentCount() {
                    return CommentCount;
                }

                public void setCommentCount(String CommentCount) {
                    this.CommentCount = CommentCount;
                }

                public String getShareCount() {
                    return ShareCount;
                }

                public void setShareCount(String ShareCount) {
                    this.ShareCount = ShareCount;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }
            }
        }
    }
}
