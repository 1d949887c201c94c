/*
 * Base fragment with one lazily built progress dialog, shown over the host activity and hidden
 * when the fragment's view is torn down.
 */
package com.cysarix.utils.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;

import com.cysarix.utils.R;

public abstract class BaseFragment extends Fragment {

    private ProgressDialog waitDialog;


    /**
     * 隐藏等待框
     */
    protected void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is hidden before super so it doesn't stay on screen after the view is gone.
        hideWaitDialog();
        super.onDestroyView();
    }

    /**
     * 展示数据加载进度条
     */
    protected void showWaitDialog() {
        showWaitDialog(true);
    }


    /**
     * 展示数据加载进度条
     */
    protected void showWaitDialog(boolean isCancel) {
        if (isDetached()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(getActivity());
            waitDialog.setMessage(getString(R.string.prompt_please_wait));
            // Cancelability is fixed when the dialog is first built, and later arguments don't
            // change it.
            waitDialog.setCancelable(isCancel);
            waitDialog.setCanceledOnTouchOutside(false);
        }
        waitDialog.show();
    }

}
