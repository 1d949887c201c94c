/*
 * Adapts an RxJava completion callback into a call to the static MainWebPresenter.onComplete,
 * holding no state.
 */
package com.zenveria.android.module.web;

import io.reactivex.functions.Action;

final class OnCompleteAction implements Action {
  public OnCompleteAction() {
  }

  private final void invoke() throws Exception {
    MainWebPresenter.onComplete();
  }

  @Override
  public final void run() throws Exception {
    invoke();
  }
}
