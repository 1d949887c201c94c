/*
 * Dialog button listener whose onClick routes through invoke, handing on the dialog and the
 * pressed button index so the static target can tell which button fired.
 */
package com.zenveria.android.module.web;

import android.content.DialogInterface;

/**
 * Stateless: every dialog click is passed to the static MainWebFragment.onCancelClick, so one
 * instance can be shared.
 */
final class OnCancelClickListener implements DialogInterface.OnClickListener {
  public OnCancelClickListener() {
  }

  private final void invoke(DialogInterface dialog, int which) {
    MainWebFragment.onCancelClick(dialog, which);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }
}
