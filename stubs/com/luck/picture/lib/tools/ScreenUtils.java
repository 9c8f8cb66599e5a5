// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): the screen's size.
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
