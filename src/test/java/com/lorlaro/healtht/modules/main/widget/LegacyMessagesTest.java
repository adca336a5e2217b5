package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.listEnded;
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
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * L5: the information list loads from the stand-in, and a tapped item opens its page in
 * InformationDetailActivity; a deleted system message leaves the list, and 全部删除 sends the rest once.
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
        waitUntil(() -> listEnded(root));
        assertEquals(2, ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter()).getCount());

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
        waitUntil(() -> listEnded(root));

        RecyclerArrayAdapter<SystemMessageBean> messages = (RecyclerArrayAdapter<SystemMessageBean>)
                ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        assertEquals(2, messages.getCount()); // 7401 and 7402, each once
        rowOf(findText(root, "三年级(1)班体质测试数据已上传")).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> messages.getCount() == 1);
        assertEquals("7402", messages.getItem(0).id);
        assertEquals("7401", StandInServer.lastRequest("mobileTeacherReadSystemMsg").params.get("ids"));

        // 全部删除 sends the message left, once
        activity.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> messages.getCount() == 0);
        assertEquals("7402", StandInServer.lastRequest("mobileTeacherReadSystemMsg").params.get("ids"));
    }
}
