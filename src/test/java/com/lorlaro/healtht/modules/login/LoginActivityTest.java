/*
 * Tests LoginActivity against the StandInServer. Each test opens the screen, accepts the privacy
 * dialog, fills the fields and taps login. The first test checks the hashed login request, the
 * follow-up task fetch, the kept LoginInfo and the stored consent flag. The second walks the local
 * validation toasts, then binds a server on the same address that answers every call with an
 * error. The waitUntil and md5 helpers are shared with the other login tests through static
 * imports.
 */
package com.lorlaro.healtht.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.ValueUtils;
import com.sun.net.httpserver.HttpServer;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * The teacher logs in on LoginActivity after agreeing to the privacy policy; plus the
 * messages for empty fields, missing consent and a login the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the class; each test relies on it answering the login and task
        // requests.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test. It empties the request record and logs out, so no LoginInfo from
        // an earlier test is kept; the null check on loginInfo after a refused login depends on
        // this.
        StandInServer.clearRequests();
        AppContext.getInstance().logout();
        TeacherLogin.enableClicks();
    }

    @Test
    public void loginSendsTheHashedPasswordKeepsTheLoginFetchesTheTaskAndOpensTheMainScreen() throws Exception {
        LoginActivity activity = openAndAgreeToThePolicy();
        type(activity, R.id.et_name, "teacher01");
        type(activity, R.id.et_password, "secret123");
        // Ticks the consent box; without it the login stops at the consent toast, as the second
        // test shows.
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.tv_login).performClick();

        // peek leaves the intent queued, so the getNextStartedActivity on the next line still
        // returns it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandInServer.Recorded login = StandInServer.lastRequest("mobileTeacherLogin");
        assertEquals("teacher01", login.params.get("account"));
        assertEquals(md5("secret123"), login.params.get("passwd"));
        assertNotNull("the teacher's task was not fetched", StandInServer.lastRequest("getTeacherTask"));
        LoginInfo kept = ValueUtils.get("loginInfo", LoginInfo.class);
        assertEquals("teacher01", kept.getAccount());
        // 30021 is typed nowhere in the test, so it can only have come from the login answer,
        // showing the response was kept.
        assertEquals(30021, kept.getUid());
        // Read with a default of true, so false proves agreeing to the policy wrote the flag.
        assertFalse((Boolean) SharedPreferencesUtils.getParam(activity, "SHOW_PRIVACY_POLICY_TEMP", true));
    }

    @Test
    public void emptyFieldsMissingConsentAndARefusedLoginShowTheAppsMessages() throws Exception {
        LoginActivity activity = openAndAgreeToThePolicy();
        activity.findViewById(R.id.tv_login).performClick();
        // No wait is needed: these checks are decided during the click itself, before any request.
        assertEquals("请输入帐号/绑定手机号", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_name, "teacher01");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_password, "wrong");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals("请勾选并阅读隐私政策", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the server.
        assertNull(StandInServer.lastRequest("mobileTeacherLogin"));

        // a backend that refuses every login
        StandInServer.stop();
        // StandInServer was stopped just above so its HOST and PORT are free for this server to
        // bind, which makes the app's calls land here.
        HttpServer refusing = HttpServer.create(new InetSocketAddress(StandInServer.HOST, StandInServer.PORT), 0);
        refusing.createContext("/api2/", exchange -> {
            // Every path under /api2/ gets this same body: code 1 and a message, which the app
            // shows in its dialog.
            byte[] body = "{\"code\":1,\"msg\":\"账号或密码错误\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        refusing.start();
        try {
            // This is the first tap on the consent box in this test, so the login now passes the
            // consent check and reaches the server.
            activity.findViewById(R.id.iv_check).performClick();
            activity.findViewById(R.id.tv_login).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.text_content) != null);
        } finally {
            // In finally, so StandInServer is restarted even when the wait times out, and later
            // tests still find it.
            refusing.stop(0);
            StandInServer.start();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号或密码错误", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        // A refused login starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing was kept either; setUp's logout guarantees no value is left from the earlier
        // test.
        assertNull(ValueUtils.get("loginInfo", LoginInfo.class));
    }

    /** Opens the login screen as the intro does and taps the consent dialog's agree button. */
    private static LoginActivity openAndAgreeToThePolicy() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Idling runs the posted work that shows the "policy" dialog; without it findFragmentByTag
        // finds nothing and the click below fails on null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment policy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("policy");
        policy.requireView().findViewById(R.id.tv_confirm).performClick();
        // Idles again so the dialog's dismissal is processed before the test types.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void type(LoginActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the main looper run (and its clock move) until the condition holds, for up to ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves Robolectric's clock and runs due main-looper work, including delayed
            // posts. The real sleep gives network threads time to deliver answers. Each pass takes
            // at least 20 ms of wall time, so the loop stops after about ten seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Checked once more after the loop: a condition that became true on the last pass still
        // passes, and a timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, ...) reads the digest as a positive number, and %032x pads it to 32 digits
        // with zeros. So a digest whose first byte is 0x0f prints as "0f..." rather than losing
        // its leading zero.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
