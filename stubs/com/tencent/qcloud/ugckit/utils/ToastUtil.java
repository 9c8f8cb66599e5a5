// Stand-in for Tencent UGCKit's toast helper (com.tencent.qcloud.ugckit): a short toast in the running application.
package com.tencent.qcloud.ugckit.utils;

import android.app.ActivityThread;
import android.widget.Toast;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        Toast.makeText(ActivityThread.currentApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
