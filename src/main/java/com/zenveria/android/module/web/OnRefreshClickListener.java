/*
 * Click listener that asks the static MainWebFragment.onRefreshClick to load a fixed address into
 * a fixed web view; in MainWebTest the refresh view reloads the address whose load had failed.
 */
package com.zenveria.android.module.web;

import android.view.View;
import android.webkit.WebView;

final class OnRefreshClickListener implements View.OnClickListener {
  private final WebView webView;
  private final String url;

  /**
   * Both values are fixed at construction, so every click reuses this WebView and URL.
   */
  public OnRefreshClickListener(WebView webView, String url) {
    this.webView = webView;
    this.url = url;
  }

  private final void invoke(View view) {
    MainWebFragment.onRefreshClick(webView, url, view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
