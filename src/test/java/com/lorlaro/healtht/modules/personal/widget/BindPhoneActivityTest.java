/*
 * Walks the phone binding from the settings screen: the number is sent for an SMS code, then the
 * number and code are sent to bind, after which a reward dialog shows and the kept LoginInfo holds
 * the new number. A second test checks that an empty number stops the code request with a toast.
 * setUp clears recorded requests and keeps the login before each test.
 */
package com.lorlaro.healtht.modules.personal.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * From the settings teacher01 binds a new phone number with the SMS code; the stand-in gets
 * both requests, the reward shows and the kept login holds the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Starts the server once for the class.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing first lets the empty-number test assert that no SMS request was recorded.
        StandInServer.clearRequests();
        // The kept login supplies the prefilled number and the uid sent with the SMS request.
        TeacherLogin.keep();
    }

    @Test
    public void anSmsCodeBindsTheNewNumberAndTheLoginKeepsIt() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_bind_phone).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), opened.getComponent().getClassName());

        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class, opened).setup().get();
        EditText phone = activity.findViewById(R.id.et_tel_number);
        // The number field is prefilled from the kept login, and bind stays disabled until a code
        // is typed.
        assertEquals("13800000001", phone.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_bind).isEnabled());

        phone.setText("13900000002");
        activity.findViewById(R.id.btn_getyzm).performClick();
        // The SMS request is sent asynchronously; its success toast marks that it has returned.
        TeacherLogin.waitUntil(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded sms = StandInServer.lastRequest("mobileSendMessage");
        assertEquals("13900000002", sms.params.get("mobile"));
        assertEquals("11", sms.params.get("type"));
        // The uid is the logged-in teacher's id.
        assertEquals("30021", sms.params.get("uid"));

        ((EditText) activity.findViewById(R.id.et_yzm)).setText("246810");
        // Typing a code enables bind.
        assertTrue(activity.findViewById(R.id.tv_bind).isEnabled());
        activity.findViewById(R.id.tv_bind).performClick();
        // Waits for the reward dialog, shown after the bind request succeeds.
        TeacherLogin.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.text_title) != null);

        StandInServer.Recorded bind = StandInServer.lastRequest("bindTeacherPhone");
        assertEquals("13900000002", bind.params.get("phone"));
        assertEquals("246810", bind.params.get("code"));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("验证手机号成功", ((TextView) reward.findViewById(R.id.text_title)).getText().toString());
        assertEquals("+5健康豆", ((TextView) reward.findViewById(R.id.text_content)).getText().toString());
        // The kept login is updated with the new phone and its bind flag after binding.
        LoginInfo kept = ValueUtils.get("loginInfo", LoginInfo.class);
        assertEquals("13900000002", kept.getPhone());
        assertEquals(1, kept.getIs_bind_phone());
    }

    @Test
    public void anEmptyNumberOrCodeIsAskedForBeforeSending() throws Exception {
        // Built without an Intent; the field is cleared so the number is empty when the button is
        // pressed.
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_tel_number)).setText("");
        activity.findViewById(R.id.btn_getyzm).performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // No SMS request is recorded, so the empty check happens before sending.
        assertNull(StandInServer.lastRequest("mobileSendMessage"));
    }
}
