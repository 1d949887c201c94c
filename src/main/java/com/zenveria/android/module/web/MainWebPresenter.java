/*
 * Supplies the web screen's data and URL rules. On construction it registers itself with the view.
 * subscribe fetches version info; a newer server version is stored and the view is told to prompt
 * an update, and unsubscribe clears that request. getSessionId reads the saved session and then
 * triggers the first page load. The page can save or clear the session, and addUrlParam appends
 * the client tag and the session to URLs.
 */
package com.zenveria.android.module.web;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenveria.android.bean.account.MemberInfoVO;
import com.zenveria.android.bean.app.VersionInfoVO;
import com.zenveria.android.data.account.AccountModel;
import com.zenveria.android.http.HttpManager;
import com.cysarix.utils.util.AppUtils;
import com.cysarix.utils.util.scheduler.BaseSchedulerProvider;
import com.cysarix.utils.util.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class MainWebPresenter implements MainWebContract.Presenter {
    private static final String TAG = MainWebPresenter.class.getSimpleName();
    private static final String CLIENT_DEVICE = "client_device=android";
    @NonNull
    private MainWebContract.View mView;
    @NonNull
    private AccountModel mAccountData;
    @NonNull
    private BaseSchedulerProvider mScheduler;
    @NonNull
    private CompositeDisposable mDisposable;

    /**
     * Stays null until the server reports a version code higher than the installed one.
     */
    private VersionInfoVO versionInfoVO;

    public MainWebPresenter(@NonNull MainWebContract.View view, @NonNull AccountModel accountData, @NonNull BaseSchedulerProvider scheduler) {
        mView = view;
        mAccountData = accountData;
        mScheduler = scheduler;

        // Collects only the version request, so unsubscribe cancels that alone.
        mDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        getVersionInfo();
    }

    @Override
    public void unsubscribe() {
        mDisposable.clear();
    }

    private void getVersionInfo() {
        // Runs the request on the io scheduler and delivers results on the ui scheduler, so
        // onVersionInfo can touch the view.
        mDisposable.add(HttpManager.getInstance()
                .getVersion("1")
                .subscribeOn(SchedulerProvider.getInstance().io())
                .unsubscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new OnVersionInfoConsumer(this), new OnErrorConsumer(), new OnCompleteAction()));
    }

    void onVersionInfo(VersionInfoVO vo) {
        Log.i(TAG, "VersionInfo.getVersionCode: " + vo.getVersionCode());
        Log.i(TAG, "VersionInfo.getApkDirectory: " + vo.getApkDirectory());
        // Example: server code 12 against installed 11 stores the info and prompts. A server code
        // of 11 or lower does nothing.
        if (vo.getVersionCode() > AppUtils.getAppVersionCode()) {
            this.versionInfoVO = vo;
            mView.versionCheckAndUpdate();
        }
    }

    static void onError(Throwable throwable) {
        Log.i(TAG, "throwable: " + throwable);
    }

    static void onComplete() {
        Log.i(TAG, "finish");
    }

    @Override
    public void getSessionId() {
        // This subscription is not added to mDisposable, so unsubscribe does not clear it.
        mAccountData.loadMemberSessionId()
                .subscribeOn(mScheduler.io())
                .unsubscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribe(new OnSessionIdConsumer(this), new OnErrorConsumer());
    }

    void onSessionId(String sessionId) {
        Log.i(TAG, "startLoadUrl: ");
        // The loaded value is not passed on; addUrlParam reads the session again from the model
        // when the URL is built.
        mView.startLoadUrl();
    }

    @Override
    public VersionInfoVO getVersionInfoVO() {
        return versionInfoVO;
    }

    /**
     * 从H5获取用户信息数据，data是json数据
     *
     * @param data 数据
     */
    @Override
    public void setSessionId(String data) {
        // Empty input, JSON that fails to parse, and a parsed object with no session id are each
        // rejected with their own toast. In those cases nothing is saved.
        if (TextUtils.isEmpty(data)) {
            mView.showToast("服务器暂无信息");
            return;
        }

        MemberInfoVO vo;
        try {
            vo = new Gson().fromJson(data, MemberInfoVO.class);
        } catch (JsonSyntaxException e) {
            vo = null;
        }
        if (vo == null) {
            mView.showToast("用户信息错误");
            return;
        }
        if (TextUtils.isEmpty(vo.getSessionId())) {
            mView.showToast("暂无用户信息");
            return;
        }
        mAccountData.saveMemberSessionId(vo.getSessionId());
    }

    @Override
    public void clearSessionId() {
        mAccountData.clearSessionId();
    }

    @Override
    public String addUrlParam(String url) {
        String result;
        // 增加客户端标识
        if (url.contains("?")) {
            result = url + "&" + CLIENT_DEVICE;
        } else {
            result = url + "?" + CLIENT_DEVICE;
        }

        // 增加userId
        if (mAccountData.hadLogin()) {
            result += "&userId=" + mAccountData.getMemberSessionId();
        }
        // Logs the incoming url, not the decorated result.
        Log.i(TAG, "url: " + url);
        return result;
    }
}
