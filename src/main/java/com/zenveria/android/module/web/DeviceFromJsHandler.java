/*
 * Needs no state, so the constructor is empty; handler goes through invoke to the static method,
 * which in MainWebTest replies "android" to the page.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Passes the bridge payload and reply callback unchanged to the static
 * MainWebFragment.deviceFromJs.
 */
final class DeviceFromJsHandler implements BridgeHandler {
  public DeviceFromJsHandler() {
  }

  private final void invoke(String data, CallBackFunction function) {
    MainWebFragment.deviceFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
