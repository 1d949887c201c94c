/*
 * Mutable holder for one response, made of a numeric return code, a message, a session id and a
 * payload of type T. The no-argument constructor and the setters fill it field by field, and unset
 * fields stay 0 or null.
 */
package com.cysarix.utils.base;

public class BaseResult<T> {

    private int returnCode;
    private String message;
    private String sessionId;
    private T result;

    public BaseResult() {

    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
