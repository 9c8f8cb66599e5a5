// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by Maven Central in that package): the 2.x
// interface under the 1.x name, so what the app calls on it (finishRefresh, finishLoadMore, setEnableLoadMore)
// goes to the served 2.x layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
