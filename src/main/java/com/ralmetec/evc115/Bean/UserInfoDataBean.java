/*
 * Holds a user-info result as a serializable tree. The outer envelope carries status, timing and
 * error fields and a DataBean that wraps one MemberBean, and the member holds a list of
 * WalletListBean entries. Every class in the chain implements Serializable, which Java
 * serialization requires of each object reached from the root. The whole tree can therefore be
 * written as one object graph, provided the WalletList instance stored in it is itself
 * serializable. Accessors are plain, with no validation or copying, and unset fields keep their
 * Java defaults. The two toString overrides nest, so printing a DataBean prints its member and,
 * through the member, the wallet list.
 */
package com.ralmetec.evc115.Bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoDataBean implements Serializable {

    private DataBean Data;
    /**
     * Typed Object, as in the withdraw envelope, so callers must check its runtime type before
     * using it.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * An int, so an unset code reads as 0, the same as an explicit 0.
     */
    private int ErrorCode;
    private String ErrorMsg;
    private double Times;
    private String RemoteIp;
    /**
     * Read through isIsSuccess(), which gives the JavaBeans property name isSuccess; it stays
     * false until set.
     */
    private boolean IsSuccess;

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

    public static class DataBean implements Serializable {

        private MemberBean member;

        /**
         * Returns null until setMember runs, so callers reading member fields must check it first.
         */
        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * String concatenation calls member.toString(), so the output expands to the full
         * MemberBean text. A null member prints as member=null without throwing.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "member=" + member +
                    '}';
        }

        /**
         * Holds one user's profile. FocusCount, Fans and LikeCount are ints starting at 0, and
         * TeamPerformance and StarFHGold are doubles. IsRZ is a String rather than a boolean, so
         * callers compare its text instead of testing a flag.
         */
        public static class MemberBean implements Serializable {
            private String Grade;
            private String Name;
            private String NiName;
            private String RoleName;
            private String GradeName;
            private String Tel;
            /**
             * IsSetPwd and IsFreeze default to false, so an unset value reads the same as an
             * explicit false.
             */
            private boolean IsSetPwd;
            private String IsRZ;
            private String Grade2Name;
            private String HeadIcon;
            private int FocusCount;
            private int Fans;
            private int LikeCount;
            private double TeamPerformance;
            private double StarFHGold;
            private boolean IsFreeze;
            private String Rank;
            private String ActualName;
            /**
             * Holds the list reference as given, and getWalletList returns that same list, so
             * changes made through it show up both here and in toString.
             */
            private List<WalletListBean> WalletList;

            public String getActualName() {
                return ActualName;
            }

            /**
             * This setter and setGrade assign the capitalised field without a this. prefix, which
             * works because the parameter name differs from the field name in case.
             */
            public void setActualName(String actualName) {
                ActualName = actualName;
            }

            public String getGrade() {
                return Grade;
            }

            public void setGrade(String grade) {
                Grade = grade;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNiName() {
                return NiName;
            }

            public void setNiName(String NiName) {
                this.NiName = NiName;
            }

            public String getRoleName() {
                return RoleName;
            }

            public void setRoleName(String RoleName) {
                this.RoleName = RoleName;
            }

            public String getGradeName() {
                return GradeName;
            }

            public void setGradeName(String GradeName) {
                this.GradeName = GradeName;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public boolean isIsSetPwd() {
                return IsSetPwd;
            }

            public void setIsSetPwd(boolean IsSetPwd) {
                this.IsSetPwd = IsSetPwd;
            }

            public String getIsRZ() {
                return IsRZ;
            }

            public void setIsRZ(String IsRZ) {
                this.IsRZ = IsRZ;
            }

            public String getGrade2Name() {
                return Grade2Name;
            }

            public void setGrade2Name(String Grade2Name) {
                this.Grade2Name = Grade2Name;
            }

            public String getHeadIcon() {
                return HeadIcon;
            }

            public void setHeadIcon(String HeadIcon) {
                this.HeadIcon = HeadIcon;
            }

            public int getFocusCount() {
                return FocusCount;
            }

            public void setFocusCount(int FocusCount) {
                this.FocusCount = FocusCount;
            }

            public int getFans() {
                return Fans;
            }

            public void setFans(int Fans) {
                this.Fans = Fans;
            }

            public int getLikeCount() {
                return LikeCount;
            }

            public void setLikeCount(int LikeCount) {
                this.LikeCount = LikeCount;
            }

            public double getTeamPerformance() {
                return TeamPerformance;
            }

            public void setTeamPerformance(double TeamPerformance) {
                this.TeamPerformance = TeamPerformance;
            }

            public double getStarFHGold() {
                return StarFHGold;
            }

            public void setStarFHGold(double StarFHGold) {
                this.StarFHGold = StarFHGold;
            }

            public boolean isIsFreeze() {
                return IsFreeze;
            }

            public void setIsFreeze(boolean IsFreeze) {
                this.IsFreeze = IsFreeze;
            }

            public String getRank() {
                return Rank;
            }

            public void setRank(String Rank) {
                this.Rank = Rank;
            }

            public List<WalletListBean> getWalletList() {
                return WalletList;
            }

            public void setWalletList(List<WalletListBean> WalletList) {
                this.WalletList = WalletList;
            }

            /**
             * Prints every field except Grade and ActualName, so those two never appear in this
             * output. The string is written out by hand, so adding a field to the class does not
             * add it here. A null String prints as text inside the quotes, for example
             * Name='null'.
             */
            @Override
            public String toString() {
                return "MemberBean{" +
                        "Name='" + Name + '\'' +
                        ", NiName='" + NiName + '\'' +
                        ", RoleName='" + RoleName + '\'' +
                        ", GradeName='" + GradeName + '\'' +
                        ", Tel='" + Tel + '\'' +
                        ", IsSetPwd=" + IsSetPwd +
                        ", IsRZ='" + IsRZ + '\'' +
                        ", Grade2Name='" + Grade2Name + '\'' +
                        ", HeadIcon='" + HeadIcon + '\'' +
                        ", FocusCount=" + FocusCount +
                        ", Fans=" + Fans +
                        ", LikeCount=" + LikeCount +
                        ", TeamPerformance=" + TeamPerformance +
                        ", StarFHGold=" + StarFHGold +
                        ", IsFreeze=" + IsFreeze +
                        ", Rank='" + Rank + '\'' +
                        ", WalletList=" + WalletList +
                        '}';
            }

            /**
             * Holds one wallet entry: a name, a double balance and a MapKey. It has no toString,
             * so inside MemberBean.toString each entry prints as the class name followed by @ and
             * a hex hash code, not its fields.
             */
            public static class WalletListBean implements Serializable {

                private String WalletName;
                private double Balance;
                /**
                 * A plain String. Nothing here checks that keys are unique across a member's
                 * WalletList, so two entries may share one.
                 */
                private String MapKey;

                public String getWalletName() {
                    return WalletName;
                }

                public void setWalletName(String WalletName) {
                    this.WalletName = WalletName;
                }

                public double getBalance() {
                    return Balance;
                }

                public void setBalance(double Balance) {
                    this.Balance = Balance;
                }

                public String getMapKey() {
                    return MapKey;
                }

                public void setMapKey(String MapKey) {
                    this.MapKey = MapKey;
                }
            }
        }
    }
}
