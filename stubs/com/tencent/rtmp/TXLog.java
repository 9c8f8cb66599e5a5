// Stand-in for the Tencent LiteAVSDK player (com.tencent.rtmp): its log, written to the Android log.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
