/*
 * Stateless bridge entry: handler delegates through invoke to the static method, which in
 * MainWebTest answers with the installed version code, "1" under that test's setup.
 */
package com.zenveria.android.module.web;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * Needs no fragment instance, because the target MainWebFragment.getVersionCodeFromJs is static.
 */
final class GetVersionCodeFromJsHandler implements BridgeHandler {
  public GetVersionCodeFromJsHandler() {
  }

  private final void invoke(String data, CallBackFunction function) {
    MainWebFragment.getVersionCodeFromJs(data, function);
  }

  @Override
  public final void handler(String data, CallBackFunction function) {
    invoke(data, function);
  }
}
