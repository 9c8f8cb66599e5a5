/*
 * Gives every item the same inset on all four sides: half of each dp value, converted to pixels.
 * Two neighbouring items together then make the whole gap, and the grid's outer edges get half a
 * gap.
 */
package com.ralmetec.evc115.View;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of an image grid, in dp: leftRight between items side by side, topBottom between rows
 * (the grids pass 8 and 1). Each item takes half of it on each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        // Each side is rounded on its own. For example, 8 dp at density 2.75 gives 11 px per side,
        // so 22 px lie between two items.
        int horizontal = Math.round(leftRight * density / 2);
        int vertical = Math.round(topBottom * density / 2);
        outRect.set(horizontal, vertical, horizontal, vertical);
    }
}
