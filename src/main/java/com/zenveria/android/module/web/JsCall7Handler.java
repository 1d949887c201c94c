package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Bound to handleJsCall7. The fragment reference is fixed once the handler is constructed.
 */
final class JsCall7Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall7Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall7(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
