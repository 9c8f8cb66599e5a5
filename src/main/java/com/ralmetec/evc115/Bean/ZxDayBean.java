/*
 * Carries the posting setup: Data gives PMoney, a NewsSet list of pin options with name, length in
 * days and price, and a NewsType list of post kinds as display Text plus Value. Each option also
 * carries a flag that the screen sets, so the lists hold the user's choices as well as the
 * server's data.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** GET NewsF/PublishNews: the price of a post, the pin choices (days, price) and the post types. */
public class ZxDayBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * Prices are doubles; format them for display, since sums such as 0.1 + 0.2 print as
         * 0.30000000000000004.
         */
        private double PMoney;
        private List<NewsSetBean> NewsSet;
        private List<NewsTypeBean> NewsType;

        public double getPMoney() {
            return PMoney;
        }

        public List<NewsSetBean> getNewsSet() {
            return NewsSet;
        }

        public List<NewsTypeBean> getNewsType() {
            return NewsType;
        }

        public static class NewsSetBean {
            private String ZDName;
            /**
             * ZDDay is a double even though it counts days, so a value of 3 prints as 3.0 unless
             * it is cast or formatted.
             */
            private double ZDDay;
            private double ZDMoney;
            /** Picked on the screen (not sent by the server). */
            private boolean check;

            public String getZDName() {
                return ZDName;
            }

            public double getZDDay() {
                return ZDDay;
            }

            public double getZDMoney() {
                return ZDMoney;
            }

            /**
             * The getter is getCheck rather than isCheck; the flag starts false on every item.
             */
            public boolean getCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class NewsTypeBean {
            private String Text;
            private String Value;
            /** Picked on the screen (not sent by the server). */
            private boolean selected;

            public String getText() {
                return Text;
            }

            public String getValue() {
                return Value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
