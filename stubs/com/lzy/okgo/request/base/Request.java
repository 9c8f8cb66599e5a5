// Stand-in for OkGo 3's request base (see com.lzy.okgo.OkGo): headers, params, tag and execute over okhttp3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final List<String[]> params = new ArrayList<>();
    protected final List<FileParam> files = new ArrayList<>();

    protected static class FileParam {
        public String key;
        public File file;
        public String fileName;
        public MediaType type;
    }

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        // Without true, a second value for the same key is added beside the first. OkGo's params
        // replace an existing key by default.
        if (isReplace.length > 0 && isReplace[0]) params.removeIf(param -> param[0].equals(key));
        if (value != null) params.add(new String[]{key, value});
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file, String fileName, MediaType type) {
        FileParam param = new FileParam();
        param.key = key;
        param.file = file;
        param.fileName = fileName;
        param.type = type;
        files.add(param);
        return (R) this;
    }

    protected String urlWithParams() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] param : params) builder.addQueryParameter(param[0], param[1]);
        return builder.build().toString();
    }

    protected abstract okhttp3.Request.Builder generateRequest();

    /** Calls onStart here, converts the answer off the main thread, then onSuccess or onError and onFinish on it. */
    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = generateRequest().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                try {
                    if (raw.code() >= 400) throw new IllegalStateException("HTTP " + raw.code());
                    response = Response.success(callback.convertResponse(raw));
                } catch (Throwable e) {
                    response = Response.error(e);
                } finally {
                    raw.close(); // an HTTP error or a failed conversion leaves the body unread
                }
                deliver(callback, response);
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (response.isSuccessful()) callback.onSuccess(response);
                    else callback.onError(response);
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
