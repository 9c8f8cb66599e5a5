// Stand-in for HaoRefresh's LoadMoreListener (me.fangx:haorefresh, not served by Maven Central): HaoRecyclerView calls
// it when the list is scrolled to its end.
package me.fangx.haorefresh;

public interface LoadMoreListener {
    void onLoadMore();
}
