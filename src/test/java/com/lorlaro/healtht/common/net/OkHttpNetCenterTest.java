/*
 * Runs OkHttpNetCenter requests against StandInServer. The server starts once for the class and is
 * cleared before each test, so lastRequest only sees the current test's calls. The login goes
 * through LoginPresenterImpl with a NetHostActivity as its view. The test pumps the main looper
 * until that view records a reply or an error. GET requests go through getAndWait, which blocks on
 * a latch until an OkHttp callback fires. md5 recomputes expected hashes with MessageDigest,
 * independently of the app's MD5 helper.
 */
package com.lorlaro.healtht.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorlaro.healtht.common.exception.NetWorkException;
import com.lorlaro.healtht.modules.login.presenter.LoginPresenterImpl;
import com.lorlaro.healtht.modules.login.vo.LoginRequest;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.utils.MD5;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import server.StandInServer;

/**
 * Requests built by OkHttpNetCenter reach the stand-in backend: the login through the presenter
 * and model, and the signature rule of GET requests.
 */
@RunWith(RobolectricTestRunner.class)
public class OkHttpNetCenterTest {
    /**
     * This must equal the salt OkHttpNetCenter appends before hashing, or every signature
     * assertion fails.
     */
    private static final String SALT = "www.sign-salt.example";
    private NetHostActivity host;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // Started once in a static method, so every test in the class shares one server.
        StandInServer.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandInServer.stop();
    }

    @Before
    public void setUp() {
        StandInServer.clearRequests();
        // A fresh host for each test means loginResponse, loginError and the prompts start empty.
        host = Robolectric.buildActivity(NetHostActivity.class).setup().get();
    }

    @Test
    public void loginPostsAccountAndHashedPasswordAndHandsTheParsedReplyToTheView() throws Exception {
        new LoginPresenterImpl(host).login(new LoginRequest(MD5.getMD5Code("secret123"), "teacher01"));
        // The reply comes back off the main thread and reaches the view through the main looper,
        // which Robolectric only runs when idled. The loop therefore idles every 20 ms until a
        // reply, an error or the 10-second limit.
        long end = System.currentTimeMillis() + 10000;
        while (host.loginResponse == null && !host.loginError && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        StandInServer.Recorded request = StandInServer.lastRequest("mobileTeacherLogin");
        // A null here means the loop timed out before the request was recorded.
        assertNotNull("the login never reached the stand-in", request);
        assertEquals("POST", request.method);
        assertEquals("teacher01", request.params.get("account"));
        // The caller hashes the password with MD5.getMD5Code, and the request sends it unchanged.
        // Matching it against md5 also shows both produce the same 32-digit lowercase hex.
        assertEquals(md5("secret123"), request.params.get("passwd"));
        assertEquals("android", request.header("client"));

        assertFalse(host.loginError);
        LoginResponse response = host.loginResponse;
        assertEquals(0, response.code);
        assertEquals("teacher01", response.getData().getAccount());
        assertEquals(30021, response.getData().getUid());
        // Rooms are a map. The parsed reply holds two entries under the key "3".
        assertEquals(2, response.getData().getRooms().get("3").size());
    }

    @Test
    public void getAppendsTheSignatureOfTheParametersInTheirOrder() throws Exception {
        // LinkedHashMap keeps insertion order, and the signed text depends on that order.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("student_id", "7");
        params.put("page", "2");
        getAndWait(URLs.getSchoolStudentInterview, params);
        // Worked example: student_id=7 and page=2 are joined as "student_id=7&page=2" and the salt
        // is appended. The MD5 of that text is added as the last parameter, signature.
        assertEquals("student_id=7&page=2&signature=" + md5("student_id=7&page=2" + SALT),
                StandInServer.lastRequest("getSchoolStudentInterview").query);

        getAndWait(URLs.getTeacherTask, new LinkedHashMap<String, String>());
        // With no parameters, the signed text is the salt alone and the query holds only the
        // signature.
        assertEquals("signature=" + md5(SALT), StandInServer.lastRequest("getTeacherTask").query);
    }

    @Test
    public void getSendsAValueWithAnAmpersandWhole() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keywords", "Tom & Jerry");
        params.put("page", "1");
        getAndWait(URLs.getSchoolStudentInterview, params);
        StandInServer.Recorded sent = StandInServer.lastRequest("getSchoolStudentInterview");
        assertEquals("Tom & Jerry", sent.params.get("keywords"));
        assertEquals("1", sent.params.get("page"));
        // The signature is computed over the raw value, with its ampersand unescaped. The server
        // still reads "Tom & Jerry" as one parameter, so the value was encoded in the query.
        assertEquals(md5("keywords=Tom & Jerry&page=1" + SALT), sent.params.get("signature"));
    }

    @Test
    public void aDownloadWithNoAddressReportsAFailure() {
        final NetWorkException[] failure = new NetWorkException[1];
        // An empty address must not throw. The failure reaches onFailure once the main looper is
        // idled.
        OkHttpNetCenter.getInstance().downloadAsyn("", new TransactionOkHttpDownloadHandler(new TransactionListener() {
            @Override
            public void onFailure(NetWorkException e, Object tag) {
                failure[0] = e;
            }
        }, "song.mp3"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(failure[0]);
    }

    @Test
    public void aProgressDownloadWithNoAddressReportsAnError() {
        final String[] answer = new String[1];
        // The progress handler reports its failure differently, as onSuccess("error").
        OkHttpNetCenter.getInstance().download("", null, new TransactionOkHttpProgressDownloadHandler(new TransactionListener() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }
        }, "app.apk"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error", answer[0]);
    }

    private static void getAndWait(String url, Map<String, String> params) throws InterruptedException {
        // The count is one because either callback ends the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        OkHttpNetCenter.getInstance().get(url, params, new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                latch.countDown();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is closed to release the connection. The test checks only what the
                // server recorded.
                response.body().close();
                latch.countDown();
            }
        });
        // await returns false when 10 seconds pass with no callback.
        assertTrue("no answer from the stand-in", latch.await(10, TimeUnit.SECONDS));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger with signum 1 reads the digest as positive. %032x pads with zeros, so a
        // digest starting with byte 0x0a still yields 32 characters.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
