/*
 * Static holder for the Application object; getContext returns null until setContext has been
 * called.
 */
package com.cysarix.utils.util;

import android.app.Application;

/**
 * 上下文工具类，给出Context
 */
public class ApplicationUtils {

    private static Application context;

    public static Application getContext() {
        return context;
    }

    public static void setContext(Application context) {
        ApplicationUtils.context = context;
    }
}
