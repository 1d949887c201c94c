/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves:
 * a WebView that keeps the handlers the page may call by name.
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library's BridgeWebView, this stub has no callHandler or send, and sets no
 * BridgeWebViewClient itself.
 */
public class BridgeWebView extends WebView {

    final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }
}
