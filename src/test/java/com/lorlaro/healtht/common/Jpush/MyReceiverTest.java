/*
 * Sends JPush NOTIFICATION_RECEIVED broadcasts, built by notificationReceived, straight into
 * MyReceiver.onReceive. tapTarget then reads back the posted notification through the shadow
 * NotificationManager and takes the intent saved in its content PendingIntent. Each broadcast
 * carries its own notification id, so tapTarget can find the notification of one push code. setUp
 * keeps a login first, because zone messages are stored under the logged-in user's uid and the
 * pushed page reads the account from that login.
 */
package com.lorlaro.healtht.common.Jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.lorlaro.healtht.PushDetailActivity;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.healtht.modules.DeviceTestSupport;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.modules.main.widget.QueqinActivityTest;
import com.lorlaro.healtht.modules.personal.widget.JkdActivity;
import com.lorlaro.healtht.modules.personal.widget.StudentBindViewPagerActivity;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * A push notification broadcast becomes a notification whose tap opens the screen of its
 * code (1001 the pushed page with its url, 1002 the health beans, 1102 class management, others
 * the main screen); a zone message (code 211) is kept in greenDAO for the logged-in teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The uid queried below, 30021, has to be the one this kept login stores zone messages
        // under.
        DeviceTestSupport.keepLogin();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void pushCodesOpenTheirScreensAndZoneMessagesAreKept() throws Exception {
        MyReceiver receiver = new MyReceiver();
        // Code 1001 carries its page address in "uri". The other codes send an empty uri.
        receiver.onReceive(app, notificationReceived(11, new JSONObject().put("uri", "http://127.0.0.1:18080/files/case_rope.png").put("code", "1001")));
        receiver.onReceive(app, notificationReceived(12, new JSONObject().put("uri", "").put("code", "1002")));
        receiver.onReceive(app, notificationReceived(13, new JSONObject().put("uri", "").put("code", "1102")));
        // The zone message payload goes into the "data" extra as a JSON string, not as a nested
        // object.
        String zoneMsg = new JSONObject().put("type", "2").put("teacher_name", "王丽华").put("content", "李明轩的成长记录收到一条评论")
                .put("evaluation_id", "8801").put("time", "2026-12-16 08:30").toString();
        receiver.onReceive(app, notificationReceived(14, new JSONObject().put("uri", "").put("code", "211").put("data", zoneMsg)));

        Intent detail = tapTarget(11);
        assertEquals(PushDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/files/case_rope.png", detail.getStringExtra("url"));
        assertEquals(JkdActivity.class.getName(), tapTarget(12).getComponent().getClassName());
        assertEquals(StudentBindViewPagerActivity.class.getName(), tapTarget(13).getComponent().getClassName());
        // Code 211 has no screen of its own, so tapping its notification falls back to the main
        // screen.
        assertEquals(MainActivity.class.getName(), tapTarget(14).getComponent().getClassName());

        // Messages are looked up by uid, so exactly one row shows the message was stored once and
        // under the logged-in user.
        List<ZoneMsgEntity> kept = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().queryBuilder()
                .where(ZoneMsgEntityDao.Properties.Uid.eq("30021")).list();
        assertEquals(1, kept.size());
        assertEquals("王丽华", kept.get(0).getTeacher_name());
        assertEquals("李明轩的成长记录收到一条评论", kept.get(0).getContent());
        assertEquals("8801", kept.get(0).getEvaluation_id());
    }

    @Test
    public void thePushedPageGetsTheLoginOnlyOnItsOwnHost() throws Exception {
        // The password kept in shared preferences should appear in the page's getUserInfo answer
        // on the page's own host.
        SharedPreferencesUtils.setParam(app, "password", "secret123");
        new MyReceiver().onReceive(app, notificationReceived(15, new JSONObject().put("uri", "http://127.0.0.1:18080/files/article_vision.html").put("code", "1001")));
        PushDetailActivity page = Robolectric.buildActivity(PushDetailActivity.class, tapTarget(15)).setup().get();
        WebView webView = page.findViewById(R.id.wv_information);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://127.0.0.1:18080/files/article_vision.html", web.getLastLoadedUrl());

        // After a page starts on a foreign host, getUserInfo answers an empty JSON object, so the
        // login is not handed out.
        web.getWebViewClient().onPageStarted(webView, "http://other.example/page", null);
        assertEquals("{}", QueqinActivityTest.callGetUserInfo(web));
        // Starting the pushed address again restores the answer with account and password.
        web.getWebViewClient().onPageStarted(webView, web.getLastLoadedUrl(), null);
        String user = QueqinActivityTest.callGetUserInfo(web);
        // The returned JSON is the assertion message, so a failure shows what the page actually
        // answered.
        assertTrue(user, user.contains("\"account\":\"teacher01\"") && user.contains("\"password\":\"secret123\""));
    }

    private static Intent notificationReceived(int notificationId, JSONObject extras) {
        // These action and extra keys are the names the JPush SDK broadcasts with, and the
        // receiver reads them.
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", notificationId);
        intent.putExtra("cn.jpush.android.ALERT", "您有一条新消息");
        // EXTRA carries the JSON as text, which the receiver parses for uri, code and data.
        intent.putExtra("cn.jpush.android.EXTRA", extras.toString());
        return intent;
    }

    private Intent tapTarget(int notificationId) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is found by the id sent in the broadcast, which shows the receiver
        // posts under the JPush notification id.
        Notification notification = shadowOf(manager).getNotification(notificationId);
        // getSavedIntent returns the intent the PendingIntent would start when the notification is
        // tapped.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
