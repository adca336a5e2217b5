/*
 * Starts the StandInServer once, taps a row in the news list and builds the detail screen from the
 * intent the list started, then checks the URL its WebView loaded. It then reports page starts
 * straight to the screen's WebViewClient and asks the page's user-info bridge, through
 * callGetUserInfo, what login it hands out: an empty JSON object on a foreign host, and the kept
 * account and password on the loaded URL.
 */
package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.rowOf;
import static com.lorlaro.healtht.modules.main.widget.QueqinActivityTest.callGetUserInfo;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.StandInServer;

/** A news item from the news list opens its page, and the login is handed only to the page of that page's host. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdDetailActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Test
    public void aNewsPageGivesTheLoginOnlyToItsOwnHost() throws Exception {
        TeacherLogin.keep();
        // Saved under the "password" key of the app's shared preferences; the last assertion
        // expects this value in the user info.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "password", "secret123");
        ZhongdianListActivity list = Robolectric.buildActivity(ZhongdianListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // The list fills asynchronously from the server, so the row is only looked up once the
        // wait has seen it.
        waitUntil(() -> findText(root, "课间十分钟，远眺护视力") != null);
        rowOf(findText(root, "课间十分钟，远眺护视力")).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        HomeAdDetailActivity page = Robolectric.buildActivity(HomeAdDetailActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.wv_homeAdsDetail);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://127.0.0.1:18080/files/article_vision.html?admin_id=30021&school_id=1001", web.getLastLoadedUrl());

        // Robolectric's WebView loads nothing, so page starts are reported to the client by hand;
        // a host other than the loaded one must get only "{}".
        web.getWebViewClient().onPageStarted(webView, "http://other.example/page", null);
        assertEquals("{}", callGetUserInfo(web));
        // Going back to the loaded URL must give the login again, so the test does not pass just
        // because the bridge always answers empty.
        web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
        String user = callGetUserInfo(web);
        assertTrue(user, user.contains("\"account\":\"teacher01\"") && user.contains("\"password\":\"secret123\""));
    }
}
