/*
 * Bridge entry for going back, relayed through invoke to the fragment. MainWebTest shows no
 * navigation and no reply when there is no web history, and one step back plus an "android" reply
 * when there are two entries.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Forwards payload and callback to goBackFromJs. Any reply to the script depends on that method.
 */
final class GoBackFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public GoBackFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.goBackFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
