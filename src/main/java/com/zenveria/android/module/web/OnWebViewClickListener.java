package com.zenveria.android.module.web;

import android.view.View;
import android.webkit.WebView;

final class OnWebViewClickListener implements View.OnClickListener {
  private final WebView webView;

  /**
   * The cast runs here, so a non-WebView argument fails at construction, not at click time. A null
   * argument is accepted.
   */
  public OnWebViewClickListener(Object webview) {
    this.webView = (WebView)webview;
  }

  private final void invoke(View view) {
    MainWebFragment.onWebViewClick(webView, view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
