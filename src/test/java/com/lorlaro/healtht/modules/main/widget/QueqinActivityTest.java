/*
 * Checks the web pages behind the absence and morning-check screens: the address each screen
 * loads, and what its JavaScript bridge returns. The bridge's answer depends on the most recent
 * page started in the WebView, so the tests call onPageStarted for a foreign and then for the
 * page's own address before reading it. Without a kept login the absence screens are expected to
 * finish right after creation.
 */
package com.lorlaro.healtht.modules.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

/**
 * The absence and morning-check pages load the addresses their screens build for the kept
 * teacher, and the login is handed only to the page of that address's host.
 */
@RunWith(RobolectricTestRunner.class)
public class QueqinActivityTest {

    /**
     * Calls the bridge object registered under "getUserInfo" by reflection; setAccessible lets
     * invoke work even when the bridge's class is not public, as with an anonymous or inner class.
     */
    public static String callGetUserInfo(ShadowWebView web) throws Exception {
        Object bridge = web.getJavascriptInterface("getUserInfo");
        Method method = bridge.getClass().getMethod("getUserInfo");
        method.setAccessible(true);
        return (String) method.invoke(bridge);
    }

    @Test
    public void theAbsencePageLoadsItsAddressAndGivesTheLoginOnlyToItsOwnHost() throws Exception {
        TeacherLogin.keep();
        // The password is stored where the page builder reads it, so it can show up in the user
        // info below.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "password", "secret123");
        QueqinActivity activity = Robolectric.buildActivity(QueqinActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.wv_homeAdsDetail);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://app.example/absence/index?is_app=1&type=2&admin_id=30021&school_id=1001", web.getLastLoadedUrl());

        // A page from another host gets an empty JSON object, so nothing of the login leaks to it.
        web.getWebViewClient().onPageStarted(webView, "http://other.example/page", null);
        assertEquals("{}", callGetUserInfo(web));
        // Starting the page's own address again switches the bridge back to returning the full
        // login, with uid equal to the admin_id in the loaded address.
        web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
        String user = callGetUserInfo(web);
        assertTrue(user, user.contains("\"uid\":30021") && user.contains("\"account\":\"teacher01\"")
                && user.contains("\"password\":\"secret123\"") && user.contains("\"apptype\":\"teacher\""));

        activity.findViewById(R.id.iv_fliter).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueqinFliterActivity.class.getName(), records.getComponent().getClassName());
        // Building from the recorded intent keeps whatever extras the absence screen passed, and
        // the record page's address must carry the same admin and school ids.
        QueqinFliterActivity recordPage = Robolectric.buildActivity(QueqinFliterActivity.class, records).setup().get();
        assertEquals("http://h5.example/absence/absence_record?is_app=1&admin_id=30021&school_id=1001",
                shadowOf((WebView) recordPage.findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl());
    }

    @Test
    public void withoutAKeptLoginTheAbsencePagesCloseInsteadOfCrashing() {
        // Logging out leaves no kept login, the case in which both screens should finish instead
        // of throwing.
        AppContext.getInstance().logout();
        assertTrue(Robolectric.buildActivity(QueqinActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(QueqinFliterActivity.class).setup().get().isFinishing());
    }

    @Test
    public void theMorningCheckPageIsBuiltForTheStudentAClassOpensItWith() throws Exception {
        TeacherLogin.keep();
        Bundle bundle = new Bundle();
        // The student_id from the bundle is appended to the morning-check address as its last
        // parameter.
        bundle.putInt("student_id", 5003);
        bundle.putString("student_name", "陈浩然");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentUploadHealthWebActivity.class).putExtra("bundle", bundle);
        StudentUploadHealthWebActivity activity = Robolectric.buildActivity(StudentUploadHealthWebActivity.class, intent).setup().get();
        assertEquals("http://mobile.schoolhealth.example/absence/morningcheck?is_app=1&type=2&admin_id=30021&school_id=1001&student_id=5003",
                shadowOf((WebView) activity.findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl());
    }
}
