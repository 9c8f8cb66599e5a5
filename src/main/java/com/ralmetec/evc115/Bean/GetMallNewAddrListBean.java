/*
 * Holds an address-list reply: an error code, a redirect value and a DataBean that pairs a
 * DefaultAddr string with a list of AddrListBean entries. Each entry keeps AccepterName,
 * AccepterTel, province, city, county, street, AddrInfo and its own IsDefault value, all as
 * Strings. The methods only return or replace fields.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * 获取商城的地址列表
 */

public class GetMallNewAddrListBean {

    private DataBean Data;
    /**
     * ErrorCode is a String here, unlike the int ErrorCode in the other reply classes, and this
     * class offers no IsSuccess flag besides it.
     */
    private String ErrorCode;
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

    public static class DataBean {

        /**
         * DefaultAddr and each entry's IsDefault are set separately; nothing here keeps them in
         * agreement or ensures that at most one entry is marked default.
         */
        private String DefaultAddr;
        /**
         * Null until set; getAddrList returns the stored list itself, so changes made through it
         * alter this bean.
         */
        private List<AddrListBean> AddrList;

        public String getDefaultAddr() {
            return DefaultAddr;
        }

        public void setDefaultAddr(String DefaultAddr) {
            this.DefaultAddr = DefaultAddr;
        }

        public List<AddrListBean> getAddrList() {
            return AddrList;
        }

        public void setAddrList(List<AddrListBean> AddrList) {
            this.AddrList = AddrList;
        }

        public static class AddrListBean {

            private String Street;
            private String OID;
            private String AccepterName;
            private String AccepterTel;
            private String Province;
            private String City;
            private String County;
            /**
             * AddrInfo is held apart from Province, City, County and Street, and nothing here
             * joins them into one address line.
             */
            private String AddrInfo;
            /**
             * IsDefault is a String rather than a boolean, so readers compare it against whatever
             * text the filler uses; no parsing happens here.
             */
            private String IsDefault;

            public String getOID() {
                return OID;
            }

            public void setOID(String OID) {
                this.OID = OID;
            }

            public String getAccepterName() {
                return AccepterName;
            }

            public void setAccepterName(String AccepterName) {
                this.AccepterName = AccepterName;
            }

            public String getAccepterTel() {
                return AccepterTel;
            }

            public void setAccepterTel(String AccepterTel) {
                this.AccepterTel = AccepterTel;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCounty() {
                return County;
            }

            public void setCounty(String County) {
                this.County = County;
            }

            public String getStreet() {
                return Street;
            }

            public void setStreet(String Street) {
                this.Street = Street;
            }

            public String getAddrInfo() {
                return AddrInfo;
            }

            public void setAddrInfo(String AddrInfo) {
                this.AddrInfo = AddrInfo;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
