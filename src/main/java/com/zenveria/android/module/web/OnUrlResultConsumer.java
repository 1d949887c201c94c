package com.zenveria.android.module.web;

import io.reactivex.functions.Consumer;

final class OnUrlResultConsumer implements Consumer {
  private final MainWebPresenter presenter;

  public OnUrlResultConsumer(Object presenter) {
    this.presenter = (MainWebPresenter)presenter;
  }

  /**
   * Each emitted item must be a String or null. Any other type throws ClassCastException inside
   * accept.
   */
  private final void invoke(Object value) throws Exception {
    presenter.onUrlResult((String)value);
  }

  @Override
  public final void accept(Object value) throws Exception {
    invoke(value);
  }
}
