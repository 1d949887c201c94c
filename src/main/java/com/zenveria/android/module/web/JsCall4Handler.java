package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Routes this bridge call to handleJsCall4 on the captured fragment. The callback is passed on and
 * never called here.
 */
final class JsCall4Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall4Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall4(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
