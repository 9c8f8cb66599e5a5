/*
 * Shortens display text: a 10-character name with length 6 comes out as its first 6 characters
 * plus ..., 9 characters in all.
 */
package com.ralmetec.evc115.Utils;

/**
 * Text helpers for showing member data.
 */
public class UserInfoUtil {

    /**
     * The text cut to at most length characters, with "..." when it was longer; null gives "".
     */
    public static String getLimitString(String source, int length) {
        if (source == null) {
            return "";
        }
        return source.length() > length ? source.substring(0, length) + "..." : source;
    }
}
