/*
 * Passes a BaseResult through unchanged only when its return code is 0 or 1. Any other code, such
 * as 2 or -1, throws ServerException with that code and message, which ExceptionEngine later maps.
 */
package com.zenveria.android.http.exception;

import com.cysarix.utils.base.BaseResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 功能：传递Server（map）异常
 */

public class ServerResultFunc<T> implements Function<BaseResult<T>, BaseResult<T>> {
    @Override
    public BaseResult<T> apply(@NonNull BaseResult<T> tBaseResult) throws Exception {
        if (tBaseResult.getReturnCode() != 0 && tBaseResult.getReturnCode() != 1) {
            throw new ServerException(tBaseResult.getReturnCode(),tBaseResult.getMessage());
        }
        return tBaseResult;
    }


}
