/*
 * Shows a short toast on the application context; call it from a thread with a Looper, normally
 * the main one.
 */
package com.cysarix.utils.util;

import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(ApplicationUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
