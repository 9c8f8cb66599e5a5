/*
 * Holds the bank list answer: EvcResponse supplies the envelope with DataBean as its type
 * argument, and each ListBean carries one bank's Name.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/**
 * common/GetBankList: the banks a card can be bound to.
 */
public class TransactionBKBean extends EvcResponse<TransactionBKBean.DataBean> {

    public static class DataBean {
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            private String Name;

            public String getName() {
                return Name;
            }
        }
    }
}
