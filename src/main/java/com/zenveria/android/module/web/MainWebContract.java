/*
 * Contract between the web screen's two halves. The presenter loads session and version data and
 * decorates URLs, while the view loads the page, runs the update prompt and shows messages.
 */
package com.zenveria.android.module.web;

import com.zenveria.android.bean.app.VersionInfoVO;
import com.cysarix.utils.base.BasePresenter;
import com.cysarix.utils.base.BaseView;

public interface MainWebContract {
    interface Presenter extends BasePresenter {

        void getSessionId();

        void setSessionId(String data);

        void clearSessionId();

        String addUrlParam(String url);

        VersionInfoVO getVersionInfoVO();
    }

    interface View extends BaseView<Presenter> {
        void startLoadUrl();

        void versionCheckAndUpdate();

        void showToast(String msg);
    }
}
