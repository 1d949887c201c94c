/*
 * Checked exception carrying the original cause, a code fixed at construction and a display
 * message set afterwards; the message is null until setDisplayMessage runs.
 */
package com.zenveria.android.http.exception;

/**
 * 功能：交给订阅者的异常，带错误码和展示信息
 */

public class ApiException extends Exception {
    private final int code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
