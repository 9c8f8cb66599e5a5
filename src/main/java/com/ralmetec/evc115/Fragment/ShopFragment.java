/*
 * Shows the shop in a WebView built in code and loads it in initData. The host's bottom bar
 * follows the WebView's history: after each page finishes, the bar is hidden if the page can go
 * back and shown if it cannot. The bar is restored when the tab leaves view. setBottom must be
 * called before pages load, or the bar is never touched.
 */
package com.ralmetec.evc115.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.ralmetec.evc115.Base.BaseLazyFragment;
import com.ralmetec.evc115.Utils.Constants;
import com.ralmetec.evc115.Utils.UrlUtils;

/**
 * The shop tab: the shop's web page (Constants.URL_SHOP, on the evc.server setting's host when set). The main
 * screen's bottom bar shows on the shop's first page and gives way to the page's own on the pages it opens.
 */
public class ShopFragment extends BaseLazyFragment {

    private FrameLayout bottom;
    private WebView webView;

    public ShopFragment setBottom(FrameLayout bottom) {
        this.bottom = bottom;
        return this;
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // canGoBack is true on any page after the first, so the bar hides there; once the
                // user is back on the start page, it shows again.
                if (bottom != null) bottom.setVisibility(view.canGoBack() ? View.GONE : View.VISIBLE);
            }
        });
        return webView;
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected void onInvisible() {
        // Leaving the tab restores the bar, so the other tabs never open with it hidden.
        if (bottom != null) bottom.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        webView.loadUrl(UrlUtils.server(Constants.URL_SHOP));
    }
}
