package com.zenveria.android.module.web;

import io.reactivex.functions.Consumer;

final class OnErrorConsumer implements Consumer {
  public OnErrorConsumer() {
  }

  private final void invoke(Object value) throws Exception {
    // The value must be a Throwable or null, otherwise the cast throws.
    MainWebPresenter.onError((Throwable)value);
  }

  @Override
  public final void accept(Object value) throws Exception {
    invoke(value);
  }
}
