/*
 * Loads one page of news items of a given type and passes it on only when the parsed ZxListBean
 * reports success. The endpoint depends on whether Constants.Token is empty: a stored token
 * selects the signed-in list, and an empty one selects a second list endpoint. Both send the same
 * Token, Type and paging parameters.
 */
package com.ralmetec.evc115.impl.home;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Base.ZxListBean;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.listener.GetZXListener;
import com.ralmetec.evc115.model.home.ZxModel;

public class ZxImpl implements ZxModel {
    @Override
    public void HandlerZxList(GetZXListener getZXListener, int pageIndex, int pageSize, String type) {
        // The token is read once here, so a token set after this check is seen only by the next
        // call.
        if (!TextUtils.isEmpty(Constants.Token)) {
            OkGo.<ZxListBean>get("https://203.0.113.10/QT/NewsF/NewsList")
                    .tag(this)
                    .headers("AppRq", "1")
                    .params("Token", Constants.Token)
                    .params("Type", type)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", pageSize)
                    .execute(new JsonCallback<ZxListBean>() {
                        @Override
                        public void onSuccess(Response<ZxListBean> response) {
                            super.onSuccess(response);
                            // When isIsSuccess is false, the listener is never called, so the
                            // caller gets no callback for that page.
                            if (response.body().isIsSuccess()) {
                                getZXListener.getZxListBean(response.body());
                            }

                        }
                    });
        } else {
            // Here Token carries the null or empty value that failed the check above.
            OkGo.<ZxListBean>get("https://203.0.113.10/QT/NewsUF/NewsList")
                    .tag(this)
                    .headers("AppRq", "1")
                    .params("Token", Constants.Token)
                    .params("Type", type)
                    .params("pageIndex", pageIndex)
                    .params("pageSize", pageSize)
                    .execute(new JsonCallback<ZxListBean>() {
                        @Override
                        public void onSuccess(Response<ZxListBean> response) {
                            super.onSuccess(response);
                            if (response.body().isIsSuccess()) {
                                getZXListener.getZxListBean(response.body());
                            }
                        }
                    });
        }
    }
}
