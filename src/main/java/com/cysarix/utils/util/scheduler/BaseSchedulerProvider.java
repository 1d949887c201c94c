/*
 * Supplies the background io scheduler and the ui scheduler, neither null.
 */
package com.cysarix.utils.util.scheduler;

import android.support.annotation.NonNull;

import io.reactivex.Scheduler;

/**
 * 线程调度接口
 */
public interface BaseSchedulerProvider {

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
