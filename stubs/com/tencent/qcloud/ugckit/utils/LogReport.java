// Stand-in for Tencent UGCKit's play report (com.tencent.qcloud.ugckit, not served by Maven Central): there is no
// report service here, so each outcome is written to the Android log.
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

public class LogReport {
    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportVodPlaySucc(int event) {
        Log.i("LogReport", "vod play succeeded, event " + event);
    }

    public void reportVodPlayFail(int event) {
        Log.w("LogReport", "vod play failed, event " + event);
    }
}
