/*
 * Holds a paged team listing: an envelope with a success flag, error code and message, start and
 * end times, a Times value and a remote IP wraps a DataBean with int paging figures, page-level
 * team and self performance totals and a list of member entries. Each member ListBean has its own
 * counts and performance values. Nothing here validates paging, derives totals from entries or
 * keeps the two levels consistent, so whatever fills these beans decides what they hold.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

public class MyTeamListBean {

    private DataBean Data;
    /**
     * A primitive boolean, so a value that was never set reads false, the same as an explicit
     * failure; the getter is isIsSuccess because the property itself is named IsSuccess.
     */
    private boolean IsSuccess;
    /**
     * Typed as Object, so any value fits and callers must check its runtime type before casting;
     * in the news like bean the same field is a String.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    private String ErrorMsg;
    /**
     * An int here, so it is 0 when never set, and that cannot be told apart from a reported zero
     * code.
     */
    private int ErrorCode;
    /**
     * A double kept without any unit in this code; it is only stored and returned.
     */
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
     * Paging figures are ints here, so they need no parsing, but nothing derives TotalPageCount,
     * StartItemIndex or EndItemIndex from PageSize and TotalItemCount: for 45 items at 20 per
     * page, a caller expecting 3 pages gets only whatever value was stored.
     */
    public static class DataBean {
        private int PageSize;
        private int TotalItemCount;
        private int TotalTeamNumber;
        private int TeamNumber;
        private int CurrentPageIndex;
        private int StartItemIndex;
        private int EndItemIndex;
        private int TotalPageCount;
        /**
         * RecommandNumber is separate from each entry's RecommendNumber; neither is summed or
         * copied from the other.
         */
        private int RecommandNumber;
        /**
         * Performance totals are doubles, so sums follow floating point rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, not 0.3.
         */
        private double TeamPerformance;
        private double SelfPerformance;
        /**
         * Null until set; only the null check separates a missing list from an empty page.
         */
        private List<ListBean> List;

        public double getTeamPerformance() {
            return TeamPerformance;
        }

        public void setTeamPerformance(double teamPerformance) {
            TeamPerformance = teamPerformance;
        }

        public double getSelfPerformance() {
            return SelfPerformance;
        }

        public void setSelfPerformance(double selfPerformance) {
            SelfPerformance = selfPerformance;
        }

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



        public int getRecommandNumber() {
            return RecommandNumber;
        }

        public void setRecommandNumber(int RecommandNumber) {
            this.RecommandNumber = RecommandNumber;
        }


        public int getStartItemIndex() {
            return StartItemIndex;
        }

        public void setStartItemIndex(int StartItemIndex) {
            this.StartItemIndex = StartItemIndex;
        }

        public int getTeamNumber() {
            return TeamNumber;
        }

        public void setTeamNumber(int TeamNumber) {
            this.TeamNumber = TeamNumber;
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

        public int getTotalTeamNumber() {
            return TotalTeamNumber;
        }

        public void setTotalTeamNumber(int TotalTeamNumber) {
            this.TotalTeamNumber = TotalTeamNumber;
        }

        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * One team member; its TeamPerformance, SelfPerformance and TeamNumber are per-entry
         * fields, separate from the DataBean fields with the same names.
         */
        public static class ListBean {
            private String Name;
            private String HeadIcon;
            private String NiName;
            /**
             * ZSXM, IsRZ and the other text fields are stored exactly as given; IsRZ is a String
             * rather than a boolean, so any test on it compares text and must allow for null.
             */
            private String ZSXM;
            private String RoleOID;
            private String IsRZ;
            private String ActualName;
            private int RecommendNumber;
            private int TeamNumber;
            private String RegisterTime;
            /**
             * Typed as Object while RegisterTime is a String, so callers must check for null and
             * the runtime type before using it as text.
             */
            private Object ActivedTime;
            private double TeamPerformance;
            private double SelfPerformance;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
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

            public String getZSXM() {
                return ZSXM;
            }

            public void setZSXM(String ZSXM) {
                this.ZSXM = ZSXM;
            }

            public String getRoleOID() {
                return RoleOID;
            }

            public void setRoleOID(String RoleOID) {
                this.RoleOID = RoleOID;
            }

            public String getIsRZ() {
                return IsRZ;
            }

            public void setIsRZ(String IsRZ) {
                this.IsRZ = IsRZ;
            }

            public String getActualName() {
                return ActualName;
            }

            public void setActualName(String ActualName) {
                this.ActualName = ActualName;
            }

            public int getRecommendNumber() {
                return RecommendNumber;
            }

            public void setRecommendNumber(int RecommendNumber) {
                this.RecommendNumber = RecommendNumber;
            }

            public int getTeamNumber() {
                return TeamNumber;
            }

            public void setTeamNumber(int TeamNumber) {
                this.TeamNumber = TeamNumber;
            }

            public String getRegisterTime() {
                return RegisterTime;
            }

            public void setRegisterTime(String RegisterTime) {
                this.RegisterTime = RegisterTime;
            }

            public Object getActivedTime() {
                return ActivedTime;
            }

            public void setActivedTime(Object ActivedTime) {
                this.ActivedTime = ActivedTime;
            }

            public double getTeamPerformance() {
                return TeamPerformance;
            }

            public void setTeamPerformance(double TeamPerformance) {
                this.TeamPerformance = TeamPerformance;
            }

            public double getSelfPerformance() {
                return SelfPerformance;
            }

            public void setSelfPerformance(double SelfPerformance) {
                this.SelfPerformance = SelfPerformance;
            }
        }
    }
}
