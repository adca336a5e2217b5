package com.lorlaro.healtht.modules.personal.widget;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.health.activity.HealthExponentDetailViewPagerActivity;
import com.lorlaro.healtht.modules.health.fragment.HealthExponentAnalyzeFragment;
import com.lorlaro.healtht.modules.health.fragment.PhyscialExponentFragment;
import com.lorlaro.healtht.modules.main.widget.HomeRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The school's class health index grid and one class's analysis, with its 体质分析 page. */
@RunWith(RobolectricTestRunner.class)
public class ClassHealthZhishuViewPagerActivityTest {

    /**
     * Runs once before any test of the class, so the server is up before an activity sends its
     * first request.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing here means that lastRequest, and any null check on it, reflects only the calls
        // made by the current test.
        StandInServer.clearRequests();
        HomeRun.keepLogin();
    }

    @Test
    public void indexGridShowsTheSchoolScoresAndOpensTheClassAnalysis() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its first
        // request is already out when the checks begin.
        ClassHealthZhishuViewPagerActivity activity = Robolectric.buildActivity(ClassHealthZhishuViewPagerActivity.class).setup().get();
        // the school's scores in the summary card above the class grid
        View summary = activity.findViewById(R.id.rl_bg);
        TextView score = summary.findViewById(R.id.tv_score);
        // Only the total score is polled, and the two partial scores are then read without
        // waiting, so all three must be filled from the same answer.
        waitUntil(() -> text(score).equals("84.4"));
        assertEquals("79.4", text((TextView) summary.findViewById(R.id.tv_tizhi_score)));
        assertEquals("31.7", text((TextView) summary.findViewById(R.id.tv_jinshi_score)));
        GridView grid = activity.findViewById(R.id.grid_view);
        // With no grade picked, the whole school lists four classes.
        assertEquals(4, grid.getAdapter().getCount());

        // tapping the first class opens its analysis with the record ids of the answer
        grid.performItemClick(null, 0, 0);
        // getNextStartedActivity also takes the Intent off the shadow's queue, so a second call
        // would return the next start or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthExponentDetailViewPagerActivity.class.getName(), next.getComponent().getClassName());
        // The ids travel in a nested Bundle under the key "bundle", not as top-level extras, and
        // the third test builds the same shape by hand.
        Bundle bundle = next.getBundleExtra("bundle");
        assertEquals(301, bundle.getInt("room_id"));
        assertEquals(800, bundle.getInt("record_id"));
        // The sports record id is a separate id from the health record id, and it is the one sent
        // later to roomSportsAnalysis, which is checked below as "850".
        assertEquals(850, bundle.getInt("sports_record_id"));

        // The detail screen is built from the captured Intent, so it reads the same bundle that
        // the grid tap put there.
        HealthExponentDetailViewPagerActivity detail = Robolectric.buildActivity(HealthExponentDetailViewPagerActivity.class, next).setup().get();
        TextView total = detail.findViewById(R.id.tv_totle);
        // The head count comes from the schoolRoomHealthScoreDetailNew answer, whose room_id is
        // checked next.
        waitUntil(() -> total != null && text(total).equals("（总人数：42人）"));
        assertEquals("301", StandInServer.lastRequest("schoolRoomHealthScoreDetailNew").params.get("room_id"));

        // the 体质分析 page (its tab sets the pager there): each level of a sport, all, boys and girls
        ((ViewPager) detail.findViewById(R.id.review_viewpager)).setCurrentItem(3);
        // The page is found among the attached fragments by type, not by tag, and if none matches,
        // physique stays null and the next lookup throws.
        View physique = null;
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof PhyscialExponentFragment) {
                physique = page.getView();
            }
        }
        RecyclerView rows = physique.findViewById(R.id.recyclerview);
        // The eight rows come from the roomSportsAnalysis answer, which is asked for with the
        // sports record id, not the health record id.
        waitUntil(() -> rows.getAdapter().getItemCount() == 8);
        assertEquals("850", StandInServer.lastRequest("roomSportsAnalysis").params.get("record_id"));
        // the flip button names the list view and turns the charts into the list of levels, in its place
        TextView flip = physique.findViewById(R.id.tv_change_view);
        assertEquals("列表视图", text(flip));
        View charts = physique.findViewById(R.id.listview);
        // Charts and rows share the fl_parent container, which lets the flip swap one for the
        // other in the same place.
        assertEquals(physique.findViewById(R.id.fl_parent), charts.getParent());
        assertEquals(charts.getParent(), rows.getParent());
        flip.performClick();
        // Both full alpha and isShown are awaited, because isShown also needs every ancestor to be
        // visible.
        waitUntil(() -> rows.getAlpha() == 1f && rows.isShown());
        assertEquals("图表视图", text(flip));
        assertEquals(View.INVISIBLE, charts.getVisibility());
        View page = physique;
        // The page is measured and laid out at 1080x1920 by hand, so that rows are bound and have
        // a size. Without this, findViewHolderForAdapterPosition has no row to return and the
        // height check cannot pass.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        View excellent = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(excellent.getHeight() > 0);
        assertEquals("一分钟跳绳", text((TextView) excellent.findViewById(R.id.tv_project_name)));
        // The total cell shows a count followed by its share of the class: 19 of 42 pupils gives
        // 45.2%, and 9 boys plus 10 girls make the 19.
        assertEquals("19(45.2%)", text((TextView) excellent.findViewById(R.id.tv_item_physical_totle)));
        assertEquals("9", text((TextView) excellent.findViewById(R.id.tv_item_physical_boy)));
        assertEquals("10", text((TextView) excellent.findViewById(R.id.tv_item_physical_girl)));

        // 体质报告 lists the physical test records with their dates (given in seconds)
        detail.findViewById(R.id.tv_report).performClick();
        // The lambda polls until the fragment under the tag sport_record is both added and has a
        // view, because a fragment transaction is not applied at once.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("sport_record") != null
                && detail.getSupportFragmentManager().findFragmentByTag("sport_record").getView() != null);
        View records = detail.getSupportFragmentManager().findFragmentByTag("sport_record").getView();
        // EasyRecyclerView wraps the real RecyclerView, and the adapter and view holders are read
        // from that inner view.
        RecyclerView recordRows = ((EasyRecyclerView) records.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> recordRows.getAdapter().getItemCount() == 2);
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 1920);
        // The first record's time cell shows its start and end days, each as year-month-day,
        // joined by a tilde.
        assertEquals("时间：2026-10-08~2026-11-10", text((TextView) recordRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)));
    }

    @Test
    public void aPickedGradeShowsItsOwnClassesEachOpeningItsOwnAnalysis() throws Exception {
        ClassHealthZhishuViewPagerActivity activity = Robolectric.buildActivity(ClassHealthZhishuViewPagerActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_view);
        // The test waits for the school's four classes first, so the grade pick below replaces a
        // loaded grid instead of racing the first answer.
        waitUntil(() -> grid.getAdapter().getCount() == 4);
        // 选择年级 三年级: its two classes and its own scores
        activity.findViewById(R.id.ll_fliter).performClick();
        // The picker is a popup window, taken as the latest one the application has shown.
        SelectPopupWindow picker = (SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) ((ViewGroup) picker.getContentView().findViewById(R.id.ll_content)).getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        // Confirming the pick sends getRoomVarAnalysisIndex with the picked grade, which is
        // checked next as "3".
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> grid.getAdapter().getCount() == 2);
        assertEquals("3", StandInServer.lastRequest("getRoomVarAnalysisIndex").params.get("grade"));
        assertEquals("三年级(2)班", text((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.tv_class)));
        // The summary card now shows the picked grade's own score, which replaces the school's
        // 84.4.
        assertEquals("86.3", text((TextView) activity.findViewById(R.id.rl_bg).findViewById(R.id.tv_score)));

        // 三年级(2)班 opens its own analysis (taps within a second of the last are dropped)
        waitUntil(() -> grid.performItemClick(null, 1, 1) && shadowOf(activity).peekNextStartedActivity() != null);
        HealthExponentDetailViewPagerActivity detail = Robolectric.buildActivity(HealthExponentDetailViewPagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView total = detail.findViewById(R.id.tv_totle);
        waitUntil(() -> total != null && text(total).equals("（总人数：40人）"));
        // Here room 302 is sent, unlike the first test's 301, so each class opens its own room.
        assertEquals("302", StandInServer.lastRequest("schoolRoomHealthScoreDetailNew").params.get("room_id"));
    }

    @Test
    public void aRecordWithoutSurveySharesStillShowsItsHealthAnalysis() throws Exception {
        // record 809 answers the class analysis without analysis_survey (the circle's shares)
        Bundle bundle = new Bundle();
        // The room and the sports record are the same as in the first test, and only the health
        // record id is changed to 809.
        bundle.putInt("room_id", 301);
        bundle.putInt("record_id", 809);
        bundle.putInt("sports_record_id", 850);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthExponentDetailViewPagerActivity.class).putExtra("bundle", bundle);
        HealthExponentDetailViewPagerActivity detail = Robolectric.buildActivity(HealthExponentDetailViewPagerActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.review_viewpager)).setCurrentItem(1);
        View analysis = null;
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof HealthExponentAnalyzeFragment) {
                analysis = page.getView();
            }
        }
        RecyclerView charts = analysis.findViewById(R.id.listview);
        RecyclerView advice = analysis.findViewById(R.id.recyclerview);
        // Two chart items must show, and the advice list and the ll_all block must still show even
        // though this answer has no survey shares.
        waitUntil(() -> charts.getAdapter().getItemCount() == 2);
        // The record_id 809 in the request shows that the answer rendered is this record's own.
        assertEquals("809", StandInServer.lastRequest("schoolRoomHealthScoreDetailNew").params.get("record_id"));
        assertEquals(4, advice.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, analysis.findViewById(R.id.ll_all).getVisibility());
    }
}
