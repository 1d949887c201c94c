package com.zenveria.android.module.web;

import android.content.DialogInterface;

final class OnDialogClick10Listener implements DialogInterface.OnClickListener {
  private final MainWebFragment fragment;

  /**
   * A wrong argument type fails here. Null is only detected when a button is pressed.
   */
  public OnDialogClick10Listener(Object fragment) {
    this.fragment = (MainWebFragment)fragment;
  }

  private final void invoke(DialogInterface dialog, int which) {
    fragment.onDialogClick10(dialog, which);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }
}
