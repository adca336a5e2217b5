/*
 * Runs three message screens under Robolectric against StandInServer. Each test builds an
 * activity, waits for its data, taps rows, buttons and dialogs, and then checks both the adapter
 * contents and the parameters StandInServer recorded for the last request of a given name. The
 * server starts once for the class and its record is cleared before every test, so each
 * lastRequest lookup sees only that test's calls. The growth-message test fills the local GreenDAO
 * table instead and checks both what the screen lists and what stays stored.
 */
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

import androidx.fragment.app.DialogFragment;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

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
 * The information list loads from the stand-in, and a tapped item opens its page in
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
        // Without this reset, lastRequest could return a request made by an earlier test in this
        // class, since the server outlives each test.
        StandInServer.clearRequests();
        TeacherLogin.keep();
    }

    @Test
    public void aTappedInformationOpensItsPage() throws Exception {
        InformationMessageActivity activity = Robolectric.buildActivity(InformationMessageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // listEnded turns true only once the footer shows, after a later page came back empty, so
        // the count asserted next is final rather than a first page still growing.
        waitUntil(() -> listEnded(root));
        assertEquals(2, ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter()).getCount());

        // rowOf climbs from the matching title up to the RecyclerView's direct child, because the
        // item listener fires on the row and a click on the bare TextView would not reach it.
        rowOf(findText(root, "青山路实验小学秋季运动会通知")).performClick();
        // getNextStartedActivity hands over and removes the intent the tap started; building the
        // detail screen from that same intent passes on whatever extras the list attached.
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
        // The delete button sits inside the row of message 7401; the row leaves the adapter only
        // once the screen handles the reply, hence the wait on the count.
        rowOf(findText(root, "三年级(1)班体质测试数据已上传")).findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> messages.getCount() == 1);
        assertEquals("7402", messages.getItem(0).id);
        assertEquals("7401", StandInServer.lastRequest("mobileTeacherReadSystemMsg").params.get("ids"));

        // 全部删除 sends the message left, once
        activity.findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> messages.getCount() == 0);
        // Worked case: 7401 was already removed by the single delete, so the confirmed 全部删除 must
        // send just 7402; a value such as 7401,7402 would mean the earlier deletion was sent
        // again.
        assertEquals("7402", StandInServer.lastRequest("mobileTeacherReadSystemMsg").params.get("ids"));
    }

    @Test
    public void growthMessagesLeaveOtherStoredMessagesAndClearOnce() throws Exception {
        String uid = String.valueOf(AppContext.getInstance().getLoginInfoFromDb().getUid());
        ZoneMsgEntityDao dao = GreenDBUtil.getDaoSession().getZoneMsgEntityDao();
        // A null first argument lets GreenDAO assign the row key on insert; the two rows otherwise
        // differ in text, id, time and their last flag.
        dao.insert(new ZoneMsgEntity(null, uid, "2", "王丽华", "李明轩的成长记录收到一条评论", "8801", "2026-12-16 08:30", false, false));
        dao.insert(new ZoneMsgEntity(null, uid, "2", "王丽华", "合唱节活动开始报名", "8802", "2026-12-16 09:00", false, true));
        GrowUpMessageActivity activity = Robolectric.buildActivity(GrowUpMessageActivity.class).setup().get();
        RecyclerArrayAdapter<?> shown = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        // This is read straight after setup with no wait, since the rows come from the local
        // table; only one of the two inserted rows is listed.
        assertEquals(1, shown.getCount());
        // the activity message is not this screen's: it stays stored
        assertEquals(1, dao.queryBuilder().where(ZoneMsgEntityDao.Properties.IsActivity.eq(true)).count());

        // 清除, confirmed: the list empties and a second tap finds nothing to clear
        activity.findViewById(R.id.text_del).performClick();
        // The confirmation is a DialogFragment added under the tag clear. Its transaction and view
        // creation can land after the click returns, and requireView throws while the view is
        // null, so both are awaited.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("clear") != null
                && activity.getSupportFragmentManager().findFragmentByTag("clear").getView() != null);
        TeacherLogin.enableClicks();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("clear")).requireView().findViewById(R.id.tv_right).performClick();
        // This is checked at once after the confirm tap, with no wait, so the list empties within
        // that click.
        assertEquals(0, shown.getCount());
        activity.findViewById(R.id.text_del).performClick();
        // With nothing listed, the same button shows this toast instead of opening the dialog
        // again.
        assertEquals("暂无可清除消息", ShadowToast.getTextOfLatestToast());
    }
}
