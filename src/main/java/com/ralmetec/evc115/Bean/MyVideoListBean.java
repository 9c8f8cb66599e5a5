/*
 * Holds a paged video feed: an envelope with a success flag, error fields, times and a remote IP
 * wraps a DataBean of paging figures and ListBean entries. Each entry pairs a member's profile and
 * contact fields with a nested VideoInfoBean that describes one video. Every level implements
 * Serializable, so a whole response, or one entry, can be written as a single object graph with
 * Java serialization. Beside the stored fields, isshow, isCommit and CommentPage start with set
 * values that callers change through setters, and they are serialized with the rest. Nothing here
 * validates or derives any value.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * No serialVersionUID is declared at any level, so the runtime derives one from each class's
 * structure; a stream can be read back only by classes whose structure matches, otherwise reading
 * throws InvalidClassException.
 */
public class MyVideoListBean implements java.io.Serializable {

    private DataBean Data;
    private boolean IsSuccess;
    /**
     * Object-typed fields such as this one must hold Serializable values at run time, otherwise
     * writing the bean throws NotSerializableException; the declared type does not enforce this.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private String ErrorMsg;
    /**
     * A String here while the team bean declares an int with the same name, so code shared between
     * the two cannot handle it the same way.
     */
    private String ErrorCode;
    private double Times;
    private String RemoteIp;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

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

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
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

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * Paging figures are Strings except TotalPageCount, so parse before any arithmetic:
     * Integer.parseInt("10") gives 10, and null or non-numeric text throws NumberFormatException;
     * nothing checks these figures against the size of List.
     */
    public static class DataBean implements java.io.Serializable{
        private String CurrentPageIndex;
        private String EndItemIndex;
        private String PageSize;
        private String StartItemIndex;
        private String TotalItemCount;
        private int TotalPageCount;
        /**
         * For the graph to serialize, the runtime List object must itself be Serializable, as
         * ArrayList is; each ListBean being Serializable is not enough on its own.
         */
        private List<ListBean> List;

        public String getCurrentPageIndex() {
            return CurrentPageIndex;
        }

        public void setCurrentPageIndex(String CurrentPageIndex) {
            this.CurrentPageIndex = CurrentPageIndex;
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

        public String getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(String StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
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

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One video entry with its poster's profile; being static nested, it holds no reference to
         * an outer DataBean and can be serialized by itself.
         */
        public static class ListBean implements java.io.Serializable{
            /**
             * Starts true for each new instance and changes only through setIsshow; it is not
             * transient, so its current value is written out and restored with the entry rather
             * than reset.
             */
            private boolean isshow=true;
            private String MOID;
            private String HeadIcon;
            /**
             * Null until set, so chained calls such as getVideoInfo().getTitle() need a null check
             * first.
             */
            private VideoInfoBean VideoInfo;
            /**
             * Fans, FocusCount and LikeCount are Strings, so changing one means parsing and
             * formatting it again: LikeCount "12" becomes 13 through Integer.parseInt and goes
             * back as "13" through String.valueOf.
             */
            private String Fans;
            /**
             * IsLike and IsGZ are Strings rather than booleans, so checks compare text and must
             * allow for null; no set of allowed values is defined here.
             */
            private String IsLike;
            private String IsGZ;
            private String FocusCount;
            private String LikeCount;
            /**
             * QQ, WeChat and Phone are free text with no format check, and any of them may be
             * null.
             */
            private String QQ;
            private String WeChat;
            private String Phone;
            private String NiName;
            /**
             * Starts false; with the getter isCommit and the setter setCommit, bean introspection
             * sees a property named commit rather than isCommit.
             */
            private boolean isCommit = false;
            public boolean isIsshow(){
                return isshow;
            }
            public void setIsshow(boolean isshow){
                this.isshow = isshow;
            }
            public boolean isCommit() {
                return isCommit;
            }

            public void setCommit(boolean commit) {
                isCommit = commit;

            }

            public VideoInfoBean getVideoInfo() {
                return VideoInfo;
            }

            public void setVideoInfo(VideoInfoBean VideoInfo) {
                this.VideoInfo = VideoInfo;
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

            public String getIsLike() {
                return IsLike;
            }

            public void setIsLike(String IsLike) {
                this.IsLike = IsLike;
            }

            public String getIsGZ() {
                return IsGZ;
            }

            public void setIsGZ(String IsGZ) {
                this.IsGZ = IsGZ;
            }

            public String getFans() {
                return Fans;
            }

            public void setFans(String Fans) {
                this.Fans = Fans;
            }

            public String getFocusCount() {
                return FocusCount;
            }

            public void setFocusCount(String FocusCount) {
                this.FocusCount = FocusCount;
            }

            public String getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(String LikeCount) {
                this.LikeCount = LikeCount;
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

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            /**
             * Describes one video: the counts are Strings, Money is a double, and TypeName, Tag
             * and Reason are Object-typed, so they must hold Serializable values for the entry to
             * serialize.
             */
            public static class VideoInfoBean implements java.io.Serializable{
                /**
                 * Starts at 1 and is never advanced here; whatever pages through comments must
                 * store the next number with setCommentPage, and the value is serialized with the
                 * entry.
                 */
                private int CommentPage = 1;
                public  int getCommentPage() {
                    return CommentPage;
                }
                public  void setCommentPage(int commentPage) {
                    CommentPage = commentPage;
                }
                private String OID;
                private String MemberOID;
                private String MemberName;
                /**
                 * Primitive flags such as IsTj and IsDeleted are false when never set, so an unset
                 * flag reads the same as an explicit false.
                 */
                private boolean IsTj;
                private String Title;
                /**
                 * ShortVideoUrl and VideoUrl are separate strings; neither is derived from the
                 * other.
                 */
                private String ShortVideoUrl;
                private String VideoUrl;
                private String TypeOID;
                private Object TypeName;
                private String ClickedCount;
                private String PraiseCount;
                private Object Tag;
                private String ForwardCount;
                private String CommentCount;
                private String RewardCount;
                private Object Reason;
                /**
                 * Status and StatusName are set independently, so nothing keeps the name in step
                 * with the status value.
                 */
                private String Status;
                private String StatusName;
                private String Remark;
                /**
                 * TJTime and TJEndTime are plain text; no parsing, and no ordering between them,
                 * is enforced here.
                 */
                private String TJEndTime;
                private String TJTime;
                private String CoinOID;
                /**
                 * A double, so amounts carry binary floating point error: adding 0.1 and 0.2 gives
                 * 0.30000000000000004, so summed amounts can differ from exact decimals.
                 */
                private double Money;
                private String IsAlipay;
                /**
                 * The create and modify fields are plain strings; nothing checks that ModifyTime
                 * follows CreateTime.
                 */
                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                private boolean IsDeleted;
                private String ShareCount;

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

                /**
                 * A true value only means the flag was set; nothing here filters deleted entries
                 * out of List.
                 */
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

                public String getTypeOID() {
                    return TypeOID;
                }

                public void setTypeOID(String TypeOID) {
                    this.TypeOID = TypeOID;
                }

                public Object getTypeName() {
                    return TypeName;
                }

                public void setTypeName(Object TypeName) {
                    this.TypeName = TypeName;
                }

                public String getClickedCount() {
                    return ClickedCount;
                }

                public void setClickedCount(String ClickedCount) {
                    this.ClickedCount = ClickedCount;
                }

                public String getPraiseCount() {
                    return PraiseCount;
                }

                public void setPraiseCount(String PraiseCount) {
                    this.PraiseCount = PraiseCount;
                }

                public Object getTag() {
                    return Tag;
                }

                public void setTag(Object Tag) {
                    this.Tag = Tag;
                }

                public String getForwardCount() {
                    return ForwardCount;
                }

                public void setForwardCount(String ForwardCount) {
                    this.ForwardCount = ForwardCount;
                }

                public String getCommentCount() {
                    return CommentCount;
                }

                public void setCommentCount(String CommentCount) {
                    this.CommentCount = CommentCount;
                }

                public String getRewardCount() {
                    return RewardCount;
                }

                public void setRewardCount(String RewardCount) {
                    this.RewardCount = RewardCount;
                }

                public Object getReason() {
                    return Reason;
                }

                public void setReason(Object Reason) {
                    this.Reason = Reason;
                }

                public String getStatus() {
                    return Status;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public String getStatusName() {
                    return StatusName;
                }

                public void setStatusName(String StatusName) {
                    this.StatusName = StatusName;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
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

                public String getShareCount() {
                    return ShareCount;
                }

                public void setShareCount(String shareCount) {
                    ShareCount = shareCount;
                }

                public String getIsAlipay() {
                    return IsAlipay;
                }

                public void setIsAlipay(String IsAlipay) {
                    this.IsAlipay = IsAlipay;
                }
            }
        }
    }
}
