// Stand-in for OkGo 3's POST request (see com.lzy.okgo.OkGo): a JSON body, a multipart form or a plain form.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private String json;
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(JSONObject jsonObject) {
        json = jsonObject.toString();
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params) builder.addFormDataPart(param[0], param[1]);
            for (FileParam file : files) {
                builder.addFormDataPart(file.key, file.fileName, RequestBody.create(file.type, file.file));
            }
            if (params.isEmpty() && files.isEmpty()) builder.addFormDataPart("", "");
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (String[] param : params) builder.add(param[0], param[1]);
            body = builder.build();
        }
        // With a JSON body, the params go into the query string here. OkGo leaves them out of such
        // a request unless URL splicing is turned on.
        String url = json != null ? urlWithParams() : this.url;
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
