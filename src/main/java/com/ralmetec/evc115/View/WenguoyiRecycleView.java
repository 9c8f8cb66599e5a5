package com.ralmetec.evc115.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import me.fangx.haorefresh.HaoRecyclerView;

/**
 * Subclass of HaoRecyclerView that passes each of the three standard view constructors straight to
 * its parent. This lets it be created in code or inflated from XML, with or without a style.
 */
public class WenguoyiRecycleView extends HaoRecyclerView {

    private RecyclerView.LayoutManager layoutManager;

    public WenguoyiRecycleView(Context context) {
        super(context);
    }

    public WenguoyiRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WenguoyiRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
