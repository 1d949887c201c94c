/*
 * Checks that AppData keeps the app session id both in memory and in the "app" preferences file
 * under "app_sessionId", and that clearing removes it from both.
 */
package com.zenveria.android.data.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysarix.utils.util.scheduler.SchedulerProvider;
import com.zenveria.android.data.app.local.AppLocalData;
import com.zenveria.android.data.app.remote.AppRemoteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

    @Test
    public void keepsAndClearsAppSession() {
        // Trampoline runs work scheduled on io on the calling thread, so writes made through it
        // finish before the asserts below read the file.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Wired the way Injection wires accounts: real local and remote singletons, with the
        // shared scheduler provider given to the local one.
        AppData appData = AppData.getInstance(AppLocalData.getInstance(SchedulerProvider.getInstance()),
                AppRemoteData.getInstance());
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app", Context.MODE_PRIVATE);
        appData.setSessionId("s1");
        assertEquals("s1", appData.getSessionId());
        assertEquals("s1", preferences.getString("app_sessionId", null));
        appData.clearSessionId();
        assertNull(appData.getSessionId());
        assertFalse(preferences.contains("app_sessionId"));
    }
}
