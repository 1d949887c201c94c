/*
 * Adapts the JsBridge BridgeHandler interface to one fragment method: handler calls the private
 * invoke, which passes the payload and the reply callback on untouched. In MainWebTest this call
 * erases cookies and replies "android".
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Bound to clearCookieFromJs. The fragment reference is fixed once the handler is constructed.
 */
final class ClearCookieFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public ClearCookieFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.clearCookieFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
