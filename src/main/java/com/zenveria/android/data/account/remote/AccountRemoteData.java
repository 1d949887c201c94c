/*
 * Supplies the remote-side AccountModel as one shared instance. getInstance builds it on the first
 * call and returns that same object on every later call, and the private constructor keeps other
 * code from making more.
 */
package com.zenveria.android.data.account.remote;

import android.support.annotation.Nullable;

import com.zenveria.android.data.account.AccountModel;

import io.reactivex.Observable;

/**
 * 账户相关网络请求数据
 */

public class AccountRemoteData implements AccountModel {
    @Nullable
    private static AccountRemoteData INSTANCE = null;
    private AccountRemoteData() {
    }
    /**
     * The null check and the assignment are not synchronized, so the single-instance rule holds
     * only while all calls come from one thread.
     */
    public static AccountRemoteData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountRemoteData();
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

    }

    @Override
    public Observable<String> loadMemberSessionId() {
        return null;
    }

    @Override
    public void clearSessionId() {

    }
}
