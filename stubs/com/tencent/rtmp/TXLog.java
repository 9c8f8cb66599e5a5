// Stand-in for the Tencent LiteAVSDK player (com.tencent.rtmp): its log, written to the Android log like the SDK's
// internal TXCLog (d, i), with e besides.
package com.tencent.rtmp;

import android.util.Log;

import com.tencent.liteav.basic.log.TXCLog;

public class TXLog extends TXCLog {
    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
