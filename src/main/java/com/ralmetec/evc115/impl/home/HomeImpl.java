/*
 * Makes the home screen's network calls: banner images, a news item's detail, its comment page and
 * a like. Each method sends an OkGo request tagged with this instance and an AppRq header. It
 * parses the body with an anonymous JsonCallback whose type argument names the bean, then passes
 * the body to the supplied listener. JsonCallback.onStart adds its own token, deviceNum and
 * memberId headers when the request starts.
 */
package com.ralmetec.evc115.impl.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Bean.BannerBean;
import com.ralmetec.evc115.Bean.CommentListBean;
import com.ralmetec.evc115.Bean.HomeNewsBean;
import com.ralmetec.evc115.Bean.ZanBean;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.listener.GetZanListener;
import com.ralmetec.evc115.impl.home.listener.HomeCommentListener;
import com.ralmetec.evc115.impl.home.listener.HomeListener;
import com.ralmetec.evc115.impl.home.listener.HomeNewsListener;
import com.ralmetec.evc115.model.home.HomeModel;

public class HomeImpl implements HomeModel {
    @Override
    public void handlerHomeBanner(HomeListener getHomeBannerListener) {
        OkGo.<BannerBean>get("https://203.0.113.10/QT/DefaultF/GetCarouselImage")
                .tag(this)
                .headers("AppRq", "1")
                .execute(new JsonCallback<BannerBean>() {
                    // super.onSuccess runs the base error-code checks first; the listener still
                    // gets the body afterwards, whatever code it holds.
                    @Override
                    public void onSuccess(Response<BannerBean> response) {
                        super.onSuccess(response);

                        getHomeBannerListener.GetHoneBanner(response.body());

                    }
                });
    }

    /**
     * Sends the news id as the NewsOID query parameter, together with the token from Constants.
     */
    @Override
    public void handlerHomeDetail(HomeNewsListener getHomeNewDetailListener, String OID) {
        OkGo.<HomeNewsBean>get("https://203.0.113.10/QT/NewsF/NewsDetail")
                .tag(this)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("NewsOID", OID)
                .execute(new JsonCallback<HomeNewsBean>() {
                    @Override
                    public void onSuccess(Response<HomeNewsBean> response) {
                        super.onSuccess(response);
                        getHomeNewDetailListener.GetHomeNewDetailSuccess(response.body());
                    }
                });
    }

    /**
     * Passes newsOid, pageIndex and pageSize as query parameters unchanged, and the listener
     * receives that page of comments.
     */
    @Override
    public void handlerCommentList(HomeCommentListener homeCommentListener, String OID, int pageIndex, int pageSize) {
        OkGo.<CommentListBean>get("https://203.0.113.10/QT/NewsF/GetCommentRecord")
                .tag(this)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("newsOid", OID)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new JsonCallback<CommentListBean>() {
                    @Override
                    public void onSuccess(Response<CommentListBean> response) {
                        super.onSuccess(response);
                        homeCommentListener.getCommentBean(response.body());
                    }
                });
    }

    /**
     * Posts the news id as a form parameter; as with the other calls, the result bean goes to the
     * listener after the base checks.
     */
    @Override
    public void handlerZan(GetZanListener getZanListener, String OID) {
        OkGo.<ZanBean>post("https://203.0.113.10/QT/NewsF/LikeNewsRecord")
                .tag(this)
                .headers("AppRq", "1")
                .headers("token", Constants.Token)
                .params("newsOid", OID)
                .execute(new JsonCallback<ZanBean>() {
                    @Override
                    public void onSuccess(Response<ZanBean> response) {
                        super.onSuccess(response);
                        getZanListener.getZan(response.body());
                    }
                });
    }
}
