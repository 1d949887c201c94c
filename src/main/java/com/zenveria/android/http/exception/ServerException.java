/*
 * Unchecked error pairing a server code with its message; the message also goes to
 * RuntimeException, so getMessage and getMsg return the same text.
 */
package com.zenveria.android.http.exception;

/**
 * 功能：服务器返回的错误
 */

public class ServerException extends RuntimeException {
    private final int code;
    private final String msg;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
