/*
 * Retrofit declarations of the app endpoints that HttpManager turns into proxies.
 */
package com.zenveria.android.http.api;

import com.zenveria.android.bean.app.VersionInfoVO;
import com.cysarix.utils.base.BaseResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 功能：app相关网络请求
 */

public interface AppServer {
    /**
     * Sends systemId, signature and timestamp as text parts of one multipart POST.
     */
    @Multipart
    @POST("action/sysDataService/sysLoginByHttp")
    Observable<BaseResult<String>> certification(
            @Part("systemId") RequestBody systemId,
            @Part("signature") RequestBody signature,
            @Part("timestamp") RequestBody timeStamp);

    /**
     * The type value is sent as a query parameter, and the body maps straight to VersionInfoVO
     * without a BaseResult wrapper.
     */
    @GET("queryApk.htm")
    Observable<VersionInfoVO>  getVersionInfo(@Query("type") String type);
}
