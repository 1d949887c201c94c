/*
 * Keeps a process-wide stack of open activities behind one eagerly created instance; callers push
 * an activity with add and drop it with remove.
 */
package com.cysarix.utils.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理类，保存打开中的Activity
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        activityStack.add(activity);
    }

    public void remove(Activity activity) {
        // Removes only the first matching entry and does nothing when the activity is absent.
        activityStack.remove(activity);
    }
}
