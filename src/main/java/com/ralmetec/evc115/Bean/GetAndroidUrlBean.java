/*
 * Holds a reply whose status fields wrap a DataBean, which holds a single AndroidModelBean with
 * version and download fields. Every method only returns or replaces one field. Reaching the model
 * takes getData().getAndroidModel(), and either step returns null until set, so both need
 * checking.
 */
package com.ralmetec.evc115.Bean;

public class GetAndroidUrlBean {

    private boolean IsSuccess;
    private DataBean Data;
    /**
     * RedirectUrl and RemoteIp are String here, though ZxListBean types the same names as Object;
     * Times is a double as there.
     */
    private String RedirectUrl;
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

    /**
     * Returns null until setData has been called.
     */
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
     * Static nested holder with one field, so a DataBean that was never given a model returns null
     * from getAndroidModel.
     */
    public static class DataBean {

        private AndroidModelBean AndroidModel;

        public AndroidModelBean getAndroidModel() {
            return AndroidModel;
        }

        public void setAndroidModel(AndroidModelBean AndroidModel) {
            this.AndroidModel = AndroidModel;
        }

        /**
         * VersionDate is an int and Version a String. This class does no comparison between them
         * or against any installed version, leaving such checks to its readers.
         */
        public static class AndroidModelBean {

            private int VersionDate;
            private String Version;
            /**
             * Switch is an int with no range check; unset, it reads as 0, the same as an explicit
             * 0.
             */
            private int Switch;
            private String UpdateSummary;
            /**
             * AndroidUrl is stored as given; nothing here validates or parses it.
             */
            private String AndroidUrl;
            private String OID;
            /**
             * IsCheckEnable and IsEncrypt default to false when unset, so a reply that lacks them
             * reads like one that set them false.
             */
            private boolean IsCheckEnable;
            private boolean IsEncrypt;

            public int getVersionDate() {
                return VersionDate;
            }

            public void setVersionDate(int VersionDate) {
                this.VersionDate = VersionDate;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public int getSwitch() {
                return Switch;
            }

            public void setSwitch(int Switch) {
                this.Switch = Switch;
            }

            public String getUpdateSummary() {
                return UpdateSummary;
            }

            public void setUpdateSummary(String UpdateSummary) {
                this.UpdateSummary = UpdateSummary;
            }

            public String getAndroidUrl() {
                return AndroidUrl;
            }

            public void setAndroidUrl(String AndroidUrl) {
                this.AndroidUrl = AndroidUrl;
            }

            public String getOID() {
                return OID;
            }

            public void setOID(String OID) {
                this.OID = OID;
            }

            /**
             * Named isIsCheckEnable because the field already starts with Is.
             */
            public boolean isIsCheckEnable() {
                return IsCheckEnable;
            }

            public void setIsCheckEnable(boolean IsCheckEnable) {
                this.IsCheckEnable = IsCheckEnable;
            }

            public boolean isIsEncrypt() {
                return IsEncrypt;
            }

            public void setIsEncrypt(boolean IsEncrypt) {
                this.IsEncrypt = IsEncrypt;
            }
        }
    }
}
