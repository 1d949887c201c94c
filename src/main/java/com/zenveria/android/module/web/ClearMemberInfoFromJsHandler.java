/*
 * Bridge entry for logging the member out, relayed through invoke to the fragment. MainWebTest
 * shows the stored account_sessionId removed and later links loaded without a userId parameter.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Same shape as the other bridge handlers, but bound to clearMemberInfoFromJs on the fragment given at
 * construction.
 */
final class ClearMemberInfoFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public ClearMemberInfoFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.clearMemberInfoFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
