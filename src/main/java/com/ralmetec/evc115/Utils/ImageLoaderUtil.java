/*
 * Wraps two Glide requests behind one shared instance: loadImage for plain pictures and
 * loadImageHead for round member heads, each with its own placeholder and error drawable.
 */
package com.ralmetec.evc115.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetec.evc115.R;

/**
 * Loads pictures from an address into image views through Glide.
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return INSTANCE;
    }

    /** A cover or picture; the plain background shows while it loads or when it fails. */
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the context's lifecycle, and Glide rejects a load for an
        // activity that is already destroyed, so pass a live context.
        Glide.with(context).load(url).placeholder(R.drawable.bg).error(R.drawable.bg).into(imageView);
    }

    /** A member's head, cut round; the default face shows while it loads or when it fails. */
    public void loadImageHead(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.face).error(R.drawable.face)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }
}
