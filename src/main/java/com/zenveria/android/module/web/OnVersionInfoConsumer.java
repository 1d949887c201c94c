/*
 * Delivers each VersionInfoVO emitted by an RxJava stream to the presenter instance given at
 * construction, by calling its onVersionInfo.
 */
package com.zenveria.android.module.web;

import com.zenveria.android.bean.app.VersionInfoVO;

import io.reactivex.functions.Consumer;

final class OnVersionInfoConsumer implements Consumer<VersionInfoVO> {
  /**
   * Set once in the constructor, so every value goes to this one presenter.
   */
  private final MainWebPresenter presenter;

  public OnVersionInfoConsumer(MainWebPresenter presenter) {
    this.presenter = presenter;
  }

  private final void invoke(VersionInfoVO value) throws Exception {
    presenter.onVersionInfo(value);
  }

  @Override
  public final void accept(VersionInfoVO value) throws Exception {
    invoke(value);
  }
}
