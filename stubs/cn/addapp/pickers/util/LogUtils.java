// Stand-in for cn.addapp.pickers' LogUtils (not served by Maven Central): debug lines to the Android log.
package cn.addapp.pickers.util;

import android.util.Log;

public class LogUtils {
    public static void debug(String message) {
        Log.d("evc115", String.valueOf(message));
    }
}
