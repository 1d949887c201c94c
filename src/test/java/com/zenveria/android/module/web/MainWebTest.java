/*
 * End-to-end Robolectric tests of the main web screen, driven through the client, chrome client
 * and download listener installed on its web view. Bridge calls are simulated by feeding jsbridge
 * call links to shouldOverrideUrlLoading, and a reply shows up as a javascript: URL loaded into
 * the web view. Because AppHost runs io work on the calling thread, stored preferences can be
 * checked right after each call.
 */
package com.zenveria.android.module.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenveria.android.AppHost;
import com.zenveria.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainWebTest {

    /**
     * Start address; same-host links get client_device appended, and userId too once a session id
     * is stored.
     */
    private static final String HOME = "http://www.web.example?client_device=android";

    /**
     * Set by start(), so each test works on a freshly started activity.
     */
    private MainWebActivity activity;
    private WebView webView;
    private WebViewClient client;

    /**
     * Starts through AppHost, so the update server and the trampoline io scheduler are in place,
     * then keeps the bridge web view and its client.
     */
    private void start() {
        activity = AppHost.start();
        webView = activity.findViewById(R.id.main_web_bridge);
        client = shadowOf(webView).getWebViewClient();
    }

    /** The page calls a bridge handler; returns the URL the web view loads next. */
    private String call(String handler, String data) {
        // id=7 is the callback id echoed in the reply; data is URL-encoded so JSON quotes and
        // spaces survive the query.
        client.shouldOverrideUrlLoading(webView, "jsbridge://call/" + handler + "?id=7&data=" + Uri.encode(data));
        // Idling runs anything the handler posted to the main thread before the loaded URL is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String reply(String data) {
        // JsBridge reply for callback id 7: the page's _reply function called with the id and the
        // data.
        return "javascript:WebViewJavascriptBridge._reply(\"7\", \"" + data + "\")";
    }

    private static SharedPreferences account() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private String open(String url) {
        // The client must consume every link; what it loaded instead is returned.
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void startLoadsHomePageAsGuest() {
        // Set before start, so its removal shows that starting clears cookies.
        CookieManager.getInstance().setCookie("http://www.web.example", "a=b");
        start();
        assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.main_web_test_text).getVisibility());
        assertNull(CookieManager.getInstance().getCookie("http://www.web.example"));
    }

    @Test
    public void startWithStoredSessionAddsUserId() {
        // commit writes synchronously, so the id is stored before the activity loads it during
        // start.
        account().edit().putString("account_sessionId", "abc").commit();
        start();
        assertEquals(HOME + "&userId=abc", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bridgeRepliesDeviceAndVersionCode() {
        start();
        assertEquals(reply("android"), call("deviceFromJs", ""));
        // The version reply is the installed code, 1 unless a test changes it as
        // sameVersionOffersNothing does.
        assertEquals(reply("1"), call("getVersionCodeFromJs", ""));
    }

    @Test
    public void saveMemberInfoKeepsSession() {
        start();
        call("saveMemberInfoFromJs", "{\"sessionId\":\"abc\"}");
        assertEquals("abc", account().getString("account_sessionId", null));
        assertEquals("http://www.web.example/shop?client_device=android&userId=abc",
                open("http://www.web.example/shop"));
    }

    @Test
    public void saveMemberInfoRejectsWrongData() {
        start();
        // Each pair is bridge data and the toast it must raise: empty data, the JSON literal null,
        // non-JSON text and JSON without sessionId each get their own message.
        String[][] cases = {{"", "服务器暂无信息"}, {"null", "用户信息错误"}, {"not json", "用户信息错误"},
                {"{\"name\":\"x\"}", "暂无用户信息"}};
        for (String[] c : cases) {
            call("saveMemberInfoFromJs", c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(account().contains("account_sessionId"));
        }
        assertEquals("http://www.web.example/shop?client_device=android", open("http://www.web.example/shop"));
    }

    @Test
    public void clearMemberInfoForgetsSession() {
        start();
        call("saveMemberInfoFromJs", "{\"sessionId\":\"abc\"}");
        // Clearing must drop the id from memory as well as from the file, since the next link
        // carries no userId.
        call("clearMemberInfoFromJs", "");
        assertFalse(account().contains("account_sessionId"));
        assertEquals("http://www.web.example/shop?client_device=android", open("http://www.web.example/shop"));
    }

    @Test
    public void goBackFromJsNeedsHistory() {
        start();
        // Without history nothing is sent back, so the last loaded URL is still the home page.
        assertEquals(HOME, call("goBackFromJs", ""));
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        // Two entries give the web view somewhere to go back to; the handler then steps back once
        // and replies.
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory("http://www.web.example/shop");
        assertEquals(reply("android"), call("goBackFromJs", ""));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void clearCookieFromJsRemovesCookies() {
        start();
        // Set after start, so only the bridge call can have removed it.
        CookieManager.getInstance().setCookie("http://www.web.example", "a=b");
        assertEquals(reply("android"), call("clearCookieFromJs", ""));
        assertNull(CookieManager.getInstance().getCookie("http://www.web.example"));
    }

    @Test
    public void clearHistoryFromJsClearsAtNextUpdate() {
        start();
        assertEquals(reply("android"), call("clearHistoryFromJs", ""));
        // The reply comes at once, but clearing waits for the client's next history update.
        assertFalse(shadowOf(webView).wasClearHistoryCalled());
        client.doUpdateVisitedHistory(webView, HOME, false);
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
    }

    @Test
    public void clearHistoryAndHomeFromJsLoadsHome() {
        start();
        MainWebFragment fragment = (MainWebFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_web_fragment);
        // Calling the handler directly records the loaded URL at the moment the callback runs,
        // proving that home was loaded before the reply.
        List<String> loadedBeforeReply = new ArrayList<>();
        new ClearHistoryAndHomeFromJsHandler(fragment).handler("", data -> loadedBeforeReply.add(shadowOf(webView).getLastLoadedUrl()));
        assertEquals(HOME, loadedBeforeReply.get(0));
        // Through the bridge the reply still follows, and history is cleared at the next update.
        assertEquals(reply("android"), call("clearHistoryAndHomeFromJs", ""));
        client.doUpdateVisitedHistory(webView, HOME, false);
        assertTrue(shadowOf(webView).wasClearHistoryCalled());
    }

    @Test
    public void linksOpenDialerOrLoadWithParameters() {
        start();
        // A tel link is consumed and becomes a dial intent carrying the tel: form of the number.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel://10086"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // Parameters are appended with & when a query exists; links to other hosts load unchanged.
        assertEquals("http://www.web.example/a?b=1&client_device=android", open("http://www.web.example/a?b=1"));
        assertEquals("http://other.example/a", open("http://other.example/a"));
    }

    @Test
    public void pageProgressAndErrorView() {
        start();
        View progress = activity.findViewById(R.id.main_web_progressBar);
        View error = activity.findViewById(R.id.main_web_error);
        View back = activity.findViewById(R.id.main_web_back);
        client.onPageStarted(webView, HOME, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, HOME);
        assertEquals(View.GONE, progress.getVisibility());

        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. Any error hides the web view and shows
        // the error view; the back button stays hidden while there is no history.
        client.onReceivedError(webView, -2, "offline", "http://www.web.example/a");
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, back.getVisibility());
        // Refresh loads the failed address, not the home page.
        activity.findViewById(R.id.main_web_refresh).performClick();
        assertEquals("http://www.web.example/a", shadowOf(webView).getLastLoadedUrl());

        // With history, the same error also offers the back button, which goes back one step.
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory("http://www.web.example/a");
        client.onReceivedError(webView, -2, "offline", "http://www.web.example/a");
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void downloadOpensViewIntent() {
        start();
        // The download is handed to the system as a view intent on the file address.
        shadowOf(webView).getDownloadListener()
                .onDownloadStart("http://www.web.example/a.apk", "agent", "", "application/octet-stream", 10);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.web.example/a.apk", view.getDataString());
    }

    @Test
    public void fileChooserSendsPickedImage() {
        start();
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        List<Uri[]> picked = new ArrayList<>();
        // Null chooser params still produce a request for images through ACTION_GET_CONTENT.
        chrome.onShowFileChooser(webView, picked::add, null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        // A request started from a fragment carries the fragment's index in the upper 16 bits, so
        // masking with 0xffff leaves the screen's own request code.
        assertEquals(1041, request.requestCode & 0xffff);
        Uri image = Uri.parse("content://media/1");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, picked.get(0));

        chrome.onShowFileChooser(webView, picked::add, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        // A cancelled pick still answers the callback, with an array holding Uri.EMPTY rather than
        // null.
        assertArrayEquals(new Uri[]{Uri.EMPTY}, picked.get(1));

        List<Uri> old = new ArrayList<>();
        // The older openFileChooser path takes a single Uri and gets null once on cancel.
        chrome.openFileChooser(old::add, "", "");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertEquals(1, old.size());
        assertNull(old.get(0));
    }

    @Test
    public void backKeyGoesBackThenAsksTwiceToLeave() {
        start();
        // With history, the first back press goes back inside the web view.
        shadowOf(webView).pushEntryToHistory(HOME);
        shadowOf(webView).pushEntryToHistory("http://www.web.example/a");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // Without further history the next press only warns with a toast; the press after it moves
        // the task to the back.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void exitButtonFinishes() {
        start();
        activity.findViewById(R.id.main_web_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerVersionAsksPermissionThenOffersUpdate() {
        // Starting already ran the version check against UpdateServer, and the newer server
        // version led to a storage permission request.
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Granting it shows the update dialog titled with the server's version number and showing
        // its memo.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("发现新版本 1.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals("修复已知问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // a build that is not debuggable writes no request or response to the log
        assertTrue(ShadowLog.getLogsForTag("HttpManager").isEmpty());
    }

    @Test
    public void refusedPermissionOffersSettings() {
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows an appcompat dialog instead, whose title is read from the appcompat title
        // view.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Earlier intents are dropped so the next started activity is the one this click opens.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through a main-thread handler, so the looper must
        // run before the intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings open on this package's own details page.
        assertEquals("package:com.zenveria.android", settings.getDataString());
    }

    @Test
    public void sameVersionOffersNothing() {
        // This must happen before start, since the version check runs during start; with the
        // installed code at 2 nothing newer is found and no permission is requested.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zenveria.android").versionCode = 2;
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
