/*
 * Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge), which no registry here serves:
 * the answer of a handler to the page's call.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
