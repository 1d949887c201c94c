/*
 * Writes and clears the session id through SPUtils, under store name "app" and key
 * "app_sessionId". Each write is wrapped in an Observable that emits nothing and runs once when
 * subscribed. Subscribing on the scheduler provider's io() scheduler lets the caller return
 * without waiting for the store.
 */
package com.zenveria.android.data.app.local;

import android.support.annotation.Nullable;
import android.util.Log;

import com.zenveria.android.data.app.AppData;
import com.zenveria.android.data.app.AppModel;
import com.cysarix.utils.util.SPUtils;
import com.cysarix.utils.util.scheduler.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 功能：app相关本地数据
 */

public class AppLocalData implements AppModel {
    @Nullable
    private static AppLocalData INSTANCE = null;
    /**
     * This supplies the io() scheduler for every write, so a provider that runs work in place
     * makes the writes synchronous.
     */
    private final BaseSchedulerProvider mSchedulerProvider;
    private AppLocalData(BaseSchedulerProvider schedulerProvider ) {
        mSchedulerProvider = schedulerProvider;
    }

    /**
     * The provider from the first call is the one kept; later arguments are ignored.
     */
    public static AppLocalData getInstance(BaseSchedulerProvider schedulerProvider) {
        if (INSTANCE == null) {
            INSTANCE = new AppLocalData( schedulerProvider);
        }
        return INSTANCE;
    }

    @Override
    public void clearSessionId() {
        // The body runs when subscribe() is called at the end of the chain. The emitter is never
        // used, so there is no item, completion or error to observe.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Log.i(AppData.class.getSimpleName(),"SessionId: 清理");
                    SPUtils.remove("app", "app_sessionId");
                    Log.i(AppData.class.getSimpleName(),"SessionId=null");


                }).subscribeOn(mSchedulerProvider.io())
                .subscribe();
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void setSessionId(String sessionId) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Log.i(AppData.class.getSimpleName(),"SessionId开始保存");
                    SPUtils.put("app", "app_sessionId", sessionId);
                    Log.i(AppData.class.getSimpleName(),"SessionId保存完成");
                }).subscribeOn(mSchedulerProvider.io())
                .subscribe();
    }
}
