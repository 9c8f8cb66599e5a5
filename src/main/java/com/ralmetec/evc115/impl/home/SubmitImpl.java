/*
 * Publishes a news post. It gathers the token and every form field into a map and sends it as a
 * JSON body. DialogCallback's progress dialog shows on the given activity until the request ends.
 * The listener then gets the parsed SubmitDataBean, with an empty string as its second argument.
 */
package com.ralmetec.evc115.impl.home;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Bean.SubmitDataBean;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.http.DialogCallback;
import com.ralmetec.evc115.impl.home.listener.GetSubmitListener;
import com.ralmetec.evc115.model.home.SubmitModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SubmitImpl implements SubmitModel {
    /**
     * Kept across calls; each call puts the same sixteen keys, so every value from an earlier call
     * is overwritten.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    public void handlerSubmit(Activity activity, String TypeOID, String Title, String ShortVideoUrl, String VideoUrl,
                              String ImgUrl, String Description, String Province, String City, String County,
                              String Street, String Location_X, String Location_Y, String Type, String IsRecommend,
                              String ZDDay, GetSubmitListener getSubmitListener) {
        // The token is taken from Constants and sent inside the body; the request headers come
        // from DialogCallback.onStart.
        map.put("Token", Constants.Token);
        map.put("TypeOID", TypeOID);
        map.put("Title", Title);
        map.put("ShortVideoUrl", ShortVideoUrl);
        map.put("VideoUrl", VideoUrl);
        map.put("ImgUrl", ImgUrl);
        map.put("Description", Description);
        map.put("Province", Province);
        map.put("City", City);
        map.put("County", County);
        map.put("Street", Street);
        map.put("Type", Type);
        map.put("IsRecommend", IsRecommend);
        map.put("ZDDay", ZDDay);
        map.put("Location_Y", Location_Y);
        map.put("Location_X", Location_X);
        // The server reads these exact key names, so renaming a key changes what the endpoint
        // receives.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<SubmitDataBean>post("https://203.0.113.10/QT/NewsF/PublishNews")
                .tag(this)
                .headers("AppRq", "1")
                .upJson(jsonObject)
                .isMultipart(true)
                .execute(new DialogCallback<SubmitDataBean>(activity) {
                    @Override
                    public void onSuccess(Response<SubmitDataBean> response) {
                        super.onSuccess(response);
                        getSubmitListener.GetSubmitSuccess(response.body(),"");
                    }
                });
    }
}
