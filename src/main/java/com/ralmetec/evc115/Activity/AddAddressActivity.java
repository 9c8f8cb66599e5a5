package com.ralmetec.evc115.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;

import okhttp3.HttpUrl;

/*
我的地址: the address page of the web site (Constants.URL_PERSON_Addres).
 */
public class AddAddressActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int setthislayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initview() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        String url = Constants.URL_PERSON_Addres;
        // The setting evc.server points the page at that server too, as App does for every request.
        HttpUrl server = HttpUrl.parse(System.getProperty("evc.server", ""));
        if (server != null) {
            url = url.replace(Constants.BASE_IMG_URl, server.resolve("/").toString());
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
