/*
 * Bridge entry for login, relayed through invoke to the fragment. MainWebTest shows that JSON with
 * a sessionId is stored under account_sessionId and added as userId to later links, while empty,
 * null, malformed or id-less data only raises a toast.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Routes this bridge call to saveMemberInfoFromJs on the captured fragment. The callback is passed on and
 * never called here.
 */
final class SaveMemberInfoFromJsHandler implements BridgeHandler {
  private final MainWebFragment fragment;

  public SaveMemberInfoFromJsHandler(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String data, CallBackFunction function) {
    fragment.saveMemberInfoFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
