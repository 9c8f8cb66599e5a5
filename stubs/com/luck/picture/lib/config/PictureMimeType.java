// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): kinds of media.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** 1 for a picture, 2 for a video, 3 for audio, from a mime type such as image/png. */
    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) return 1;
        if (pictureType.startsWith("video")) return 2;
        return pictureType.startsWith("audio") ? 3 : 1;
    }
}
