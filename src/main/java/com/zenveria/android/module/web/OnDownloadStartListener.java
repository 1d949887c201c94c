/*
 * Forwards WebView download requests to the fragment given at construction, passing all five
 * arguments unchanged through a private invoke step.
 */
package com.zenveria.android.module.web;

import android.webkit.DownloadListener;

final class OnDownloadStartListener implements DownloadListener {
  private final MainWebFragment fragment;

  /**
   * The listener holds a strong reference to the fragment for as long as it lives.
   */
  public OnDownloadStartListener(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(String url, String userAgent, String contentDisposition,
                    String mimetype, long contentLength) {
    fragment.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
  }

  @Override
  public final void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
    // Runs for each download the WebView reports; nothing is filtered or checked for null here, so
    // the fragment gets every argument as given.
    invoke(url, userAgent, contentDisposition, mimetype, contentLength);
  }
}
