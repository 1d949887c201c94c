package com.zenveria.android.module.web;

import android.view.View;
import android.webkit.WebView;

final class OnUrlClickListener implements View.OnClickListener {
  private final WebView webView;
  private final String url;

  /**
   * Both values are fixed at construction, so every click reuses this WebView and URL. A mistyped
   * argument fails here.
   */
  public OnUrlClickListener(Object webView, Object url) {
    this.webView = (WebView)webView;
    this.url = (String)url;
  }

  private final void invoke(View view) {
    MainWebFragment.onUrlClick(webView, url, view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
