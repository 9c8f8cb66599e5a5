/*
 * Holds a paged response: an envelope with an error code, a redirect URL and a DataBean, which
 * carries paging figures and a list of ListBean entries, each with a comment, head icon, image
 * URL, MOID, NewsOID, NiName and creation time. The classes only store values: nothing fetches,
 * checks or computes them, so each field stays null, or 0 for the int page count, until set.
 */
package com.ralmetec.evc115.Bean;

public class MyGetNewsLikeListBean {
    /**
     * Kept as a String here, unlike the int ErrorCode in the team list bean, so comparisons must
     * be by content with equals, not ==.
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    /**
     * All paging figures except TotalPageCount are Strings, so arithmetic needs parsing first:
     * PageSize "10" gives 10 through Integer.parseInt, while null or non-numeric text makes it
     * throw NumberFormatException.
     */
    public static class DataBean {
        private String CurrentPageIndex;
        private String PageSize;
        private String StartItemIndex;
        private String EndItemIndex;
        private String TotalItemCount;
        /**
         * The only primitive field, so a count that was never set reads as 0 and looks the same as
         * a real count of zero.
         */
        private int TotalPageCount;
        /**
         * Null until set, which differs from an empty page; the field name List does not clash
         * with the type java.util.List, since one is a variable and the other a type.
         */
        private java.util.List<ListBean> List;

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public String getPageSize() {
            return PageSize;
        }

        public void setPageSize(String PageSize) {
            this.PageSize = PageSize;
        }

        public String getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(String StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
        }

        public String getEndItemIndex() {
            return EndItemIndex;
        }

        public void setEndItemIndex(String EndItemIndex) {
            this.EndItemIndex = EndItemIndex;
        }

        public String getTotalItemCount() {
            return TotalItemCount;
        }

        public void setTotalItemCount(String TotalItemCount) {
            this.TotalItemCount = TotalItemCount;
        }

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }

        public java.util.List<ListBean> getList() {
            return List;
        }

        public void setList(java.util.List<ListBean> List) {
            this.List = List;
        }

        /**
         * Every field is plain text with no parsing, so CreateTime holds whatever string was
         * stored, not a date value.
         */
        public static class ListBean {
            private String CreateTime;
            private String Comment;
            private String HeadIcon;
            private String ImgUrl;
            private String MOID;
            private String NewsOID;
            private String NiName;

            public String getComment() {
                return Comment;
            }

            public void setComment(String comment) {
                Comment = comment;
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

            public String getNewsOID() {
                return NewsOID;
            }

            public void setNewsOID(String NewsOID) {
                this.NewsOID = NewsOID;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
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
