package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Delegates to handleJsCall8 on the captured fragment, with the arguments unchanged.
 */
final class JsCall8Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall8Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall8(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
