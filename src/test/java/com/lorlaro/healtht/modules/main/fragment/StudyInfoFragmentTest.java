package com.lorlaro.healtht.modules.main.fragment;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.bean.ActivityingListBean;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.widget.ArtistSayingActivity;
import com.lorlaro.healtht.modules.main.widget.AttendanceActivity;
import com.lorlaro.healtht.modules.main.widget.GrowUpRecordActivity;
import com.lorlaro.healtht.modules.main.widget.TrackRecordActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * L3: the study-info hub lists the stand-in's good activities, and its first entry opens the
 * attendance list for a teacher with classes; its growth records, learning track and artists'
 * talks show the stand-in's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyInfoFragmentTest {

    /** Holds the hub the way a tab would, as nothing in today's app opens it. */
    public static class HubHostActivity extends BaseActivity {
        private final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initContentView() {
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        @Override
        public void initPresenter() {
        }

        @Override
        protected void initView() {
            super.initView();
            getSupportFragmentManager().beginTransaction().add(containerId, new StudyInfoFragment()).commitNow();
        }
    }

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
    public void hubListsTheStandInsActivitiesAndOpensAttendance() throws Exception {
        HubHostActivity host = Robolectric.buildActivity(HubHostActivity.class).setup().get();
        ListView activities = host.findViewById(R.id.lv_good_activity);
        waitUntil(() -> activities.getAdapter().getCount() == 2);
        assertEquals("三年级(1)班合唱展示", ((ActivityingListBean) activities.getAdapter().getItem(0)).getContent());

        GridView grid = host.findViewById(R.id.grid_view);
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent attendance = shadowOf(host).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), attendance.getComponent().getClassName());
        assertTrue(StandInServer.lastRequest("mobileTeacherHomeInfo") != null);
    }

    @Test
    public void growthRecordsListTheFirstClassesStudents() throws Exception {
        GrowUpRecordActivity records = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
        EasyRecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount() == 3);
        assertEquals("三年级(1)班", ((TextView) records.findViewById(R.id.tv_growup_record_list_grade)).getText().toString());
        assertEquals("2026-2027学年", ((TextView) records.findViewById(R.id.tv_growup_record_list_seme)).getText().toString());
    }

    @Test
    public void theLearningTrackShowsTheYearsBandsAndGrades() throws Exception {
        TrackRecordActivity track = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        EasyRecyclerView grades = track.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) grades.getRecyclerView().getAdapter()).getCount() == 2);
        assertEquals("38.1%", ((TextView) track.findViewById(R.id.tv_well_percent)).getText().toString());
        // the grade table has room in the scrolled page, with its rows laid out
        View screen = track.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View first = grades.getRecyclerView().getLayoutManager().findViewByPosition(0);
        assertTrue(first != null && first.getHeight() > 0);
        assertEquals("三年级上", ((TextView) first.findViewById(R.id.tv_item_track_record_grade)).getText().toString());
    }

    @Test
    public void theArtistsTalksListTheStandInsTalks() throws Exception {
        ArtistSayingActivity talks = Robolectric.buildActivity(ArtistSayingActivity.class).setup().get();
        EasyRecyclerView list = talks.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getRecyclerView().getAdapter().getItemCount() >= 2);
        assertEquals("如何带孩子走进合唱", ((TextView) list.getRecyclerView().getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.tv_artist_say_title)).getText().toString());
    }
}
