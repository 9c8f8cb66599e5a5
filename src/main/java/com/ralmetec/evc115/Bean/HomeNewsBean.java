/*
 * Holds one reply that carries a single news detail record, as plain mutable values with no logic
 * of its own. The outer object has the same outcome fields as the withdraw reply bean (success
 * flag, error code and message, time strings, Times, remote IP) and a DataBean, whose only content
 * is one NewsDetailBean. Callers reach the record through getData().getNewsDetail(). Either step
 * returns null until its setter has run, because no constructor fills anything.
 */
package com.ralmetec.evc115.Bean;

/**
 * 资讯实体类，
 */

public class HomeNewsBean {

    /**
     * False on a fresh instance, like every boolean here. Going by this field alone, a bean that
     * was never filled cannot be told from one whose reply said false.
     */
    private boolean IsSuccess;
    /**
     * Null until setData runs; the getter returns the stored instance itself.
     */
    private DataBean Data;
    /**
     * Typed Object, so the caller must check the runtime type of whatever was stored before
     * casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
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

    public String getRemoteIp() {
        return RemoteIp;
    }

    public void setRemoteIp(String RemoteIp) {
        this.RemoteIp = RemoteIp;
    }

    /**
     * DataBean wraps exactly one NewsDetailBean rather than a list, so a reply of this type
     * describes a single record.
     */
    public static class DataBean {

        private NewsDetailBean NewsDetail;

        public NewsDetailBean getNewsDetail() {
            return NewsDetail;
        }

        public void setNewsDetail(NewsDetailBean NewsDetail) {
            this.NewsDetail = NewsDetail;
        }

        /**
         * NewsDetailBean holds the record fields. Counts and flags are primitives defaulting to 0
         * or false, so a missing value reads as zero. Title, ImgUrl, Reason and Remark are
         * declared Object and need a runtime type check before being used as text.
         */
        public static class NewsDetailBean {

            private String OID;
            private String MemberOID;
            private String MemberName;
            /**
             * IsTj is a boolean while the later IsAlipay and IsLike are ints. Code that tests them
             * must use true/false for the first and a numeric comparison for the others.
             */
            private boolean IsTj;
            private Object Title;
            private Object ImgUrl;
            private String CreateTime;
            private String Description;
            /**
             * ClickedCount, PraiseCount and CommentCount are stored as given. No method here
             * increments them, so a count changed elsewhere is not reflected in this bean until a
             * setter is called.
             */
            private int ClickedCount;
            private int PraiseCount;
            private int CommentCount;
            private Object Reason;
            /**
             * Status is an int and StatusName is separate text; neither is derived from the other.
             */
            private int Status;
            private String StatusName;
            private Object Remark;
            /**
             * TJEndTime and TJTime are unparsed strings; nothing here compares them or checks
             * either against CreateTime.
             */
            private String TJEndTime;
            private String TJTime;
            private boolean IsDeleted;
            private String CoinOID;
            /**
             * Money is a double, so sums of such values pick up binary rounding (0.1 + 0.2 gives
             * 0.30000000000000004); round before display or comparison.
             */
            private double Money;
            /**
             * Location_X and Location_Y are two separate doubles with no range check. Both default
             * to 0.0, which cannot be told apart from a real zero coordinate.
             */
            private double Location_X;
            private double Location_Y;
            private int ShareCount;
            /**
             * IsAlipay and IsLike are plain ints; this class does not limit them to 0 or 1.
             */
            private int IsAlipay;
            private int IsLike;
            private String CreateUserOID;
            private String CreateUserName;
            private String ModifyTime;
            private String ModifyUserOID;
            private String ModifyUserName;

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

            /**
             * The accessor name isIsTj follows the field name IsTj and pairs with setIsTj by name.
             */
            public boolean isIsTj() {
                return IsTj;
            }

            public void setIsTj(boolean IsTj) {
                this.IsTj = IsTj;
            }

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

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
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

            /**
             * isIsDeleted and setIsDeleted form one boolean property; rename both together.
             */
            public boolean isIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(boolean IsDeleted) {
                this.IsDeleted = IsDeleted;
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

            /**
             * ModifyTime is stored as text and is not checked to be later than CreateTime.
             */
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
        }
    }
}
