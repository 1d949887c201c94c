/*
 * Manual run rather than an assertion test: it boots the launcher activity against UpdateServer,
 * waits until a page has loaded and the presenter has logged the end of its work, then prints what
 * the screen shows. This class sets no RxJava scheduler hook, so results arrive from real
 * background threads and the loop below polls for them while draining the main looper.
 */
package com.zenveria.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenveria.android.module.web.MainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/**
 * Starts the app in its host: mvn -q test -Dtest=MainWebRun
 */
@RunWith(RobolectricTestRunner.class)
public class MainWebRun {

    @Test
    public void run() throws Exception {
        System.setProperty("api.base.url", UpdateServer.start());
        MainWebActivity activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.main_web_bridge);
        // At most 200 rounds of 50 ms, about 10 seconds, ending early once a URL was loaded and
        // the presenter answered.
        for (int i = 0; i < 200 && !(shadowOf(webView).getLastLoadedUrl() != null && versionAnswered()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("web view loaded: " + shadowOf(webView).getLastLoadedUrl());
        System.out.println("progress shows: " + shows(activity, R.id.main_web_progressBar));
        System.out.println("error view shows: " + shows(activity, R.id.main_web_error));
        // The permission request is printed only when the activity asked for one.
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            System.out.println("permission asked: "
                    + String.join(", ", shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        }
        // Only a dialog still showing is reported; its text comes from the platform message view,
        // which a custom dialog may lack.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("dialog: " + (message == null ? "" : message.getText()));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * True once the MainWebPresenter tag holds a "finish" message or one starting with
     * "throwable", that is, after either ending was logged.
     */
    private static boolean versionAnswered() {
        return ShadowLog.getLogsForTag("MainWebPresenter").stream()
                .anyMatch(log -> log.msg.equals("finish") || log.msg.startsWith("throwable"));
    }

    private static boolean shows(MainWebActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
