/*
 * Dialog button listener bound to one fragment, forwarding the dialog and the pressed button index
 * through invoke to onOpenSettingsClick.
 */
package com.zenveria.android.module.web;

import android.content.DialogInterface;

final class OnOpenSettingsClickListener implements DialogInterface.OnClickListener {
  private final MainWebFragment fragment;

  public OnOpenSettingsClickListener(MainWebFragment fragment) {
    this.fragment = fragment;
  }

  private final void invoke(DialogInterface dialog, int which) {
    fragment.onOpenSettingsClick(dialog, which);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    invoke(dialog, which);
  }
}
