package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.rowOf;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * L5: the information list loads from the stand-in, and a tapped item opens its page in
 * InformationDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyMessagesTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        TeacherLogin.keep();
    }

    @Test
    public void aTappedInformationOpensItsPage() throws Exception {
        InformationMessageActivity activity = Robolectric.buildActivity(InformationMessageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "青山路实验小学秋季运动会通知") != null);

        rowOf(findText(root, "青山路实验小学秋季运动会通知")).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        InformationDetailActivity page = Robolectric.buildActivity(InformationDetailActivity.class, detail).setup().get();
        assertEquals("http://127.0.0.1:18080/files/info_7301.html",
                shadowOf((WebView) page.findViewById(R.id.wv_information_detail)).getLastLoadedUrl());
    }
}
