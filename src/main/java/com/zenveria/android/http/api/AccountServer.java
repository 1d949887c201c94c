/*
 * Retrofit declaration of an account endpoint, sent as a multipart POST. Each map entry becomes
 * one part, and the reply is a BaseResult wrapping a String.
 */
package com.zenveria.android.http.api;

import com.cysarix.utils.base.BaseResult;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 功能：账户相关网络请求
 */

public interface AccountServer {
    @Multipart
    @POST("action/app/shop/member/verificationAjax")
    Observable<BaseResult<String>> getVerificationCode(@PartMap Map<String, RequestBody> params);
}
