/*
 * Base class for screens that closes the soft keyboard when a press lands outside the focused text
 * field, and that offers one reusable progress dialog. Every touch goes through
 * dispatchTouchEvent, which checks the focused view on a press before normal dispatch. Each
 * instance adds itself to ActivityManager's shared instance when created and removes itself when
 * destroyed, so subclasses overriding onCreate or onDestroy must call super.
 */
package com.cysarix.utils.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cysarix.utils.R;
import com.cysarix.utils.util.ActivityManager;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    private ProgressDialog waitDialog;


    /**
     * 隐藏键盘
     */
    private void hideKeyboard(IBinder token) {
        if (null != token) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否隐藏键盘
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent ev) {
        if (null == view || !(view instanceof EditText)) {
            return false;
        }
        int[] loc = new int[]{0, 0};
        view.getLocationInWindow(loc);
        int left = loc[0];
        int top = loc[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        // Edges are exclusive: with the field at window position (100, 200) and size 300 by 50, a
        // press at (400, 220) is on the right edge, counts as outside, and clears focus.
        if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
            // 点击位置如果是EditText的区域，忽略它，不收起键盘。
            return false;
        } else {
            // 点击空白处取消焦点
            view.clearFocus();
            return true;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press starts the check, so moves and releases in the same gesture don't repeat
        // it; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 隐藏等待框
     */
    protected void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate:" + getClass().getSimpleName());
        ActivityManager.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed even when not showing, so no dialog window outlives the activity.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        Log.i(TAG, "onDestroy:" + getClass().getSimpleName());
        ActivityManager.getInstance().remove(this);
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
        // A finishing activity shouldn't show a new window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage(getString(R.string.prompt_please_wait));
            waitDialog.setCanceledOnTouchOutside(false);
        }
        // This is set on every call, so the one reused dialog can switch between cancelable and
        // not.
        waitDialog.setCancelable(isCancel);
        waitDialog.show();
    }

}
