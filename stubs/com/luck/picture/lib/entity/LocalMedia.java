// Part of the PictureSelector stand-in (see com.luck.picture.lib.PictureSelector): one picked file.
package com.luck.picture.lib.entity;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class LocalMedia {
    private final String path;
    private final boolean compressed;

    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    /** The path of the compressed picture when compression was asked for: the stand-in keeps the file as it is. */
    public String getCompressPath() {
        return compressed ? path : null;
    }

    /** The mime type, from the file's extension (image/png...). */
    public String getPictureType() {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "image/" + extension : type;
    }
}
