/*
 * Holds the parsed task answer in three levels: IsSuccess, then Data, then Info with a single int.
 */
package com.ralmetec.evc115.Bean;

/** The member's video-watching task: Info.LaveVideoCount is the seconds still to watch today (0 when done). */
public class GetTaskBean {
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
        private InfoBean Info;

        public InfoBean getInfo() {
            return Info;
        }

        public static class InfoBean {
            /**
             * An int, so a reply without it also reads 0, the same value as a finished task.
             */
            private int LaveVideoCount;

            public int getLaveVideoCount() {
                return LaveVideoCount;
            }
        }
    }
}
