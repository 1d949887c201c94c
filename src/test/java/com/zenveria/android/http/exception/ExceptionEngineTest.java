/*
 * Pins two pieces of the HTTP result handling. HttpResultFunc must turn each kind of failure into
 * an ApiException with a fixed code and display text while keeping the original throwable as its
 * cause; ServerResultFunc must pass results with return code 0 or 1 through unchanged and throw a
 * ServerException carrying code and message for anything else.
 */
package com.zenveria.android.http.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.cysarix.utils.base.BaseResult;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ExceptionEngineTest {

    private static void assertMapped(Throwable e, int code, String message) throws Exception {
        // apply returns an Observable that fails; test() subscribes and records the error, which
        // is cast to ApiException.
        ApiException apiException = (ApiException) new HttpResultFunc<String>().apply(e).test().errors().get(0);
        assertEquals(code, apiException.getCode());
        assertEquals(message, apiException.getDisplayMessage());
        assertSame(e, apiException.getCause());
    }

    @Test
    public void mapsEachKindOfFailure() throws Exception {
        // Retrofit's HttpException maps to 1003, with the HTTP status appended to the text.
        assertMapped(new HttpException(Response.error(404, ResponseBody.create(null, ""))), 1003, "网络错误404");
        // A server error keeps its own code and message.
        assertMapped(new ServerException(7, "余额不足"), 7, "余额不足");
        // A 201-character server message is swapped for a generic text while the server code
        // stays.
        assertMapped(new ServerException(7, new String(new char[201]).replace('\0', 'x')), 7, "服务器异常");
        assertMapped(new JsonParseException("bad"), 1001, "解析错误");
        assertMapped(new ConnectException(), 1002, "连接失败");
        assertMapped(new SocketTimeoutException(), 1004, "连接超时");
        assertMapped(new UnknownHostException(), 1005, "无法解释主机");
        // Anything unrecognised falls back to 1000.
        assertMapped(new IllegalStateException(), 1000, "未知错误");
    }

    @Test
    public void connectFailureWhileOfflineAsksForNetwork() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what NetworkUtils.isConnected treats as offline; the same
        // ConnectException keeps 1002 but now gets a text asking the user to check the network.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertMapped(new ConnectException(), 1002, "请检查网络是否开启");
    }

    @Test
    public void serverResultPassesOnlyCodesZeroAndOne() throws Exception {
        ServerResultFunc<String> func = new ServerResultFunc<>();
        // Both success codes must return the very same object, not a copy.
        for (int code : new int[]{0, 1}) {
            BaseResult<String> result = new BaseResult<>();
            result.setReturnCode(code);
            assertSame(result, func.apply(result));
        }
        BaseResult<String> failed = new BaseResult<>();
        failed.setReturnCode(2);
        failed.setMessage("会话过期");
        try {
            func.apply(failed);
            fail();
        } catch (ServerException e) {
            assertEquals(2, e.getCode());
            assertEquals("会话过期", e.getMsg());
        }
    }
}
