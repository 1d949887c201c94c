/*
 * Server version record with getters only: an integer version code next to a display number, an
 * apk directory and a memo, all filled from outside.
 */
package com.zenveria.android.bean.app;

/**
 * 服务器上的版本信息
 */
public class VersionInfoVO {

    private int versionCode;
    private String versionNum;
    private String apkDirectory;
    private String memo;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public String getApkDirectory() {
        return apkDirectory;
    }

    public String getMemo() {
        return memo;
    }
}
