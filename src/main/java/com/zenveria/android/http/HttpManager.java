/*
 * Builds one Retrofit instance when the singleton is created and hands out service proxies from
 * it. The OkHttp client behind it sets timeouts and logging, Gson turns response bodies into
 * objects, and the RxJava2 adapter lets services return Observables. getVersion shows the pattern:
 * it calls a service and passes errors through HttpResultFunc, so subscribers receive an
 * ApiException instead of the raw failure.
 */
package com.zenveria.android.http;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.zenveria.android.bean.app.VersionInfoVO;
import com.zenveria.android.http.api.AccountServer;
import com.zenveria.android.http.api.AppServer;
import com.zenveria.android.http.exception.HttpResultFunc;
import com.cysarix.utils.base.BaseHttpManager;
import com.cysarix.utils.util.ApplicationUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：创建Retrofit并提供各接口服务，返回被错误处理装饰过的Observable
 */

public class HttpManager implements BaseHttpManager{
    /**
     * Measured in seconds and applied separately to connect, write and read, so each phase may
     * take up to 12 seconds.
     */
    private static final long DEFAULT_TIMEOUT = 12;
    private static final String TAG = HttpManager.class.getSimpleName();
    private Retrofit mRetrofit;

    private HttpManager() {
        initRetrofit();
    }
    private RequestBody getTextBody(String text){
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), text);
        return body;
    }
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance,
     * including mRetrofit, to other threads.
     */
    private static volatile HttpManager INSTANCE;

    /**
     * 获取单例
     *
     * @return HttpManager单例
     */
    public static HttpManager getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the outer check from each building a client.
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }




    /**
     * 初始化Retrofit
     */
    private void
    initRetrofit() {
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message ->
                Log.i(TAG, "HttpLogging: " + message));
        // Masks the application flags with FLAG_DEBUGGABLE. Debuggable builds log full request and
        // response bodies, and other builds log nothing.
        boolean debuggable = (ApplicationUtils.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        //OkHttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);

        OkHttpClient okHttpClient = builder.build();


        //Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://api.example/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Each call asks Retrofit for a new proxy; callers are not given a cached one.
     */
    AccountServer getAccountServer() {
        return mRetrofit.create(AccountServer.class);
    }

    AppServer getAppServer() {
        return mRetrofit.create(AppServer.class);
    }

    /**
     * onErrorResumeNext swaps any error for Observable.error of the mapped ApiException, so the
     * error code and display message come from ExceptionEngine.
     */
    public Observable<VersionInfoVO> getVersion(String type) {
        return getAppServer().getVersionInfo(type)
                .onErrorResumeNext(new HttpResultFunc<VersionInfoVO>());

    }
}
