/*
 * Registers the application with ApplicationUtils during creation, giving the utility classes
 * their context.
 */
package com.zenveria.android;

import android.app.Application;

import com.cysarix.utils.util.ApplicationUtils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.setContext(this);
    }
}
