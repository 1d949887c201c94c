package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Same shape as the other bridge handlers, but bound to handleJsCall5 on the fragment given at
 * construction.
 */
final class JsCall5Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall5Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall5(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
