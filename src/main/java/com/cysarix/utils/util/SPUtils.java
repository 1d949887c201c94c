/*
 * Thin wrappers over private SharedPreferences files named by the caller: every call opens the
 * file by name, then reads a string with an empty default, writes one, or removes a key.
 */
package com.cysarix.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */
public class SPUtils {

    private static SharedPreferences getSharedPreferences(String name) {
        return ApplicationUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有时返回空字符串
     */
    public static String getString(String name, String key) {
        return getSharedPreferences(name).getString(key, "");
    }

    public static void put(String name, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following read
        // already sees the value.
        getSharedPreferences(name).edit().putString(key, value).apply();
    }

    public static void remove(String name, String key) {
        getSharedPreferences(name).edit().remove(key).apply();
    }
}
