// Stand-in for the youth Banner library's ImageLoader (com.youth.banner, not served by Maven Central): the app's way
// of loading one banner image into the ImageView that Banner makes for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Loads the image named by path (what was given to Banner.setImages) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
