/*
 * Drives RegistActivity through sign-up against the StandInServer. It requests a code for the
 * typed number, then has the entered code checked, which reveals the second step. Finally it
 * submits the name and the password typed twice. After each click it lets the main looper run
 * until the toast or visibility change appears, then reads the recorded request to check the
 * parameters the app sent.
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
 * Registering with an SMS code, through RegistActivity's two steps.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once before the class's tests, so the activity's requests are answered and
        // recorded.
        StandInServer.start();
    }

    @Test
    public void theSmsCodeIsRequestedAndCheckedThenTheRegistrationIsSubmitted() throws Exception {
        // Empties the record so each lastRequest below finds only this test's requests.
        StandInServer.clearRequests();
        ActivityController<RegistActivity> controller = Robolectric.buildActivity(RegistActivity.class).setup();
        RegistActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.et_tel_number)).setText("13800000002");
        activity.findViewById(R.id.btn_getyzm).performClick();
        // The code request runs off the main thread; the toast appears only once its answer is
        // handled.
        waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded sms = StandInServer.lastRequest("mobileSendMessage");
        assertEquals("13800000002", sms.params.get("mobile"));
        // Registration sends type "9" for the code, where the reset flow sends "10".
        assertEquals("9", sms.params.get("type"));

        ((EditText) activity.findViewById(R.id.et_yzm)).setText("6188");
        // The second step stays hidden until the code has been checked.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_step_two).getVisibility());
        activity.findViewById(R.id.tv_next).performClick();
        // Becomes visible only after the checkMessageCode answer arrives.
        waitUntil(() -> activity.findViewById(R.id.ll_step_two).getVisibility() == View.VISIBLE);
        assertEquals("6188", StandInServer.lastRequest("checkMessageCode").params.get("code"));

        ((EditText) activity.findViewById(R.id.et_name)).setText("李明");
        ((EditText) activity.findViewById(R.id.et_psw)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_psw2)).setText("abc12345");
        // Both password fields already match, so a single submit goes through.
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded register = StandInServer.lastRequest("shareClassroomRegister");
        assertEquals("13800000002", register.params.get("mobile"));
        assertEquals("李明", register.params.get("name"));
        // The password is sent as the md5 helper's hex digest, not as typed.
        assertEquals(md5("abc12345"), register.params.get("passwd"));
        // Takes the activity through its remaining lifecycle so it is not left resumed after the
        // test.
        controller.pause().stop().destroy();
    }
}
