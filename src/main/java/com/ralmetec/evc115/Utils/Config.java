/*
 * Holds storage paths worked out once at class load: the external storage root and a fixed cache
 * directory under it.
 */
package com.ralmetec.evc115.Utils;

import android.os.Environment;

public class Config {

    public static final String SDCARD_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath();

    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";
}
