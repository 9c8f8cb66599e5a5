/*
 * Shows short toasts through one shared Toast built from App.context, so a new message replaces
 * the text of the one on screen instead of queuing another.
 */
package com.ralmetec.evc115.Utils;

import android.widget.Toast;

import com.ralmetec.evc115.App;

public class CommonUtil {
    private static Toast toast;

    public static void showToast(String content) {
        if (toast == null) {
            toast = Toast.makeText(App.context, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }


}
