// Stand-in for the youth Banner library's Transformer (com.youth.banner, not served by Maven Central): the page
// animations a Banner can be given.
package com.youth.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class Transformer {
    /** The page leaving to the left slides away; the one coming in from the right rises from behind, fading in. */
    public static final ViewPager.PageTransformer DepthPage = new ViewPager.PageTransformer() {
        private static final float MIN_SCALE = 0.75f;

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    };

    private Transformer() {
    }
}
