/*
 * Shared launcher for Robolectric tests. Its static block runs once, before the first start(): it
 * starts UpdateServer and publishes the returned base address as the api.base.url property, then
 * makes every io scheduler request return trampoline. start() builds MainWebActivity through its
 * full setup and drains the main looper, so work posted during setup has run when a test looks.
 */
package com.zenveria.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenveria.android.module.web.MainWebActivity;

import org.robolectric.Robolectric;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import updateserver.UpdateServer;

/** Points the api setting at the update-server stand-in and starts the launcher activity. */
public final class AppHost {

    static {
        try {
            System.setProperty("api.base.url", UpdateServer.start());
        } catch (java.io.IOException e) {
            // An IOException from starting the server becomes unchecked, failing class
            // initialization and every test that uses it.
            throw new IllegalStateException(e);
        }
        // the io work runs in line, so that a test sees its result once the main looper is idle
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    public static MainWebActivity start() {
        MainWebActivity activity = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
