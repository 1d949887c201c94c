/*
 * Stand-in for the UpdateAppUtils library (package util), which no registry here serves.
 * update() offers the server's version in a dialog when it is newer than the installed one;
 * its confirm button downloads apkPath as apkName with the system DownloadManager.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

public class UpdateAppUtils {

    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String apkName;
    private String updateInfo;

    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils from(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public UpdateAppUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public UpdateAppUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public UpdateAppUtils apkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public UpdateAppUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    /**
     * Only the version code is compared here, whereas the library can also check by version name
     * and force the update.
     */
    public void update() {
        int installedVersionCode;
        try {
            installedVersionCode = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            installedVersionCode = 0;
        }
        if (serverVersionCode <= installedVersionCode) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + serverVersionName)
                .setMessage(updateInfo)
                .setPositiveButton("更新", (dialog, which) -> download())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * This stub only enqueues a DownloadManager request and never installs the APK, unlike the
     * library, whose download installs it when done.
     */
    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkPath))
                .setTitle(apkName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
