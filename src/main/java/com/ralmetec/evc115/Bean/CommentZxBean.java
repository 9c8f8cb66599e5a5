/*
 * Exposes only the envelope of a reply: IsSuccess for the outcome and ErrorMsg for the message,
 * with no Data.
 */
package com.ralmetec.evc115.Bean;

/** The answer of a news action (browse, like, unlike, comment): success or the server's error. */
public class CommentZxBean {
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
