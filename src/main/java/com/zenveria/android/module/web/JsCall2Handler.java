package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Passes the bridge payload and reply callback unchanged to the static
 * MainWebFragment.handleJsCall2.
 */
final class JsCall2Handler implements BridgeHandler {
  public JsCall2Handler() {
  }

  private final void invoke(String data, CallBackFunction function) {
    MainWebFragment.handleJsCall2(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
