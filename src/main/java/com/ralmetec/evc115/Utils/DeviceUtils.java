/*
 * Builds a device identifier by joining the ANDROID_ID setting and Build.SERIAL with no separator
 * between them.
 */
package com.ralmetec.evc115.Utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtils {

    /**
     * 获取设备唯一标识
     */
    public static String getUniqueId( Context context ) {
        String androidID = Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
        // A null ANDROID_ID turns into the text null here, with the serial following it.
        String id = androidID + Build.SERIAL;
        return id;
    }

}
