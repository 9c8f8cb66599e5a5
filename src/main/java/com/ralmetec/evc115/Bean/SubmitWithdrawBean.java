/*
 * Holds the result of a withdraw submission as a tree of mutable objects. The outer envelope
 * carries status, timing and error fields and a DataBean payload. Inside the payload are two
 * lists: one of per-coin withdraw settings and one of per-coin balances. Every member is a private
 * field behind a plain getter and setter, with no validation, copying or derived values, so each
 * field keeps its Java default (null, 0, 0.0 or false) until its setter runs. Callers walk the
 * tree top down, getData() then getSetCoins() or getShowCoins(), and must null-check each step
 * because nothing here fills anything in.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * Unlike the other two beans in this package, neither this class nor its nested classes implement
 * Serializable, so Java serialization of any of them throws NotSerializableException.
 */
public class SubmitWithdrawBean {

    private DataBean Data;
    /**
     * Typed as Object rather than String, so whatever value is set comes back untyped, and a
     * caller needing text must test it with instanceof before casting.
     */
    private Object RedirectUrl;
    private String StartTime;
    private String EndTime;
    /**
     * ErrorCode is an int here, so an unset code reads as 0 and cannot be told apart from a code
     * that was explicitly set to 0.
     */
    private int ErrorCode;
    private String ErrorMsg;
    /**
     * Times, StartTime and EndTime are stored independently, so nothing keeps Times consistent
     * with the two time strings.
     */
    private double Times;
    private String RemoteIp;
    /**
     * Read through isIsSuccess(), so under JavaBeans naming the property is called isSuccess; it
     * stays false until set, which reads the same as an explicit false.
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

    /**
     * The payload of the envelope. Both lists start null, so an absent list and an empty one are
     * different states and callers need to handle both.
     */
    public static class DataBean {

        private String Grade3Name;
        private List<SetCoinsBean> SetCoins;
        private List<ShowCoinsBean> ShowCoins;

        public String getGrade3Name() {
            return Grade3Name;
        }

        public void setGrade3Name(String Grade3Name) {
            this.Grade3Name = Grade3Name;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this bean; the same holds for getShowCoins.
         */
        public List<SetCoinsBean> getSetCoins() {
            return SetCoins;
        }

        public void setSetCoins(List<SetCoinsBean> SetCoins) {
            this.SetCoins = SetCoins;
        }

        public List<ShowCoinsBean> getShowCoins() {
            return ShowCoins;
        }

        public void setShowCoins(List<ShowCoinsBean> ShowCoins) {
            this.ShowCoins = ShowCoins;
        }

        /**
         * Holds one coin's withdraw settings. Rate, Radix, Ratio, Min and Max are independent
         * doubles with no check between them, so a bean with Min 10.0 and Max 5.0 is accepted as
         * is.
         */
        public static class SetCoinsBean {

            private String CoinName;
            private String CoinOid;
            private String CoinKey;
            private double Rate;
            private double Radix;
            private int Frequency;
            private double Ratio;
            private double Min;
            private double Max;
            /**
             * Defaults to false, so a coin whose Switch was never set reads as off.
             */
            private boolean Switch;
            private String Remark;
            /**
             * The four Source and Target fields are typed Object, so their getters return whatever
             * was set, and a null means either never set or set to null.
             */
            private Object SourceCoin;
            private Object SourceCoinName;
            private Object TargetCoin;
            private Object TargetCoinName;

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public String getCoinOid() {
                return CoinOid;
            }

            public void setCoinOid(String CoinOid) {
                this.CoinOid = CoinOid;
            }

            public String getCoinKey() {
                return CoinKey;
            }

            public void setCoinKey(String CoinKey) {
                this.CoinKey = CoinKey;
            }

            public double getRate() {
                return Rate;
            }

            public void setRate(double Rate) {
                this.Rate = Rate;
            }

            public double getRadix() {
                return Radix;
            }

            public void setRadix(double Radix) {
                this.Radix = Radix;
            }

            public int getFrequency() {
                return Frequency;
            }

            public void setFrequency(int Frequency) {
                this.Frequency = Frequency;
            }

            public double getRatio() {
                return Ratio;
            }

            public void setRatio(double Ratio) {
                this.Ratio = Ratio;
            }

            public double getMin() {
                return Min;
            }

            public void setMin(double Min) {
                this.Min = Min;
            }

            public double getMax() {
                return Max;
            }

            public void setMax(double Max) {
                this.Max = Max;
            }

            public boolean isSwitch() {
                return Switch;
            }

            public void setSwitch(boolean Switch) {
                this.Switch = Switch;
            }

            public String getRemark() {
                return Remark;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public Object getSourceCoin() {
                return SourceCoin;
            }

            public void setSourceCoin(Object SourceCoin) {
                this.SourceCoin = SourceCoin;
            }

            public Object getSourceCoinName() {
                return SourceCoinName;
            }

            public void setSourceCoinName(Object SourceCoinName) {
                this.SourceCoinName = SourceCoinName;
            }

            public Object getTargetCoin() {
                return TargetCoin;
            }

            public void setTargetCoin(Object TargetCoin) {
                this.TargetCoin = TargetCoin;
            }

            public Object getTargetCoinName() {
                return TargetCoinName;
            }

            public void setTargetCoinName(Object TargetCoinName) {
                this.TargetCoinName = TargetCoinName;
            }
        }

        /**
         * Holds one coin's balance entry. It shares CoinName, CoinOid and CoinKey with
         * SetCoinsBean, but nothing links an entry in one list to an entry in the other, so
         * matching them, for example by CoinKey, is up to the caller.
         */
        public static class ShowCoinsBean {

            private String CoinName;
            private String CoinOid;
            private String CoinKey;
            /**
             * A double, so sums of balances carry binary rounding: adding 0.1 and 0.2 gives
             * 0.30000000000000004 rather than 0.3.
             */
            private double Balance;

            public String getCoinName() {
                return CoinName;
            }

            public void setCoinName(String CoinName) {
                this.CoinName = CoinName;
            }

            public String getCoinOid() {
                return CoinOid;
            }

            public void setCoinOid(String CoinOid) {
                this.CoinOid = CoinOid;
            }

            public String getCoinKey() {
                return CoinKey;
            }

            public void setCoinKey(String CoinKey) {
                this.CoinKey = CoinKey;
            }

            public double getBalance() {
                return Balance;
            }

            public void setBalance(double Balance) {
                this.Balance = Balance;
            }
        }
    }
}
