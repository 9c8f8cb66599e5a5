/*
 * Turns server time strings into Date objects and into short how-long-ago labels; dateDiff parses
 * with str2Date and sorts the gap, in whole minutes, into buckets.
 */
package com.ralmetec.evc115.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the server writes them (yyyy-MM-dd HH:mm:ss). */
public class DateUtils {

    /** A date string in the given pattern, or null when it does not parse. */
    public static Date str2Date(String str, String format) {
        if (str == null) return null;
        try {
            // Replacing T with a space lets text that has a T between date and time match a
            // pattern with a space there. A new SimpleDateFormat on each call avoids sharing one
            // across threads.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str.replace('T', ' '));
        } catch (ParseException e) {
            return null;
        }
    }

    /** How long ago the time was: 刚刚, N分钟前, N小时前, N天前, or the date itself after 30 days. */
    public static String dateDiff(String time) {
        Date date = str2Date(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) return time == null ? "" : time;
        // Integer division floors: 90 seconds gives 1 minute, and 150 minutes gives 2 hours. A
        // future time gives a negative count, which falls into 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 30 * 24 * 60) return minutes / (24 * 60) + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
