package com.lorlaro.healtht.modules.personal.widget;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.activity.StepDetailActivity;

import com.lorlaro.healtht.modules.main.widget.HomeRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The health bean balance, the daily sign-in and the bean log. */
@RunWith(RobolectricTestRunner.class)
public class JkdActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh request record and a kept login come before each test, so every activity starts
        // with its first request visible to lastRequest.
        StandInServer.clearRequests();
        HomeRun.keepLogin();
    }

    @Test
    public void signInRaisesTheBalanceAndTheLogOpens() throws Exception {
        JkdActivity activity = Robolectric.buildActivity(JkdActivity.class).setup().get();
        // The balance and the three-day streak both come from the first answer, so they are
        // awaited before the sign-in tap.
        waitUntil(() -> text(activity.tv_jkd_num).equals("128"));
        assertEquals("已经连续签到3天，连续签到可获得更多健康豆", text(activity.tv_qiandao_content));

        activity.tv_qiandao.performClick();
        // Signing in raises the balance by 2, from 128 to 130, and the streak text then moves from
        // 3 days to 4.
        waitUntil(() -> text(activity.tv_jkd_num).equals("130"));
        assertNotNull(StandInServer.lastRequest("teacherDaySign"));
        assertEquals("已签到", text(activity.tv_qiandao));
        assertEquals("已经连续签到4天，连续签到可获得更多健康豆", text(activity.tv_qiandao_content));

        // a second tap sends nothing more
        StandInServer.clearRequests();
        activity.tv_qiandao.performClick();
        // The requests were cleared just before, so null here shows that the second tap sent no
        // teacherDaySign call.
        assertNull(StandInServer.lastRequest("teacherDaySign"));

        // a gift opens its own detail page
        activity.gridview_duihuan.performItemClick(null, 0, 0);
        // The gift's detail_url extra must be the address given for that gift in the answer.
        assertEquals("http://127.0.0.1:18080/files/gift_rope.html", shadowOf(activity).getNextStartedActivity().getStringExtra("detail_url"));

        activity.tv_jkd_record.performClick();
        Intent log = shadowOf(activity).getNextStartedActivity();
        ChangeJkdRecordActivity record = Robolectric.buildActivity(ChangeJkdRecordActivity.class, log).setup().get();
        // The test waits for at least 3 entries, not exactly 3, because more pages may still be
        // loading when the first entries arrive.
        waitUntil(() -> record.adapter.getCount() >= 3);
        assertEquals("每日签到", record.adapter.getItem(0).point_name);
        // page 2 is empty: the log keeps its three entries once
        waitUntil(() -> "2".equals(StandInServer.lastRequest("getTeacherJkdLog").params.get("page")));
        // idle() runs the queued main-thread work, so that page 2's answer is applied before the
        // entries are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, record.adapter.getCount());
    }

    @Test
    public void everyDailyTaskRowCanBeTapped() throws Exception {
        JkdActivity activity = Robolectric.buildActivity(JkdActivity.class).setup().get();
        // Waiting on the child count means the seven task rows are both loaded and laid out in the
        // list.
        waitUntil(() -> activity.list_jkd.getChildCount() == 7);

        // the stand-in's dayquestion task has no name on this screen: its 去完成 is tapped without a crash
        TextView unnamed = row(activity, "");
        assertEquals("去完成", text(unnamed));
        // Only the absence of an exception is checked for this tap.
        unnamed.performClick();

        // 每日运动步数 opens the step detail
        row(activity, "每日运动步数").performClick();
        assertEquals(StepDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStepsRowKeepsItsPlainTextInARecycledSignInRow() throws Exception {
        JkdActivity activity = Robolectric.buildActivity(JkdActivity.class).setup().get();
        waitUntil(() -> activity.list_jkd.getChildCount() == 7);
        View signIn = (View) row(activity, "每日签到").getParent();
        // The walk climbs from the name's parent to the direct child of list_jkd, which is the row
        // view the adapter handed out.
        while (signIn.getParent() != activity.list_jkd) {
            signIn = (View) signIn.getParent();
        }
        int steps = 0;
        // This finds the steps row's position by its name. If no row has that name, getChildAt
        // returns null past the end and the loop throws.
        while (!"每日运动步数".equals(text((TextView) activity.list_jkd.getChildAt(steps).findViewById(R.id.tv_name)))) {
            steps++;
        }
        // the list hands the sign-in row's view over for the steps row, as when it scrolls
        View reused = activity.getJKDAdapter.getView(steps, signIn, activity.list_jkd);
        assertNotEquals(Color.parseColor("#F5A623"), ((TextView) reused.findViewById(R.id.tv_jkd)).getCurrentTextColor());
    }

    @Test
    public void theRulesCloseWithTheirButtonAfterTheScreenTurns() throws Exception {
        ActivityController<JkdActivity> controller = Robolectric.buildActivity(JkdActivity.class).setup();
        controller.get().ll_rule.performClick();
        // Idling lets the dialog's fragment transaction commit, so the dialog can be found under
        // the tag rule.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("rule"));

        // turning the screen makes the rules dialog anew, without the screen's listener
        controller.recreate();
        // The restored dialog belongs to the rebuilt activity, so it is looked up again through
        // controller.get().
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rules = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("rule");
        // The confirm button must still close the restored dialog, leaving no fragment under rule
        // once the looper is idle.
        rules.requireView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("rule"));
    }

    /** The action button of the daily task row with this name. */
    private static TextView row(JkdActivity activity, String name) {
        // Rows are matched on the exact text of tv_name, so an empty name finds the blank-named
        // row. The first match wins, and a missing name fails the test.
        for (int i = 0; i < activity.list_jkd.getChildCount(); i++) {
            View row = activity.list_jkd.getChildAt(i);
            if (text((TextView) row.findViewById(R.id.tv_name)).equals(name)) {
                return row.findViewById(R.id.tv_status);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
