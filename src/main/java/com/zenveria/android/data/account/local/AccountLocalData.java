/*
 * Account store backed by the "account" preferences file under the key "account_sessionId". Saves
 * and removals are wrapped in Observables subscribed on the provider's io scheduler, so the disk
 * work leaves the calling thread; the load is a cold fromCallable that reads only when subscribed,
 * on whatever scheduler the subscriber chooses. The in-memory queries answer false and null
 * because AccountData holds the cached id.
 */
package com.zenveria.android.data.account.local;

import android.support.annotation.Nullable;
import android.util.Log;

import com.zenveria.android.data.account.AccountData;
import com.zenveria.android.data.account.AccountModel;
import com.cysarix.utils.util.SPUtils;
import com.cysarix.utils.util.scheduler.BaseSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

/**
 * 功能：账户相关本地数据
 */

public class AccountLocalData implements AccountModel {
    @Nullable
    private static AccountLocalData INSTANCE = null;
    private final BaseSchedulerProvider mSchedulerProvider;
    private AccountLocalData(BaseSchedulerProvider schedulerProvider) {
        mSchedulerProvider = schedulerProvider;
    }

    public static AccountLocalData getInstance(BaseSchedulerProvider schedulerProvider) {
        if (INSTANCE == null) {
            INSTANCE = new AccountLocalData(schedulerProvider);
        }
        return INSTANCE;
    }

    @Override
    public boolean hadLogin() {
        return false;
    }

    @Override
    public String getMemberSessionId() {
        return null;
    }

    @Override
    public void saveMemberSessionId(String sessionId) {
        // The emitter never signals, so nothing downstream is called; the Observable only runs the
        // body on the io scheduler, and with a trampoline io scheduler the write finishes before
        // this method returns.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Log.i(AccountData.class.getSimpleName(), "MemberSessionId开始保存");
                    SPUtils.put("account", "account_sessionId", sessionId);
                    Log.i(AccountData.class.getSimpleName(), "MemberSessionId保存完成");
                }).subscribeOn(mSchedulerProvider.io())
                .subscribe();
    }

    @Override
    public Observable<String> loadMemberSessionId() {
        // Emits one value per subscription; a missing key reads back as empty rather than null.
        return Observable.fromCallable(() -> SPUtils.getString("account", "account_sessionId"));
    }

    @Override
    public void clearSessionId() {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
                    Log.i(AccountData.class.getSimpleName(), "MemberSessionId: 清理");
                    SPUtils.remove("account", "account_sessionId");
                }).subscribeOn(mSchedulerProvider.io())
                .subscribe();
    }
}
