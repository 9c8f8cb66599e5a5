/*
 * Holds one paged list reply as plain data. An outer status record (success flag, error code and
 * message, start and end times, a Times value) wraps a DataBean with page counters. That
 * DataBean's List holds ListBean entries, each carrying one NewsInfoBean. No method computes
 * anything: every getter returns its field as stored and every setter overwrites it, so the
 * objects only carry values between whatever code fills them and whatever reads them. The nested
 * classes are static, so each level can be built on its own without an enclosing instance.
 */
package com.ralmetec.evc115.Base;

import java.util.List;

public class ZxListBean {

    /**
     * Unset primitive fields keep Java defaults (false, 0, 0.0), so a reply that never set
     * IsSuccess or ErrorCode looks the same as one that set them to false and 0.
     */
    private boolean IsSuccess;
    private DataBean Data;
    /**
     * RedirectUrl and RemoteIp are typed Object, so readers must check or cast whatever was
     * stored; GetAndroidUrlBean types the same names as String.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times is a double here but a String in EvcResponse, so values cannot be moved between the
     * two classes without conversion.
     */
    private double Times;
    private Object RemoteIp;

    /**
     * The getter is named isIsSuccess because the field itself is IsSuccess, so tools that map
     * JavaBean properties by getter name see a different property name than the one EvcResponse
     * exposes through isSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Returns null until setData is called, so chains such as getData().getList() need a null
     * check first.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(Object RedirectUrl) {
        this.RedirectUrl = RedirectUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public double getTimes() {
        return Times;
    }

    public void setTimes(double Times) {
        this.Times = Times;
    }

    public Object getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(Object RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Page counters are stored independently, and nothing here checks that StartItemIndex is at
     * most EndItemIndex or that TotalPageCount matches TotalItemCount divided by PageSize. For
     * example, PageSize 10 with TotalItemCount 25 suggests three pages, but TotalPageCount keeps
     * whatever value was set.
     */
    public static class DataBean {

        private int CurrentPageIndex;
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * Null until set, because no empty list is created by default, so iterating it unchecked
         * throws NullPointerException.
         */
        private List<ListBean> List;

        public int getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(int CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
        }

        public int getEndItemIndex() {
            return EndItemIndex;
        }

        public void setEndItemIndex(int EndItemIndex) {
            this.EndItemIndex = EndItemIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int PageSize) {
            this.PageSize = PageSize;
        }

        public int getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(int StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
        }

        public int getTotalItemCount() {
            return TotalItemCount;
        }

        public void setTotalItemCount(int TotalItemCount) {
            this.TotalItemCount = TotalItemCount;
        }

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public void setTotalPageCount(int TotalPageCount) {
            this.TotalPageCount = TotalPageCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * the result changes this bean's contents.
         */
        public List<ListBean> getList() {
            return List;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getList.
         */
        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Pairs a NewsInfoBean with a few fields of its own; its IsLike is a separate field from
         * NewsInfoBean's IsLike, so setting one leaves the other unchanged.
         */
        public static class ListBean {

            private NewsInfoBean NewsInfo;
            private String MOID;
            private String HeadIcon;
            private String NiName;
            /**
             * IsLike and IsGZ are plain ints with no range check: any int set is kept, and unset
             * ones read as 0.
             */
            private int IsLike;
            private int IsGZ;
            private String Tel;

            /**
             * Null until set, so readers should check it before reaching into the nested record.
             */
            public NewsInfoBean getNewsInfo() {
                return NewsInfo;
            }

            public void setNewsInfo(NewsInfoBean NewsInfo) {
                this.NewsInfo = NewsInfo;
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

            public int getIsLike() {
                return IsLike;
            }

            public void setIsLike(int IsLike) {
                this.IsLike = IsLike;
            }

            public int getIsGZ() {
                return IsGZ;
            }

            public void setIsGZ(int IsGZ) {
                this.IsGZ = IsGZ;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            /**
             * Flat record of one item: create and modify time with user OID and name, counters,
             * status, money and a pair of coordinates. Times are kept as String, so no parsing or
             * time-zone handling happens here, and any ordering or comparison must parse them
             * first.
             */
            public static class NewsInfoBean {

                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                /**
                 * IsDeleted and IsTj are booleans while IsAlipay and IsLike below are ints, so the
                 * first two are tested directly and the ints must be compared against values
                 * chosen by whoever fills them.
                 */
                private boolean IsDeleted;
                private String OID;
                private String MemberOID;
                private String MemberName;
                private boolean IsTj;
                /**
                 * Title, ImgUrl, Reason and Remark are typed Object and hold whatever value was
                 * assigned, possibly null, so readers must check the runtime type before casting.
                 */
                private Object Title;
                private Object ImgUrl;
                private String Description;
                /**
                 * Counters are int with no lower bound enforced; the setters accept negative
                 * values and keep them.
                 */
                private int ClickedCount;
                private int PraiseCount;
                private int CommentCount;
                private Object Reason;
                /**
                 * Status and StatusName are set separately, and nothing keeps them matching each
                 * other.
                 */
                private int Status;
                private String StatusName;
                private Object Remark;
                private String TJEndTime;
                private String TJTime;
                private String CoinOID;
                /**
                 * Money is a double, so amounts carry binary floating-point rounding; for example,
                 * 0.1 plus 0.2 yields 0.30000000000000004, and this class applies no rounding.
                 */
                private double Money;
                /**
                 * Location_X and Location_Y default to 0.0, which cannot be told apart from a real
                 * coordinate of zero.
                 */
                private double Location_X;
                private double Location_Y;
                private int ShareCount;
                private int IsAlipay;
                private int IsLike;

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getCreateUserOID() {
                    return CreateUserOID;
                }

                public void setCreateUserOID(String CreateUserOID) {
                    this.CreateUserOID = CreateUserOID;
                }

                public String getCreateUserName() {
                    return CreateUserName;
                }

                public void setCreateUserName(String CreateUserName) {
                    this.CreateUserName = CreateUserName;
                }

                public String getModifyTime() {
                    return ModifyTime;
                }

                public void setModifyTime(String ModifyTime) {
                    this.ModifyTime = ModifyTime;
                }

                public String getModifyUserOID() {
                    return ModifyUserOID;
                }

                public void setModifyUserOID(String ModifyUserOID) {
                    this.ModifyUserOID = ModifyUserOID;
                }

                public String getModifyUserName() {
                    return ModifyUserName;
                }

                public void setModifyUserName(String ModifyUserName) {
                    this.ModifyUserName = ModifyUserName;
                }

                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public String getOID() {
                    return OID;
                }

                public void setOID(String OID) {
                    this.OID = OID;
                }

                public String getMemberOID() {
                    return MemberOID;
                }

                public void setMemberOID(String MemberOID) {
                    this.MemberOID = MemberOID;
                }

                public String getMemberName() {
                    return MemberName;
                }

                public void setMemberName(String MemberName) {
                    this.MemberName = MemberName;
                }

                public boolean isIsTj() {
                    return IsTj;
                }

                public void setIsTj(boolean IsTj) {
                    this.IsTj = IsTj;
                }

                /**
                 * Returns the stored Object unchanged, so a String cast on a non-String value
                 * throws ClassCastException.
                 */
                public Object getTitle() {
                    return Title;
                }

                public void setTitle(Object Title) {
                    this.Title = Title;
                }

                public Object getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(Object ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getDescription() {
                    return Description;
                }

                public void setDescription(String Description) {
                    this.Description = Description;
                }

                public int getClickedCount() {
                    return ClickedCount;
                }

                public void setClickedCount(int ClickedCount) {
                    this.ClickedCount = ClickedCount;
                }

                public int getPraiseCount() {
                    return PraiseCount;
                }

                public void setPraiseCount(int PraiseCount) {
                    this.PraiseCount = PraiseCount;
                }

                public int getCommentCount() {
                    return CommentCount;
                }

                public void setCommentCount(int CommentCount) {
                    this.CommentCount = CommentCount;
                }

                public Object getReason() {
                    return Reason;
                }

                public void setReason(Object Reason) {
                    this.Reason = Reason;
                }

                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }

                public String getStatusName() {
                    return StatusName;
                }

                public void setStatusName(String StatusName) {
                    this.StatusName = StatusName;
                }

                public Object getRemark() {
                    return Remark;
                }

                public void setRemark(Object Remark) {
                    this.Remark = Remark;
                }

                public String getTJEndTime() {
                    return TJEndTime;
                }

                public void setTJEndTime(String TJEndTime) {
                    this.TJEndTime = TJEndTime;
                }

                public String getTJTime() {
                    return TJTime;
                }

                public void setTJTime(String TJTime) {
                    this.TJTime = TJTime;
                }

                public String getCoinOID() {
                    return CoinOID;
                }

                public void setCoinOID(String CoinOID) {
                    this.CoinOID = CoinOID;
                }

                public double getMoney() {
                    return Money;
                }

                public void setMoney(double Money) {
                    this.Money = Money;
                }

                public double getLocation_X() {
                    return Location_X;
                }

                public void setLocation_X(double Location_X) {
                    this.Location_X = Location_X;
                }

                public double getLocation_Y() {
                    return Location_Y;
                }

                public void setLocation_Y(double Location_Y) {
                    this.Location_Y = Location_Y;
                }

                public int getShareCount() {
                    return ShareCount;
                }

                public void setShareCount(int ShareCount) {
                    this.ShareCount = ShareCount;
                }

                public int getIsAlipay() {
                    return IsAlipay;
                }

                public void setIsAlipay(int IsAlipay) {
                    this.IsAlipay = IsAlipay;
                }

                public int getIsLike() {
                    return IsLike;
                }

                public void setIsLike(int IsLike) {
                    this.IsLike = IsLike;
                }
            }
        }
    }
}
