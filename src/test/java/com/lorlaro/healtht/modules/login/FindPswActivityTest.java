/*
 * Drives FindPswActivity through a password reset against the StandInServer. It requests a code
 * for the typed number, then has the code checked, which reveals the second step. A submit with
 * one password field is refused, and the final submit resets the password. Each stage clicks a
 * button, lets the main looper run until the expected toast or view change appears, then reads the
 * recorded request to check what the app sent.
 */
package com.lorlaro.healtht.modules.login;

import static com.lorlaro.healtht.modules.login.LoginActivityTest.md5;
import static com.lorlaro.healtht.modules.login.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.lorlaro.healtht.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Resetting a password with an SMS code, through FindPswActivity's two steps.
 */
@RunWith(RobolectricTestRunner.class)
public class FindPswActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once before the class's tests, so every request the activity makes is answered
        // and recorded.
        StandInServer.start();
    }

    @Test
    public void theSmsCodeIsRequestedAndCheckedThenTheNewPasswordIsSubmitted() throws Exception {
        // Empties the record so each lastRequest below can only find requests sent during this
        // test.
        StandInServer.clearRequests();
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        ActivityController<FindPswActivity> controller = Robolectric.buildActivity(FindPswActivity.class).setup();
        FindPswActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.et_tel_number)).setText("13800000001");
        activity.findViewById(R.id.btn_getyzm).performClick();
        // The code request runs off the main thread, so the test waits for the toast that follows
        // its answer instead of checking right after the click.
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded sms = StandInServer.lastRequest("mobileSendMessage");
        assertEquals("13800000001", sms.params.get("mobile"));
        // The reset flow sends type "10", where registration sends "9" for the same request.
        assertEquals("10", sms.params.get("type"));

        ((EditText) activity.findViewById(R.id.et_yzm)).setText("4302");
        // Before the code is checked the second step is hidden, so the password fields can't be
        // reached yet.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_step_two).getVisibility());
        activity.findViewById(R.id.tv_next).performClick();
        // The step only becomes visible once the checkMessageCode answer has come back.
        waitUntil(() -> activity.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        assertEquals("4302", StandInServer.lastRequest("checkMessageCode").params.get("code"));

        ((EditText) activity.findViewById(R.id.et_psw)).setText("newpass88");
        activity.findViewById(R.id.tv_submit).performClick();
        // With only the first password filled, the submit stops at this prompt, and the following
        // lines fill the second field before trying again.
        waitUntil(() -> "请再次输入密码".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_psw2)).setText("newpass88");
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded reset = StandInServer.lastRequest("shareClassroomResetPasswd");
        assertEquals("13800000001", reset.params.get("mobile"));
        // The new password travels as the md5 helper's 32-digit hex digest, not as typed.
        assertEquals(md5("newpass88"), reset.params.get("new_passwd"));
        // Runs the rest of the lifecycle so the activity is torn down rather than left resumed
        // after the test.
        controller.pause().stop().destroy();
    }
}
