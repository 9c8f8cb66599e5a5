/*
 * Runs once per process before any screen. It keeps the application context and the saved map city
 * and district in static fields, then builds the one OkHttp client that OkGo uses for all
 * requests.
 */
package com.ralmetec.evc115;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.ralmetec.evc115.Utils.SpUtil;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class App extends Application {

    public static Context context;
    public static String mapCity = "";
    public static String mapDistrict = "";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mapCity = SpUtil.GetConfigString("mapCity");
        mapDistrict = SpUtil.GetConfigString("mapDistrict");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The setting evc.server (e.g. http://127.0.0.1:8080) points every request, and every picture Glide loads, at
        // that server.
        final HttpUrl server = HttpUrl.parse(System.getProperty("evc.server", ""));
        // An empty or unparsable setting makes HttpUrl.parse return null, and then requests keep
        // their own hosts.
        if (server != null) {
            builder.addInterceptor(chain -> {
                // Only the scheme, host and port change; the path, query, headers and body of each
                // request are kept.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            });
        }
        OkHttpClient client = builder.build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        if (server != null) {
            // Glide's default loader does not use this client, so without the swap pictures would
            // bypass the rewrite.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        }
    }
}
