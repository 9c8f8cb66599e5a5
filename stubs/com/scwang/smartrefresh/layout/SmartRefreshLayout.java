// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served by Maven Central in that package):
// the served 2.x SmartRefreshLayout (com.scwang.smart.refresh.layout) does the work, and the app's 1.x listeners are
// handed on to it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 2.x calls the listener; the app's listener gets this layout in its 1.x type. */
    public RefreshLayout setOnRefreshListener(@NonNull OnRefreshListener listener) {
        super.setOnRefreshListener(layout -> listener.onRefresh(this));
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(@NonNull OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore(this));
        return this;
    }
}
