/*
 * Passes hand-built OkHttp responses straight to TransactionOkHttpStringHandler.onResponse, with
 * no network involved. It checks which replies reach the listener, and which set
 * BaseApplication.isLogOut and add a prompt to the NetHostActivity the request is tagged with.
 * respond idles the main looper after each reply because the handler delivers results there.
 */
package com.lorlaro.healtht.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlaro.healtht.base.BaseApplication;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

/**
 * The codes 700, 600 and 403 log the user out and never reach the caller; other codes do.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionOkHttpStringHandlerTest {
    private NetHostActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(NetHostActivity.class).setup().get();
    }

    @Test
    public void logoutCodesAreKeptFromTheCallerAndPromptTheUser() throws IOException {
        for (String code : new String[]{"700", "600", "403"}) {
            // isLogOut is static. Resetting it before each code keeps one code's logout from
            // hiding whether the next code sets it.
            BaseApplication.isLogOut = false;
            String reply = respond("{\"code\":" + code + ",\"msg\":\"登录已失效" + code + "\"}");
            assertNull("code " + code + " reached the caller", reply);
            assertTrue("code " + code + " left the user logged in", BaseApplication.isLogOut);
        }
        // For 700 the prompt is fixed text from the handler, not the reply's msg. For 600 and 403
        // the prompt is the msg the reply carried. The list order follows the loop order.
        assertEquals(Arrays.asList("账号或密码错误，请重新登录", "登录已失效600", "登录已失效403"), host.pwChangeMessages);
    }

    @Test
    public void otherCodesReachTheCallerUnchanged() throws IOException {
        // Reset because an earlier test may have left the static flag true.
        BaseApplication.isLogOut = false;
        for (String json : new String[]{"{\"code\":0,\"msg\":\"ok\"}", "{\"code\":1,\"msg\":\"参数错误\"}"}) {
            // The reply reaches the listener unchanged, so it equals the JSON that was sent.
            assertEquals(json, respond(json));
        }
        assertFalse(BaseApplication.isLogOut);
        assertTrue(host.pwChangeMessages.isEmpty());
    }

    /**
     * Feeds one reply for a request tagged with the host activity through the handler and returns
     * what the caller's listener received, or null.
     */
    private String respond(String json) throws IOException {
        final String[] received = new String[1];
        TransactionListener listener = new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                received[0] = response;
            }
        };
        // tag(host) names the activity the handler prompts. The address is never contacted.
        Request request = new Request.Builder().url("http://127.0.0.1:18080/api2/any").tag(host).build();
        // The HTTP status is 200 in every case, so only the code inside the body decides the
        // outcome.
        Response response = new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        new TransactionOkHttpStringHandler(listener).onResponse(response);
        shadowOf(Looper.getMainLooper()).idle();
        return received[0];
    }
}
