/*
 * Holds the parsed carousel answer: IsSuccess says whether Data can be used, and Data.List carries
 * one ListBean per picture, each giving only its Image string.
 */
package com.ralmetec.evc115.Bean;

import java.util.List;

/** DefaultF/GetCarouselImage: the home banner's pictures. */
public class BannerBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ListBean> List;

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {
            /**
             * Image is returned as it was received; nothing here checks, completes or defaults it.
             */
            private String Image;

            public String getImage() {
                return Image;
            }
        }
    }
}
