/*
 * Keeps the session id in memory and mirrors each change to the local AppModel. setSessionId and
 * clearSessionId update the field first and then forward to the local store, so getSessionId
 * returns the new value at once.
 */
package com.zenveria.android.data.app;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.base.Preconditions;

/**
 * App相关数据的交互
 */

public class AppData implements AppModel {
    @Nullable
    private static AppData INSTANCE = null;
    @NonNull
    private final AppModel mAppLocalData;
    @NonNull
    private final AppModel mAppRemoteData;
    private String sessionId;
    /**
     * Preconditions.checkNotNull throws NullPointerException if either model is null, so a bad
     * argument fails here rather than on a later call.
     */
    private AppData(@NonNull AppModel localData, @NonNull AppModel appRemoteData) {
        mAppLocalData = Preconditions.checkNotNull(localData);
        mAppRemoteData = Preconditions.checkNotNull(appRemoteData);
    }

    /**
     * The arguments are used only on the first call; later calls return the existing instance and
     * ignore whatever models they pass.
     */
    public static AppData getInstance(@NonNull AppModel localData, @NonNull AppModel appRemoteData) {
        if (INSTANCE == null) {
            INSTANCE = new AppData(localData, appRemoteData);
        }
        return INSTANCE;
    }

    @Override
    public void clearSessionId() {
        sessionId = null;
        mAppLocalData.clearSessionId();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setSessionId(String session) {
        sessionId = session;
        mAppLocalData.setSessionId(session);
    }
}
