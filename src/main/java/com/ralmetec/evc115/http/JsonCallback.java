/*
 * Base OkGo callback for the app's JSON requests. onStart stamps each request with token, device
 * number and member id headers read from stored config. convertResponse picks the target type and
 * passes the body to JsonConvert. onSuccess then reads the body as an envelope to handle session
 * and notice codes, so subclasses that override it call super first to keep that check.
 */
package com.ralmetec.evc115.http;

import android.content.Intent;

import cn.addapp.pickers.util.LogUtils;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ralmetec.evc115.Activity.LoginActivity;
import com.ralmetec.evc115.App;
import com.ralmetec.evc115.Bean.EvcResponse;
import com.ralmetec.evc115.Utils.CommonUtil;
import com.ralmetec.evc115.Utils.DeviceUtils;
import com.ralmetec.evc115.Utils.SpUtil;
import com.ralmetec.evc115.View.CustomNoticeDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.UnknownHostException;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Target set by one of the constructors; when both are null, convertResponse reads the type
     * from the subclass's generic superclass.
     */
    private Class<T> clazz;
    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Reads the token and memberId config entries once per request; the device number comes from
     * DeviceUtils each time.
     */
    @Override
    public void onStart(Request<T, ? extends Request> request) {
        String token = SpUtil.GetConfigString("token");
        String memberId = SpUtil.GetConfigString("memberId");
        LogUtils.debug("deviceNum---- "+" "+ DeviceUtils.getUniqueId(App.context));
        LogUtils.debug("memberId---- "+" "+ SpUtil.GetConfigString("memberId"));
        request.headers("token", token)
                .headers("deviceNum", DeviceUtils.getUniqueId(App.context))
                .headers("memberId", memberId);
        super.onStart(request);
    }

    @Override
    public void onError(Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null)
            exception.printStackTrace();
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            CommonUtil.showToast("网络连接失败，请连接网络");
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Turns the typed body back into JSON and re-reads it as the envelope class, so any body
        // type can be checked for its error code.
        EvcResponse baseBean = new Gson().fromJson(new Gson().toJson(response.body()), EvcResponse.class);
        if (!baseBean.isSuccess()) {
            // Error code -2 opens the login screen; -10 shows the server message in a notice
            // dialog, and any failure while creating that dialog is only printed.
            if (baseBean.getErrorCode() == -2) {
                startLogin();
            } else if (baseBean.getErrorCode() == -10) {
                try {
                    CustomNoticeDialog customNoticeDialog = new CustomNoticeDialog(App.context);
                    customNoticeDialog.showDialog(baseBean.getErrorMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }


    /**
     * For an anonymous subclass such as new JsonCallback<ZxListBean>(){}, the generic superclass
     * is JsonCallback<ZxListBean>, so type becomes ZxListBean and stays in the field for later
     * calls.
     */
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来，就自动判断
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                JsonConvert<T> convert = new JsonConvert<>(type);
                return convert.convertResponse(response);
            } else {
                JsonConvert<T> convert = new JsonConvert<>(clazz);
                return convert.convertResponse(response);
            }
        } else {
            JsonConvert<T> convert = new JsonConvert<>(type);
            return convert.convertResponse(response);
        }
    }


    /**
     * Needs FLAG_ACTIVITY_NEW_TASK because it starts the activity from the application context,
     * not from an activity.
     */
    public static void startLogin(){
        Intent intent = new Intent(App.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.context.startActivity(intent);
    }

}
