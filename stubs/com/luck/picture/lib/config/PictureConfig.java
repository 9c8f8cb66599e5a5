// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): request code and modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
