/*
 * Click listener that hands the clicked view to the fragment's onExitClick; in MainWebTest a click
 * on the exit view finishes the activity.
 */
package com.zenveria.android.module.web;

import android.view.View;

final class OnExitClickListener implements View.OnClickListener {
  private final MainWebFragment fragment;

  public OnExitClickListener(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(View view) {
    fragment.onExitClick(view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
