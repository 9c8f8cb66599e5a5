package com.ralmetec.evc115.Activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.UrlUtils;

/**
 * @Description: 关于我们 (the page Constants.URL_GetNewsDetail names)
 */
public class GuanYuWoMenActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int setthislayout() {
        return R.layout.activity_guanyuwomen;
    }

    @Override
    protected void initview() {
        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(UrlUtils.server(Constants.URL_GetNewsDetail));
    }
}
