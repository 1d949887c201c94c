package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Needs no fragment instance, because the target MainWebFragment.handleJsCall3 is static.
 */
final class JsCall3Handler implements BridgeHandler {
  public JsCall3Handler() {
  }

  private final void invoke(String data, CallBackFunction function) {
    MainWebFragment.handleJsCall3(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
