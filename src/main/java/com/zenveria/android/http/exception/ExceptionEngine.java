/*
 * Turns any Throwable from a request chain into an ApiException that carries a numeric code and a
 * display message. The checks run in order and the first matching type wins: HTTP status errors,
 * server-reported errors, parse failures, refused connections, timeouts and unresolved hosts.
 * Anything else becomes an unknown error. Codes 1000 to 1005 are set here, while server errors
 * keep the code the server sent.
 */
package com.zenveria.android.http.exception;

import com.google.gson.JsonParseException;
import com.cysarix.utils.util.NetworkUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 功能：捕获处理 Http 、Json解析、未知异常
 */

public class ExceptionEngine {


    /**
     * These constants only label the switch cases below; every case reaches the same branch.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        ApiException apiException;
        if (e instanceof HttpException) {  //HTTP错误
            HttpException httpException = (HttpException) e;
            // Every HTTP failure gets code 1003. Because all cases fall through to default, only
            // the message varies, for example status 404 yields "网络错误404".
            apiException = new ApiException(e, 1003);
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                default:
                    apiException.setDisplayMessage("网络错误"+httpException.code());  //均视为网络错误
                    break;
            }
            return apiException;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            //在订阅者中我们可能针对ErrorCode分类处理，因此我们在这个ApiException维护了一个ErrorCode

            final ServerException serverException = (ServerException) e;
            // The server's own return code is kept, so subscribers can branch on it.
            apiException = new ApiException(serverException, serverException.getCode());
            final String msg = serverException.getMsg();
            // A message of 201 characters or more is replaced with a generic text; a message of up
            // to 200 characters is shown as it is.
            if (msg.length() > 200) {
                apiException.setDisplayMessage("服务器异常");
            } else {
                apiException.setDisplayMessage(msg);
            }
            return apiException;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {//解析失败
            apiException = new ApiException(e, 1001);
            apiException.setDisplayMessage("解析错误");            //均视为解析错误
            return apiException;
        } else if (e instanceof ConnectException) {//连接错误
            apiException = new ApiException(e, 1002);
            // A refused connection reads "连接失败" when the device reports a network and asks the
            // user to check the network otherwise; both cases keep code 1002.
            if (NetworkUtils.isConnected()) {
                apiException.setDisplayMessage("连接失败");
            } else {
                apiException.setDisplayMessage("请检查网络是否开启");
            }
            return apiException;
        } else if (e instanceof SocketTimeoutException) {//超时
            apiException = new ApiException(e, 1004);
            apiException.setDisplayMessage("连接超时");
            return apiException;
        } else if (e instanceof UnknownHostException) {//DNS 主机解释失败
            apiException = new ApiException(e, 1005);
            apiException.setDisplayMessage("无法解释主机");
            return apiException;
        } else {
            apiException = new ApiException(e, 1000);
            apiException.setDisplayMessage("未知错误");          //未知错误
            return apiException;
        }
    }
}
