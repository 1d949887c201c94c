/*
 * Hosts the web fragment, connects it to a presenter, and decides what the back key does. Back
 * first steps back through the page history. Once there is no history left, a second press within
 * two seconds sends the task to the background instead of finishing the activity.
 */
package com.zenveria.android.module.web;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenveria.android.Injection;
import com.zenveria.android.R;
import com.cysarix.utils.base.BaseActivity;
import com.cysarix.utils.util.ActivityUtils;

public class MainWebActivity extends BaseActivity{

    private static final String TAG = MainWebActivity.class.getSimpleName();

    private MainWebFragment mFragment;

    private MainWebPresenter mPresenter;

    private long exitTime = 0;

    /**
     * exitTime starts at 0, so the first press always shows the prompt. A second press 1500 ms
     * later moves the task back. A second press 2500 ms later only shows the prompt again and
     * resets the timer.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            moveTaskToBack(true);
        }
    }


    @Override
    public void onBackPressed() {
        if (mFragment.webCanGoBack()) {
            // 返回上一页面
            mFragment.webGoBack();
        } else {
            exit();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_web);

        // After a recreate, the fragment found by id is reused, so a new one is added only on a
        // fresh start. The presenter built below calls setPresenter on it, and that must happen
        // before the fragment's view is created.
        mFragment = (MainWebFragment) getSupportFragmentManager().findFragmentById(R.id.main_web_fragment);
        if (mFragment == null) {
            mFragment = MainWebFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.main_web_fragment);
        }

        // Create the presenter
        mPresenter = new MainWebPresenter(
                mFragment,
                Injection.provideAccountModel(this),
                Injection.provideSchedulerProvider());
    }
}
