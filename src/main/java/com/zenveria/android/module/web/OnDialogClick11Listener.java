package com.zenveria.android.module.web;

import android.content.DialogInterface;

/**
 * Stateless: every dialog click is passed to the static MainWebFragment.onDialogClick11, so one
 * instance can be shared.
 */
final class OnDialogClick11Listener implements DialogInterface.OnClickListener {
  public OnDialogClick11Listener() {
  }

  private final void invoke(DialogInterface dialog, int which) {
    MainWebFragment.onDialogClick11(dialog, which);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }
}
