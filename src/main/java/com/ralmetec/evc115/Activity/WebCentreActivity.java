/*
 * Subclasses supply only title() and url(). BaseActivity's onCreate then sets this layout, sets up
 * the WebView and title, wires the back button and loads the page, in that order. The webView
 * field is assigned in initview, so the page load and the back handling both depend on initview
 * having run first.
 */
package com.ralmetec.evc115.Activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralmetec.evc115.Base.BaseActivity;
import com.ralmetec.evc115.R;
import com.ralmetec.evc115.Utils.UrlUtils;

/**
 * A web page of the app's site: the page url() names (on the evc.server setting's host when set) in a WebView under a
 * title bar; back goes back in the page first.
 */
public abstract class WebCentreActivity extends BaseActivity {

    protected WebView webView;

    protected abstract String title();

    protected abstract String url();

    @Override
    protected int setthislayout() {
        return R.layout.activity_web_centre;
    }

    @Override
    protected void initview() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // url to another app.
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.tv_title)).setText(title());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initData() {
        webView.loadUrl(UrlUtils.server(url()));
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
