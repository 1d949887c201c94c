package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Forwards payload and callback to handleJsCall6. Any reply to the script depends on that method.
 */
final class JsCall6Handler implements BridgeHandler {
  private final MainWebFragment fragment;

  public JsCall6Handler(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.handleJsCall6(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
