/*
 * Carries only the reply envelope: IsSuccess gives the outcome and ErrorMsg the text to show,
 * while ErrorCode is held but has no getter.
 */
package com.ralmetec.evc115.Bean;

/** The answer to a record of seconds watched: its outcome and message (the task reward when it completes). */
public class BrowseVideoRecordBean {
    private boolean IsSuccess;
    private int ErrorCode;
    private String ErrorMsg;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }
}
