/*
 * Function passed to onErrorResumeNext that re-emits any request error as the ApiException built
 * by ExceptionEngine.handleException.
 */
package com.zenveria.android.http.exception;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 功能：在接口请求错误时调用，目的只为传递HttpError
 */

public class HttpResultFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(ExceptionEngine.handleException(throwable));
    }
}
