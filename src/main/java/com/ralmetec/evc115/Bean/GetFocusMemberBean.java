/*
 * Exposes only the envelope of an action's reply: IsSuccess for the outcome and ErrorMsg for the
 * text to show.
 */
package com.ralmetec.evc115.Bean;

/** The answer to an action on a video or member (follow, like, comment, tip): its outcome and message. */
public class GetFocusMemberBean {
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
