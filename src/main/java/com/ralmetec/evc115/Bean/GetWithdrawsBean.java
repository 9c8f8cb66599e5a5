/*
 * Holds one reply about withdrawal records as plain mutable values, with no parsing, checking or
 * computing of its own. The outer object carries the outcome fields (success flag, error code and
 * message, start and end time strings, Times, remote IP) and a DataBean. The DataBean carries
 * paging counters, two totals and a list of ListBean entries. Each ListBean carries names and
 * status text plus one WithdrawBean with the record's own fields. Reads go top-down through
 * getData, getList and getWithdraw, and each step can return null until something has set it,
 * since no constructor fills any field.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * 支出明细详情（）
 */

public class GetWithdrawsBean {

    /**
     * Defaults to false on a fresh instance, so a bean that was never filled reads the same as a
     * reply that said false. Check ErrorCode and ErrorMsg as well before trusting Data.
     */
    private boolean IsSuccess;
    /**
     * Null until setData is called. The getter hands back this same instance, so changes made
     * through it show up wherever this bean is held.
     */
    private GetWithdrawsBean.DataBean Data;
    /**
     * Typed as Object, so any value can be stored here and a caller must test its runtime type
     * before casting; a null stays null.
     */
    private Object RedirectUrl;
    /**
     * Kept as raw text; nothing here parses StartTime or orders it against EndTime.
     */
    private String StartTime;
    private String EndTime;
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    private String RemoteIp;

    /**
     * Named isIsSuccess because the boolean field is IsSuccess. It pairs with setIsSuccess by
     * name, so renaming one side alone splits the property.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public GetWithdrawsBean.DataBean getData() {
        return Data;
    }

    public void setData(GetWithdrawsBean.DataBean Data) {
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
     * DataBean is one page of results. Its int counters start at 0 and its list at null, and no
     * method ties them together: TotalPageCount, StartItemIndex and EndItemIndex are stored as
     * given, never derived from PageSize or TotalItemCount.
     */
    public static class DataBean {

        private int CurrentPageIndex;
        private int EndItemIndex;
        private int PageSize;
        private int StartItemIndex;
        /**
         * SumGold and SumPutOutGold are stored totals, not computed from List, so they are
         * whatever the setter received. Any sum a caller builds over the entries is a double and
         * carries binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double SumGold;
        private double SumPutOutGold;
        private int TotalItemCount;
        private int TotalPageCount;
        /**
         * The field shares its name with the java.util.List type. Java keeps type names and
         * variable names apart, so the declaration compiles, but in expressions inside this class
         * a leading List resolves to this field, not the type. Null until setList runs, so iterate
         * only after a null check; an empty list is a page with no entries.
         */
        private List<GetWithdrawsBean.DataBean.ListBean> List;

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

        /**
         * Unlike the other setters this assigns without this., which works because the parameter
         * is pageSize in lower case and so does not hide the field.
         */
        public void setPageSize(int pageSize) {
            PageSize = pageSize;
        }


        public int getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(int StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
        }

        public double getSumGold() {
            return SumGold;
        }

        public void setSumGold(double SumGold) {
            this.SumGold = SumGold;
        }

        public double getSumPutOutGold() {
            return SumPutOutGold;
        }

        public void setSumPutOutGold(double SumPutOutGold) {
            this.SumPutOutGold = SumPutOutGold;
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
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this page.
         */
        public List<GetWithdrawsBean.DataBean.ListBean> getList() {
            return List;
        }

        public void setList(List<GetWithdrawsBean.DataBean.ListBean> List) {
            this.List = List;
        }

        /**
         * ListBean is one row: name and status fields around a nested WithdrawBean. Tel and Bank
         * are declared Object, so their stored values come back untyped and need a type check
         * before use.
         */
        public static class ListBean {

            private String GoldName;
            private String UserName;
            private Object Tel;
            private String UserNiName;
            /**
             * Null until setWithdraw runs; a row can carry names and StatusName with no
             * WithdrawBean behind it.
             */
            private GetWithdrawsBean.DataBean.ListBean.WithdrawBean Withdraw;
            private Object Bank;
            /**
             * StatusName is text held next to WithdrawBean's int Status; nothing here keeps the
             * two in step.
             */
            private String StatusName;

            public String getGoldName() {
                return GoldName;
            }

            public void setGoldName(String GoldName) {
                this.GoldName = GoldName;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getTel() {
                return Tel;
            }

            public void setTel(Object Tel) {
                this.Tel = Tel;
            }

            public String getUserNiName() {
                return UserNiName;
            }

            public void setUserNiName(String UserNiName) {
                this.UserNiName = UserNiName;
            }

            public GetWithdrawsBean.DataBean.ListBean.WithdrawBean getWithdraw() {
                return Withdraw;
            }

            public void setWithdraw(GetWithdrawsBean.DataBean.ListBean.WithdrawBean Withdraw) {
                this.Withdraw = Withdraw;
            }

            public Object getBank() {
                return Bank;
            }

            public void setBank(Object Bank) {
                this.Bank = Bank;
            }

            public String getStatusName() {
                return StatusName;
            }

            public void setStatusName(String StatusName) {
                this.StatusName = StatusName;
            }

            /**
             * WithdrawBean holds the record fields for one row. Each value is stored exactly as
             * set; none is checked against another.
             */
            public static class WithdrawBean {

                private String CreateTime;
                private String CreateUserOID;
                private String CreateUserName;
                private String ModifyTime;
                private String ModifyUserOID;
                private String ModifyUserName;
                private boolean IsDeleted;
                private int ID;
                private String OID;
                private String OrderCode;
                private String MemberOID;
                private String GoldOID;
                /**
                 * Gold, Fee, RealGold and PutOutGold are four independent doubles. This class
                 * never computes one from the others, so any relation between them has to come
                 * from whoever fills the bean.
                 */
                private double Gold;
                private double Fee;
                private double RealGold;
                private double PutOutGold;
                /**
                 * Status is a bare int defaulting to 0; the class gives no meaning to any value.
                 */
                private int Status;
                private String RefuseReason;
                /**
                 * JsonContent is held as an unparsed String; nothing in this class reads its
                 * contents.
                 */
                private String JsonContent;
                private String Note;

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
                 * isIsDeleted pairs with setIsDeleted the same way isIsSuccess pairs with
                 * setIsSuccess on the outer class.
                 */
                public boolean isIsDeleted() {
                    return IsDeleted;
                }

                public void setIsDeleted(boolean IsDeleted) {
                    this.IsDeleted = IsDeleted;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getOID() {
                    return OID;
                }

                public void setOID(String OID) {
                    this.OID = OID;
                }

                public String getOrderCode() {
                    return OrderCode;
                }

                public void setOrderCode(String OrderCode) {
                    this.OrderCode = OrderCode;
                }

                public String getMemberOID() {
                    return MemberOID;
                }

                public void setMemberOID(String MemberOID) {
                    this.MemberOID = MemberOID;
                }

                public String getGoldOID() {
                    return GoldOID;
                }

                public void setGoldOID(String GoldOID) {
                    this.GoldOID = GoldOID;
                }

                public double getGold() {
                    return Gold;
                }

                public void setGold(double Gold) {
                    this.Gold = Gold;
                }

                public double getFee() {
                    return Fee;
                }

                public void setFee(double Fee) {
                    this.Fee = Fee;
                }

                public double getRealGold() {
                    return RealGold;
                }

                public void setRealGold(double RealGold) {
                    this.RealGold = RealGold;
                }

                public double getPutOutGold() {
                    return PutOutGold;
                }

                public void setPutOutGold(double PutOutGold) {
                    this.PutOutGold = PutOutGold;
                }

                public int getStatus() {
                    return Status;
                }

                public void setStatus(int Status) {
                    this.Status = Status;
                }

                public String getRefuseReason() {
                    return RefuseReason;
                }

                public void setRefuseReason(String RefuseReason) {
                    this.RefuseReason = RefuseReason;
                }

                public String getJsonContent() {
                    return JsonContent;
                }

                public void setJsonContent(String JsonContent) {
                    this.JsonContent = JsonContent;
                }

                public String getNote() {
                    return Note;
                }

                public void setNote(String Note) {
                    this.Note = Note;
                }
            }
        }
    }
}
