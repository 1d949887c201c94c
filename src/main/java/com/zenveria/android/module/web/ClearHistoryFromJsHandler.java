/*
 * Bridge entry for clearing web history: handler calls invoke, which calls the fragment.
 * MainWebTest shows the reply arriving at once while the clear waits for the web view's next
 * history update.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Delegates to clearHistoryFromJs on the captured fragment, with the arguments unchanged.
 */
final class ClearHistoryFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public ClearHistoryFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.clearHistoryFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
