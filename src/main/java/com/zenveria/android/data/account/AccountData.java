/*
 * Account repository that caches the member session id in memory and mirrors changes to the local
 * store. Saving and clearing update the field first, then ask the local model to persist; loading
 * passes the stored value through and caches each emitted id. hadLogin reads only the cached
 * field, so it stays false until a save or a subscribed load has run.
 */
package com.zenveria.android.data.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

/**
 * 账户相关数据的交互
 */

public class AccountData implements AccountModel {
    @Nullable
    private static AccountData INSTANCE = null;
    @NonNull
    private final AccountModel mAccountLocalData;
    @NonNull
    private final AccountModel mAccountRemoteData;
    private String memberSessionId;
    private AccountData(@NonNull AccountModel localData, @NonNull AccountModel remoteData) {
        mAccountLocalData = Preconditions.checkNotNull(localData);
        mAccountRemoteData = Preconditions.checkNotNull(remoteData);
    }

    /**
     * The first call wins; later calls return the existing instance and ignore their arguments.
     */
    public static AccountData getInstance(@NonNull AccountModel localData, @NonNull AccountModel remoteData) {
        if (INSTANCE == null) {
            INSTANCE = new AccountData(localData, remoteData);
        }
        return INSTANCE;
    }

    @Override
    public boolean hadLogin() {
        // Null and empty both mean logged out, so an empty id read back for a missing key keeps
        // hadLogin false.
        return !TextUtils.isEmpty(memberSessionId);
    }

    @Override
    public String getMemberSessionId() {
        return memberSessionId;
    }

    @Override
    public void saveMemberSessionId(String sessionId) {
        memberSessionId = sessionId;
        mAccountLocalData.saveMemberSessionId(sessionId);
    }

    @Override
    public Observable<String> loadMemberSessionId() {
        return mAccountLocalData.loadMemberSessionId()
                .doOnNext(sessionId -> memberSessionId = sessionId);
    }

    @Override
    public void clearSessionId() {
        memberSessionId = null;
        mAccountLocalData.clearSessionId();
    }
}
