/*
 * Declares only the Data shape for a wallet-flow page; the envelope comes from EvcResponse, typed
 * with this DataBean.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * FinanceF/GetBillflowList: one page of a wallet's flows (goldName), newest first, and the number of pages.
 */
public class PropertyDataBean extends EvcResponse<PropertyDataBean.DataBean> {

    public static class DataBean {
        /**
         * An int that reads 0 when the reply lacks it.
         */
        private int TotalPageCount;
        private List<ListBean> List;

        public int getTotalPageCount() {
            return TotalPageCount;
        }

        public List<ListBean> getList() {
            return List;
        }

        /** One change of the wallet: its kind, the amount (negative when paid out), when, and the balance after it. */
        public static class ListBean {
            private String OrderType;
            /**
             * ChangMoney and AfterMoney are doubles, so a value such as 0.1 is held as a binary
             * approximation and should be formatted to cents before it is shown.
             */
            private double ChangMoney;
            private String ChangeTime;
            /**
             * AfterMoney is sent by the server and not computed here from ChangMoney.
             */
            private double AfterMoney;

            public String getOrderType() {
                return OrderType;
            }

            public double getChangMoney() {
                return ChangMoney;
            }

            public String getChangeTime() {
                return ChangeTime;
            }

            public double getAfterMoney() {
                return AfterMoney;
            }
        }
    }
}
