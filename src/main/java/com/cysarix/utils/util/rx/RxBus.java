/*
 * Lazily built singleton around one CompositeDisposable; unSubscribe clears it, disposing
 * everything added while keeping it open for new additions.
 */
package com.cysarix.utils.util.rx;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 事件总线，统一管理订阅
 */
public class RxBus {

    private static volatile RxBus INSTANCE;

    private final CompositeDisposable mDisposable = new CompositeDisposable();

    private RxBus() {
    }

    public static RxBus getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see only a fully
        // constructed instance.
        if (INSTANCE == null) {
            synchronized (RxBus.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RxBus();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 取消全部订阅
     */
    public void unSubscribe() {
        mDisposable.clear();
    }
}
