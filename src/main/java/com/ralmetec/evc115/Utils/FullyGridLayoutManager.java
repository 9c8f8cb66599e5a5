/*
 * Passes every constructor argument to GridLayoutManager and only refuses vertical scrolling, so
 * vertical drags go to the enclosing page.
 */
package com.ralmetec.evc115.Utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid that is measured to its full height, so it can sit inside a scrolling page. */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
