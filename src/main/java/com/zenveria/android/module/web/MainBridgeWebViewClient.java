/*
 * Web view client that lets the bridge claim its own links and loads every other link in this same
 * web view.
 */
package com.zenveria.android.module.web;

import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * 非桥接的链接由本WebView加载，以便加载带参数后的地址
 */
public class MainBridgeWebViewClient extends BridgeWebViewClient {

    public MainBridgeWebViewClient(BridgeWebView webView) {
        super(webView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!super.shouldOverrideUrlLoading(webView, url)) {
            webView.loadUrl(url);
        }
        // Always true, so the system never opens a link outside this web view.
        return true;
    }
}
