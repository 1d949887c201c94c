/*
 * Factory for the scheduler provider and the account model: provideAccountModel wraps the local
 * and remote account singletons in AccountData, handing the shared scheduler provider to the local
 * store.
 */
package com.zenveria.android;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zenveria.android.data.account.AccountData;
import com.zenveria.android.data.account.AccountModel;
import com.zenveria.android.data.account.local.AccountLocalData;
import com.zenveria.android.data.account.remote.AccountRemoteData;
import com.cysarix.utils.util.scheduler.BaseSchedulerProvider;
import com.cysarix.utils.util.scheduler.SchedulerProvider;

/**
 * 提供各层所需的数据和调度
 */
public class Injection {

    public static BaseSchedulerProvider provideSchedulerProvider() {
        return SchedulerProvider.getInstance();
    }

    public static AccountModel provideAccountModel(@NonNull Context context) {
        // AccountData.getInstance ignores its arguments after the first call, so every caller
        // shares one account model.
        return AccountData.getInstance(AccountLocalData.getInstance(provideSchedulerProvider()),
                AccountRemoteData.getInstance());
    }
}
