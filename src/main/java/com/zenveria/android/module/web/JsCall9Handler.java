package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Delegates to handleJsCall9. A null fragment passed at construction only fails when the bridge
 * calls in.
 */
final class JsCall9Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall9Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall9(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
