/*
 * Reads the installed package's version code from the package manager of the application context
 * that App.onCreate registered, returning -1 if the package lookup fails.
 */
package com.cysarix.utils.util;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * App信息工具类
 */
public class AppUtils {

    /**
     * 获取App版本号
     */
    public static int getAppVersionCode() {
        Application context = ApplicationUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
