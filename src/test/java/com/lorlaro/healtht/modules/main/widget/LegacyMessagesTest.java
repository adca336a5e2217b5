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
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;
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
 * InformationDetailActivity; a deleted system message leaves the list.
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

    @Test
    public void aDeletedSystemMessageLeavesTheList() throws Exception {
        TeacherLogin.enableClicks();
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级(1)班体质测试数据已上传") != null);

        RecyclerArrayAdapter<SystemMessageBean> messages = (RecyclerArrayAdapter<SystemMessageBean>)
                ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        rowOf(findText(root, "三年级(1)班体质测试数据已上传")).findViewById(R.id.btnDelete).performClick();
        // The stand-in answers every next page with page 1's two rows (7401, 7402), so however many
        // pages the list has loaded, it holds one 7402 more than 7401 once the tapped row is gone.
        waitUntil(() -> rows(messages, "7402") - rows(messages, "7401") == 1);
        assertEquals("7401", StandInServer.lastRequest("mobileTeacherReadSystemMsg").params.get("ids"));
    }

    private static int rows(RecyclerArrayAdapter<SystemMessageBean> messages, String id) {
        int n = 0;
        for (SystemMessageBean message : messages.getAllData()) {
            n += message.id.equals(id) ? 1 : 0;
        }
        return n;
    }
}
