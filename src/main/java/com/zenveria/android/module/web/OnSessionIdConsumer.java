/*
 * RxJava Consumer that forwards each emitted session id through invoke to the presenter's
 * onSessionId; anything the presenter throws leaves through accept.
 */
package com.zenveria.android.module.web;

import io.reactivex.functions.Consumer;

final class OnSessionIdConsumer implements Consumer<String> {
  private final MainWebPresenter presenter;

  public OnSessionIdConsumer(MainWebPresenter presenter) {
    this.presenter = presenter;
  }

  private final void invoke(String value) throws Exception {
    presenter.onSessionId(value);
  }

  @Override
  public final void accept(String value) throws Exception {
    invoke(value);
  }
}
