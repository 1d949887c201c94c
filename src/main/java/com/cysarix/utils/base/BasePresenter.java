/*
 * Contract with a paired subscribe and unsubscribe call for implementers.
 */
package com.cysarix.utils.base;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
