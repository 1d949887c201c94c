package com.zenveria.android.module.web;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zenveria.android.R;
import com.zenveria.android.bean.app.VersionInfoVO;
import com.cysarix.utils.base.BaseFragment;
import com.cysarix.utils.util.AppUtils;
import com.cysarix.utils.util.ToastUtils;
import com.cysarix.utils.util.rx.RxBus;

import util.UpdateAppUtils;

public class MainWebFragment extends BaseFragment implements MainWebContract.View {

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private static final String WEB_HOST = "http://www.web.example";
    /**
     * initView shows the test label only when WEB_HOST differs from this value. With both equal,
     * the label stays hidden.
     */
    private static final String WEB_HOST_MAIN = "http://www.web.example";

    static final String TAG = MainWebFragment.class.getSimpleName();
    View mRootView;
    MainWebContract.Presenter mPresenter;
    BridgeWebView mWebView;
    View mProgressView;
    View errorView;

    /**
     * One-shot flag consumed in doUpdateVisitedHistory: the next history update after it is set
     * wipes the back stack and resets it.
     */
    boolean needClearHistory = false;

    public static MainWebFragment newInstance() {
        return new MainWebFragment();
    }

    @SuppressWarnings("deprecation")
    public void clearWebViewCookie() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "VERSION_CODES >= 21");
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
        } else {
            Log.i(TAG, "VERSION_CODES < 21");
            CookieSyncManager.createInstance(getActivity().getApplication());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * Pending chooser callbacks, one per WebView API style. Each is set by the chrome client,
     * answered once in onActivityResult, then nulled.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            // Matches the request code that pickFile starts the chooser with.
            case 1041:
                // A result with no pending callback is dropped, so a stale result cannot answer a
                // later chooser.
                if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                    return;
                }
                Uri uri = null;
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    uri = intent.getData();
                }


                if (mUploadCallbackAboveL != null) {
                    if (uri == null) {
                        // The array-style callback always gets a one-element array, with an empty
                        // Uri standing in when nothing was picked or the result was cancelled. The
                        // older callback receives null in that case.
                        uri = new Uri.Builder().build();
                    }
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(uri);
                    mUploadMessage = null;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_main_web, container, false);

        // Cookies are wiped on every view creation, so the page starts with none. The session
        // instead travels through the userId URL parameter.
        clearWebViewCookie();

        initView();

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // This instance's subscriptions are dropped as the fragment detaches.
        RxBus.getInstance().unSubscribe();

        if (mWebView != null) {
            // The WebView is removed from its parent and stopped, with script disabled and history
            // cleared, before destroy is called. This way nothing in the view hierarchy still
            // holds it when it is torn down.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                mWebView.destroy();
                // mWebView becomes null only if destroy returns normally.
                mWebView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with subscribe in onResume, so a version request in flight is cleared whenever the
        // screen is paused.
        mPresenter.unsubscribe();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 申请更新包写入存储设备权限
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // An empty grantResults, as when the request is interrupted, counts as a denial
                // and leads to the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// Permission Granted
                    alertUpdate();
                } else {
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // choose between opening app settings and cancelling.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("提示")

                            .setMessage("暂无读写SD卡权限\n是否前往设置？")
                            .setCancelable(false)
                            .setPositiveButton("确认", new OnOpenSettingsClickListener(this))
                            .setNegativeButton("取消", new OnCancelClickListener())
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume triggers a fresh version check through the presenter.
        mPresenter.subscribe();
    }

    public void pickFile() {
        // Only images are offered, whatever accept type the page asked for.
        Intent chooserIntent = new Intent();
        chooserIntent.setAction(Intent.ACTION_GET_CONTENT);
        chooserIntent.setType("image/*");
        startActivityForResult(chooserIntent, 1041);
    }

    @Override
    public void setPresenter(MainWebContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void startLoadUrl() {
        // The home URL gets the client device parameter, and the userId parameter when logged in,
        // before loading. Example: with no login, the URL gets "?client_device=android" appended.
        mWebView.loadUrl(mPresenter.addUrlParam(WEB_HOST));
    }

    @Override
    public void versionCheckAndUpdate() {
        // Below API 23 storage permission is granted at install, so the update starts directly.
        // From 23 on it needs a runtime grant, and the result returns through
        // onRequestPermissionsResult with request code 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            alertUpdate();
        } else {
            if (ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                alertUpdate();
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }
        }
    }

    public boolean webCanGoBack() {
        // Used by the activity's back handling to choose between page history and the exit prompt.
        return mWebView.canGoBack();
    }

    public void webGoBack() {
        mWebView.goBack();
    }

    private void alertUpdate() {
        // Reads the version the presenter stored only when the server's code was newer, so this is
        // reached only after that result arrived. The APK name is built from the version string;
        // for example, version "2.1" gives "xiaowei_2.1.apk".
        VersionInfoVO vo = mPresenter.getVersionInfoVO();
        UpdateAppUtils.from(getActivity())
                .serverVersionCode(vo.getVersionCode())
                .serverVersionName(vo.getVersionNum())
                .apkPath(vo.getApkDirectory())
                .apkName("xiaowei_" + vo.getVersionNum() + ".apk")
                .updateInfo(vo.getMemo())
                .update();
    }

    private void clearHistoryAndHome() {
        // The flag is set before loading, so the history update caused by this load clears the
        // back stack. The home page is then the only entry left.
        needClearHistory = true;
        mWebView.loadUrl(mPresenter.addUrlParam(WEB_HOST));
    }

    private void clearWebViewHistory() {
        needClearHistory = true;
    }

    private boolean isWebHostUrl(String url) {
        // Hosts compare case-insensitively. A URL with no host yields null, and
        // equalsIgnoreCase(null) returns false, so it does not count as the home host.
        String homeHost = Uri.parse(WEB_HOST).getHost();
        String targetHost = Uri.parse(url).getHost();
        return homeHost != null && homeHost.equalsIgnoreCase(targetHost);
    }

    private void initView() {
        // 非正式地址时显示测试版标识
        mRootView.findViewById(R.id.main_web_test_text).setVisibility(WEB_HOST.equals(WEB_HOST_MAIN) ? View.GONE : View.VISIBLE);
        ((TextView) mRootView.findViewById(R.id.main_web_test_text)).setText("测试版" + AppUtils.getAppVersionCode());
        errorView = mRootView.findViewById(R.id.main_web_error);

        mRootView.findViewById(R.id.main_web_exit).setOnClickListener(new OnExitClickListener(this));
        mProgressView = mRootView.findViewById(R.id.main_web_progressBar);

        mWebView = (BridgeWebView) mRootView.findViewById(R.id.main_web_bridge);
        mWebView.setDownloadListener(new OnDownloadStartListener(this));

        mWebView.setWebChromeClient(new WebChromeClient() {
            // 作用于5.0+版本的file上传
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app owns this request and will call
                // filePathCallback, which onActivityResult later does.
                mUploadCallbackAboveL = filePathCallback;
                pickFile();
                return true;
            }

            // 旧版本的file上传
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                pickFile();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                openFileChooser(filePathCallback);
            }
        });

        mWebView.setWebViewClient(new MainBridgeWebViewClient(mWebView) {

            /**
             * 访问历史更新时，按需清除历史记录
             */
            @Override
            public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
                super.doUpdateVisitedHistory(webView, url, isReload);

                // Clearing here, after the new entry is recorded, removes every entry before it.
                // The flag then resets so later navigations keep their history.
                if (needClearHistory) {
                    webView.clearHistory();
                    needClearHistory = false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                Log.i(TAG, "onPageFinished: " + url);

                // After an error the error view stays up and the WebView stays hidden even though
                // the page reports finished. Only onPageStarted for a new load hides the error
                // view.
                if (errorView.getVisibility() == View.GONE) {
                    mWebView.setVisibility(View.VISIBLE);
                }

                mProgressView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);

                Log.i(TAG, "onPageStarted: " + url);

                if (errorView.getVisibility() == View.VISIBLE) {
                    errorView.setVisibility(View.GONE);
                }
                mProgressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String failUrl) {
                // The refresh button is rebound on every error to reload the URL that failed. The
                // back button appears only when there is history to return to.
                super.onReceivedError(webView, i, s, failUrl);

                mWebView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                mRootView.findViewById(R.id.main_web_refresh).setOnClickListener(new OnRefreshClickListener(webView, failUrl));
                if (webView.canGoBack()) {
                    mRootView.findViewById(R.id.main_web_back).setVisibility(View.VISIBLE);
                    mRootView.findViewById(R.id.main_web_back).setOnClickListener(new OnBackClickListener(webView));
                } else {
                    mRootView.findViewById(R.id.main_web_back).setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Both branches forward the request URL to the string overload, so the tel and
                // host rules apply to either callback style.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return this.shouldOverrideUrlLoading(webView, url);
                } else {
                    return this.shouldOverrideUrlLoading(webView, request.getUrl().toString());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.i(TAG, "shouldOverrideUrlLoading: " + url);
                if (url.startsWith("tel://")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url.replace("tel://", "")));
                    startActivity(intent);
                    return true;
                }
                // Links to the home host get the client and userId parameters added before passing
                // on, so same-site pages keep the session. Other hosts pass through unchanged.
                if (isWebHostUrl(url)) {
                    return super.shouldOverrideUrlLoading(webView, mPresenter.addUrlParam(url));
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }
        });

        // Each name is what page script calls through the JS bridge to reach the matching method
        // further down.
        mWebView.registerHandler("deviceFromJs", new DeviceFromJsHandler());
        mWebView.registerHandler("getVersionCodeFromJs", new GetVersionCodeFromJsHandler());
        mWebView.registerHandler("saveMemberInfoFromJs", new SaveMemberInfoFromJsHandler(this));
        mWebView.registerHandler("clearMemberInfoFromJs", new ClearMemberInfoFromJsHandler(this));
        mWebView.registerHandler("goBackFromJs", new GoBackFromJsHandler(this));
        mWebView.registerHandler("clearCookieFromJs", new ClearCookieFromJsHandler(this));
        mWebView.registerHandler("clearHistoryFromJs", new ClearHistoryFromJsHandler(this));
        mWebView.registerHandler("clearHistoryAndHomeFromJs", new ClearHistoryAndHomeFromJsHandler(this));

        // 非常重要的步骤：获取缓存中用户的sessionId
        mPresenter.getSessionId();
    }

    static void deviceFromJs(String data, CallBackFunction function) {
        // Always answers "android", letting page script tell which platform is hosting it.
        function.onCallBack("android");
    }

    static void getVersionCodeFromJs(String data, CallBackFunction function) {
        function.onCallBack(String.valueOf(AppUtils.getAppVersionCode()));
    }

    void saveMemberInfoFromJs(String data, CallBackFunction function) {
        Log.i(TAG, "saveMemberInfoFromJs");
        // The JSON sent by the page is parsed and saved by the presenter. No reply is passed to
        // function.
        mPresenter.setSessionId(data);
    }

    void clearMemberInfoFromJs(String data, CallBackFunction function) {
        mPresenter.clearSessionId();
    }

    void goBackFromJs(String data, CallBackFunction function) {
        // The reply is sent only when a step back happened. With no history, script gets no
        // callback.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            function.onCallBack("android");
        }
    }

    void clearCookieFromJs(String data, CallBackFunction function) {
        clearWebViewCookie();
        function.onCallBack("android");
    }

    void clearHistoryFromJs(String data, CallBackFunction function) {
        // Only sets the flag, so the wipe happens at the next history update, not at once.
        clearWebViewHistory();
        function.onCallBack("android");
    }

    void clearHistoryAndHomeFromJs(String data, CallBackFunction function) {
        clearHistoryAndHome();
        function.onCallBack("android");
    }

    void onOpenSettingsClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's own details page in system settings, where storage permission can be
        // granted by hand.
        Uri uri = Uri.parse("package:" + getActivity().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    static void onCancelClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads are handed to whatever external app handles the URL, not fetched by the
        // WebView.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    void onExitClick(View v) {
        // Finishes the activity outright, unlike the back key, which only moves the task to the
        // background.
        getActivity().finish();
    }

    static void onRefreshClick(WebView webView, String failUrl, View v) {
        webView.loadUrl(failUrl);
    }

    static void onBackClick(WebView webView, View v) {
        webView.goBack();
    }
}
