/*
 * Supplies the remote-side AppModel as one shared instance, created on the first getInstance call.
 */
package com.zenveria.android.data.app.remote;

import android.support.annotation.Nullable;

import com.zenveria.android.data.app.AppModel;

/**
 * 功能：app相关网络请求数据
 */

public class AppRemoteData implements AppModel {
    @Nullable
    private static AppRemoteData INSTANCE = null;

    private AppRemoteData() {
    }

    /**
     * Each later call returns the object built on the first call.
     */
    public static AppRemoteData getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AppRemoteData();
        }
        return INSTANCE;
    }


    @Override
    public void clearSessionId() {

    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void setSessionId(String sessionId) {

    }
}
