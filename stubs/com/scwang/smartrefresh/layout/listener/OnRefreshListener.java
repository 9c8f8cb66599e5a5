// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served by Maven Central in that package); the
// stand-in SmartRefreshLayout hands it on to the served 2.x layout.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
