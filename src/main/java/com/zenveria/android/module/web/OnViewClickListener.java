package com.zenveria.android.module.web;

import android.view.View;

final class OnViewClickListener implements View.OnClickListener {
  private final MainWebFragment fragment;

  public OnViewClickListener(Object fragment) {
    // A wrong type fails here. A null fragment only fails later, when a click arrives.
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(View view) {
    fragment.onViewClick(view);
  }

  @Override
  public final void onClick(View view) {
    invoke(view);
  }
}
