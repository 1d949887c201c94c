/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves.
 * A page calls a handler by loading jsbridge://call/<handlerName>?id=<callbackId>&data=<data>;
 * the handler's answer goes back by loading
 * javascript:WebViewJavascriptBridge._reply("<callbackId>", <data as a JSON string>).
 */
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class BridgeWebViewClient extends WebViewClient {

    private static final String CALL_PREFIX = "jsbridge://call/";

    /** Defines window.WebViewJavascriptBridge with callHandler(name, data, callback) and _reply. */
    private static final String BRIDGE_SCRIPT = "javascript:(function(){"
            + "if(window.WebViewJavascriptBridge)return;var n=0,callbacks={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id=String(++n);callbacks[id]=callback;"
            + "if(typeof data!='string')data=data==null?'':JSON.stringify(data);"
            + "location.href='" + CALL_PREFIX + "'+name+'?id='+id+'&data='+encodeURIComponent(data);},"
            + "_reply:function(id,data){var callback=callbacks[id];delete callbacks[id];"
            + "if(callback)callback(data);}};})()";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(CALL_PREFIX)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        BridgeHandler handler = webView.handlers.get(uri.getPath().substring(1));
        if (handler != null) {
            String callbackId = uri.getQueryParameter("id");
            handler.handler(uri.getQueryParameter("data"), data -> webView.loadUrl(
                    "javascript:WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                            + ", " + JSONObject.quote(data) + ")"));
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The library's client injects its script from an asset file; this stub injects the inline
        // BRIDGE_SCRIPT instead.
        view.loadUrl(BRIDGE_SCRIPT);
    }
}
