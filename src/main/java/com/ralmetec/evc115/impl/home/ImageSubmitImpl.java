/*
 * Uploads one image file as a multipart POST and hands the parsed ImageSubmitDataBean to the
 * listener.
 */
package com.ralmetec.evc115.impl.home;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.ralmetec.evc115.Bean.ImageSubmitDataBean;
import com.ralmetec.evc115.http.JsonCallback;
import com.ralmetec.evc115.impl.home.listener.GetImageSubmit1Listener;
import com.ralmetec.evc115.model.home.ImageSubmitModel;

import java.io.File;

import okhttp3.MediaType;

public class ImageSubmitImpl implements ImageSubmitModel {

    @Override
    public void handlerImageSubmit1(File image, GetImageSubmit1Listener getImageSubmit1Listener) {
        // The file part goes under an empty parameter name with the file's own name and a PNG
        // media type, sent as a multipart form upload.
        OkGo.<ImageSubmitDataBean>post("https://203.0.113.10/QT/common/uploadimg")
                .tag(this)
                .headers("AppRq", "1")
                .params("", image, image.getName(), MediaType.parse("image/png;charset=utf-8"))
                .isMultipart(true)
                .execute(new JsonCallback<ImageSubmitDataBean>() {
                    // super.onSuccess applies the base error-code handling before the listener
                    // runs.
                    @Override
                    public void onSuccess(Response<ImageSubmitDataBean> response) {
                        super.onSuccess(response);
                        getImageSubmit1Listener.GetImageSubmit1Success(response.body());
                    }
                });
    }
}
