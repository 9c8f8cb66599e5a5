// Part of the PictureSelector stand-in (see PictureSelector): the options of one pick, then forResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

public class PictureSelectionModel {
    static final String EXTRA_MAX = "maxSelectNum";
    static final String EXTRA_MIN = "minSelectNum";
    static final String EXTRA_COMPRESS = "compress";
    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, PictureSelectorActivity.class);
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(EXTRA_MAX, max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        intent.putExtra(EXTRA_MIN, min);
        return this;
    }

    /** 1: one picture, 2: several (PictureConfig.SINGLE / MULTIPLE). */
    public PictureSelectionModel selectionMode(int mode) {
        // The library keeps the mode apart from the cap, but here SINGLE just sets the cap to 1. A
        // later maxSelectNum call replaces that cap, and MULTIPLE changes nothing.
        if (mode == com.luck.picture.lib.config.PictureConfig.SINGLE) intent.putExtra(EXTRA_MAX, 1);
        return this;
    }

    /** Asks the picker to hand the pictures back as compressed ones (the stand-in keeps each file as it is). */
    public PictureSelectionModel compress(boolean compress) {
        intent.putExtra(EXTRA_COMPRESS, compress);
        return this;
    }

    // Display options of the library's own gallery screen; the plain picker has no such settings.
    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    /** Opens the picker; the activity gets its answer in onActivityResult under the request code. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
