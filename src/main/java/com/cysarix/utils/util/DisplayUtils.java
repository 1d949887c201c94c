/*
 * Reads the current screen size in pixels from the application's display metrics.
 */
package com.cysarix.utils.util;

import android.app.Application;

public final class DisplayUtils {

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Application context) {
        // The result is in raw pixels, not density-independent units.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Application context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
