/*
 * Click listener that passes the web view captured at construction and the clicked view to the
 * static MainWebFragment.onBackClick.
 */
package com.zenveria.android.module.web;

import android.view.View;
import android.webkit.WebView;

final class OnBackClickListener implements View.OnClickListener {
  private final WebView webView;

  public OnBackClickListener(WebView webView) {
    this.webView = webView;
  }

  private final void invoke(View view) {
    MainWebFragment.onBackClick(webView, view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
