package com.lorlaro.healtht.modules.personal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * From the settings the teacher changes the password (old, new, again); the stand-in gets the
 * MD5 hashes and the app returns to the login screen with the kept login cleared. Plus the checks
 * that stop a wrong request before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ModPswActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        // This class keeps its login through TeacherLogin and polls with TeacherLogin.waitUntil.
        TeacherLogin.keep();
    }

    @Test
    public void changingThePasswordSendsTheHashesAndReturnsToTheLoginScreen() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_mod_password).performClick();
        // The settings row only queues the start, and the password activity is then built from
        // that Intent.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(ModPswActivity.class.getName(), opened.getComponent().getClassName());

        ModPswActivity activity = Robolectric.buildActivity(ModPswActivity.class, opened).setup().get();
        // The typed old password is compared with this preference, so the two must match for the
        // request to go out.
        SharedPreferencesUtils.setParam(activity, "password", "secret123");
        type(activity, R.id.et_old_psw, "secret123");
        type(activity, R.id.et_psw, "newSecret8");
        type(activity, R.id.et_psw2, "newSecret8");
        activity.findViewById(R.id.tv_submit).performClick();

        // The success path ends by starting LoginActivity, so that queued start marks the request
        // as answered.
        TeacherLogin.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StandInServer.Recorded sent = StandInServer.lastRequest("mobileTeacherResetPassword");
        // All three fields are sent as MD5 hashes of the typed text. The new and repeat fields
        // carry the same hash because the same text was typed in both.
        assertEquals(MD5.getMD5Code("secret123"), sent.params.get("passwd"));
        assertEquals(MD5.getMD5Code("newSecret8"), sent.params.get("new_passwd"));
        assertEquals(MD5.getMD5Code("newSecret8"), sent.params.get("re_passwd"));
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // Afterwards the kept login is gone, and the password reads as an empty string instead of
        // the default x. This means the key was written empty, not removed.
        assertNull(ValueUtils.get("loginInfo", LoginInfo.class));
        assertEquals("", SharedPreferencesUtils.getParam(activity, "password", "x"));
    }

    @Test
    public void aWrongOldPasswordOrAnUnchangedOneIsRefusedBeforeSending() {
        // The activity is built without an Intent, because these checks all run before any
        // request.
        ModPswActivity activity = Robolectric.buildActivity(ModPswActivity.class).setup().get();
        SharedPreferencesUtils.setParam(activity, "password", "secret123");

        // The checks run in a fixed order: empty old password, wrong old password, new password
        // equal to the old one, then empty confirmation. Each later step fills in the field the
        // earlier toast named.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_old_psw, "guess");
        activity.findViewById(R.id.tv_submit).performClick();
        // "guess" does not match the stored secret123, so the screen refuses before sending.
        assertEquals("请输入正确的旧密码", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_old_psw, "secret123");
        type(activity, R.id.et_psw, "secret123");
        activity.findViewById(R.id.tv_submit).performClick();
        // et_psw2 is still empty here, so the same-as-old check must come before the confirmation
        // check.
        assertEquals("新密码不能与旧密码相同", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_psw, "newSecret8");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        // None of the four taps reached the server.
        assertNull(StandInServer.lastRequest("mobileTeacherResetPassword"));
    }

    /**
     * setText alone, with no focus or key events, is what the screen reads from the field on
     * submit.
     */
    private static void type(ModPswActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
