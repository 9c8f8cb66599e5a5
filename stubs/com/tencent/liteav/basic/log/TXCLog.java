// Stand-in for the Tencent LiteAVSDK's internal log (com.tencent.liteav, not served by Maven Central): written to the
// Android log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
