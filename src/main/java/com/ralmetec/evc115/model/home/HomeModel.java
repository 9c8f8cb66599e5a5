/*
 * Declares four home-screen operations, each taking a listener through which its result comes
 * back, plus a news id or paging values where the call needs them.
 */
package com.ralmetec.evc115.model.home;

import com.ralmetec.evc115.impl.home.listener.GetZanListener;
import com.ralmetec.evc115.impl.home.listener.HomeCommentListener;
import com.ralmetec.evc115.impl.home.listener.HomeListener;
import com.ralmetec.evc115.impl.home.listener.HomeNewsListener;

public interface HomeModel {
    void handlerHomeBanner(HomeListener getHomeListener);

    void handlerHomeDetail(HomeNewsListener homeNewsListener,String newsId);

    /**
     * Like handlerHomeDetail, the listener comes first and the news id second.
     */
    void handlerZan(GetZanListener getZanListener, String newsId);

    /**
     * pageIndex comes before pageSize; both are ints, so swapping them still compiles.
     */
    void handlerCommentList(HomeCommentListener homeCommentListener,String newsid,int pageIndex,int pageSize);
}
