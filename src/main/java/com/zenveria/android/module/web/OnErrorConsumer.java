/*
 * Passes each error from an RxJava stream to the static MainWebPresenter.onError, with no state or
 * filtering of its own.
 */
package com.zenveria.android.module.web;

import io.reactivex.functions.Consumer;

final class OnErrorConsumer implements Consumer<Throwable> {
  public OnErrorConsumer() {
  }

  private final void invoke(Throwable value) throws Exception {
    MainWebPresenter.onError(value);
  }

  @Override
  public final void accept(Throwable value) throws Exception {
    invoke(value);
  }
}
