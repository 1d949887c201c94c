/*
 * Robolectric tests of BaseActivity behaviour, run on the launcher activity that AppHost starts: a
 * tap inside a focused text field keeps the soft keyboard up and a tap outside hides it, and the
 * wait dialog shows as a non-cancelable progress dialog with a fixed message and hides again.
 */
package com.cysarix.utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zenveria.android.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Builds a bare ACTION_DOWN at window coordinates, stamped with the current uptime as both
     * down and event time.
     */
    private static MotionEvent down(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void touchOutsideFocusedEditTextHidesKeyboard() {
        BaseActivity activity = AppHost.start();
        EditText editText = new EditText(activity);
        activity.addContentView(editText, new ViewGroup.LayoutParams(200, 100));
        // Idling the main looper lays out the added view, so getLocationInWindow below returns its
        // real position.
        shadowOf(Looper.getMainLooper()).idle();
        editText.requestFocus();
        shadowOf(activity).setCurrentFocus(editText);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        int[] loc = new int[2];
        editText.getLocationInWindow(loc);

        // An offset of 100, 50 is the centre of the 200 by 100 field, so this tap is inside and
        // the keyboard stays.
        activity.dispatchTouchEvent(down(loc[0] + 100, loc[1] + 50));
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // An offset of 500 down is far below the 100-pixel-high field, so this tap counts as
        // outside.
        activity.dispatchTouchEvent(down(loc[0] + 100, loc[1] + 500));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void waitDialogShowsAndHides() {
        BaseActivity activity = AppHost.start();
        // Passing false is expected to give a dialog that cannot be cancelled.
        activity.showWaitDialog(false);
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("请稍候…", shadowOf(dialog).getMessage().toString());
        activity.hideWaitDialog();
        assertFalse(dialog.isShowing());
    }
}
