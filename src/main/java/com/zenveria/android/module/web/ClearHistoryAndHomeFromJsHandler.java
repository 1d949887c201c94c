/*
 * Forwards the payload and the reply callback through invoke to the fragment. MainWebTest shows
 * that the home page is already loaded when the callback runs, and that history is cleared at the
 * next visited-history update.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Delegates to clearHistoryAndHomeFromJs. A null fragment passed at construction only fails when the bridge
 * calls in.
 */
final class ClearHistoryAndHomeFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public ClearHistoryAndHomeFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.clearHistoryAndHomeFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
