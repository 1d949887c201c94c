package com.zenveria.android.module.web;

import com.zenveria.android.bean.app.VersionInfoVO;

import io.reactivex.functions.Consumer;

final class OnVersionInfoConsumer implements Consumer {
  private final MainWebPresenter presenter;

  public OnVersionInfoConsumer(Object presenter) {
    this.presenter = (MainWebPresenter)presenter;
  }

  /**
   * Items must be VersionInfoVO or null, otherwise the cast throws before the presenter sees the
   * value.
   */
  private final void invoke(Object value) throws Exception {
    presenter.onVersionInfo((VersionInfoVO)value);
  }

  @Override
  public final void accept(Object value) throws Exception {
    invoke(value);
  }
}
