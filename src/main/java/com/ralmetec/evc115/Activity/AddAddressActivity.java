package com.ralmetec.evc115.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;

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
        webView.loadUrl(Constants.URL_PERSON_Addres);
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
