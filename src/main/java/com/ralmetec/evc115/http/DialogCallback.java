/*
 * Shows a spinner dialog for the whole life of an OkGo request, while reusing JsonCallback's JSON
 * conversion and success handling. The dialog is built in the constructor, shown in onStart and
 * dismissed in onFinish. onStart and onError are replaced here without calling JsonCallback's
 * versions.
 */
package com.ralmetec.evc115.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import cn.addapp.pickers.util.LogUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ralmetec.evc115.App;
import com.ralmetec.evc115.Utils.CommonUtil;
import com.ralmetec.evc115.Utils.DeviceUtils;
import com.ralmetec.evc115.Utils.SpUtil;

import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class DialogCallback<T> extends JsonCallback<T> {


    private ProgressDialog dialog;

    /**
     * With no title and outside taps ignored, the user cannot close the dialog while the request
     * runs.
     */
    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity) {
        initDialog(activity);
    }

    /**
     * Adds the token, deviceNum and memberId headers itself, taking the token from the
     * "memberToken" config entry, then shows the dialog unless it is already visible.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        LogUtils.debug("deviceNum---- "+" "+ DeviceUtils.getUniqueId(App.context));
        LogUtils.debug("memberId---- "+" "+ SpUtil.GetConfigString("memberId"));
        request.headers("token", SpUtil.GetConfigString("memberToken"))
                .headers("deviceNum", DeviceUtils.getUniqueId(App.context))
                .headers("memberId", SpUtil.GetConfigString("memberId"));
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only unknown-host and connect failures show the network-failure toast; other errors are only
     * printed.
     */
    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null)
            exception.printStackTrace();
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            CommonUtil.showToast("网络连接失败，请连接网络");
        }
    }

    /**
     * Hides the dialog once the request ends, whatever the outcome.
     */
    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
