/*
 * Exercises the study-info hub and the screens it leads to under Robolectric. Each test builds one
 * screen and checks its views against the requests StandInServer recorded. The hub fragment is
 * placed in HubHostActivity's generated container. The other screens are built directly, and
 * follow-on screens are built from the intents their predecessors started. Login is kept and
 * recorded requests cleared before each test, while the server starts once per class. Some tests
 * change the environment: one writes a reply file and removes it in finally, one sets the stored
 * login's type, and one clears the active network.
 */
package com.lorlaro.healtht.modules.main.fragment;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.main.bean.ActivityingListBean;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.healtht.modules.main.widget.ArtistSayingActivity;
import com.lorlaro.healtht.modules.main.widget.AttendanceActivity;
import com.lorlaro.healtht.modules.main.widget.AttendanceFilterActivity;
import com.lorlaro.healtht.modules.main.widget.FliterRecordActivity;
import com.lorlaro.healtht.modules.main.widget.GrowUpRecordActivity;
import com.lorlaro.healtht.modules.main.widget.StudentGrowUpDetailActivity;
import com.lorlaro.healtht.modules.main.widget.TrackRecordActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.StandInServer;

/**
 * The study-info hub lists the stand-in's good activities, and its first entry opens the
 * attendance list for a teacher with classes, whose filter loads a class picked by grade and name;
 * its growth records, learning track and artists' talks show the stand-in's rows; a student's
 * growth entries and personal history open from them.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyInfoFragmentTest {

    /** Holds the hub the way a tab would, as nothing in today's app opens it. */
    public static class HubHostActivity extends BaseActivity {
        /**
         * Comes from View.generateViewId, so it cannot clash with ids generated for resources.
         * initContentView gives it to the container and initView adds the fragment to it.
         */
        private final int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme must come before super.onCreate for the AppCompat theme to apply to the
            // views created during creation.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected void initContentView() {
            // A bare FrameLayout serves as the whole content; it exists only to hold the hub
            // fragment.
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
            // commitNow adds the fragment synchronously, so the hub's views are in the host's
            // hierarchy once setup() returns and can be found by id on the host.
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
        // Two is the number of good activities in the reply. The adapter's items are the beans
        // themselves, so the first item's content is read without going through a row view.
        waitUntil(() -> activities.getAdapter().getCount() == 2);
        assertEquals("三年级(1)班合唱展示", ((ActivityingListBean) activities.getAdapter().getItem(0)).getContent());

        GridView grid = host.findViewById(R.id.grid_view);
        // Eight hub entries. performItemClick with a null view and position 0 acts as a tap on the
        // first entry, which must start AttendanceActivity.
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        Intent attendance = shadowOf(host).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), attendance.getComponent().getClassName());
        // The hub's home-info request must have been sent by the time its first entry opens
        // attendance.
        assertTrue(StandInServer.lastRequest("mobileTeacherHomeInfo") != null);
    }

    @Test
    public void theAttendanceFilterNamesClassesWithTheirGradeAndLoadsThePickedOne() throws Exception {
        AttendanceFilterActivity filter = Robolectric.buildActivity(AttendanceFilterActivity.class).setup().get();
        Spinner classes = filter.findViewById(R.id.sp_attendance_filter_class);
        assertEquals("四年级(1)班", classes.getAdapter().getItem(2));
        // Index 2 of the class spinner reads grade plus class name. Selecting it must send
        // attentdanceList with room_id 401, and the dialog check ensures that request's reply is
        // handled.
        classes.setSelection(2);
        // and its answer is taken before the test ends
        waitUntil(() -> "401".equals(StandInServer.lastRequest("attentdanceList").params.get("room_id"))
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void growthRecordsListTheFirstClassesStudents() throws Exception {
        GrowUpRecordActivity records = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
        EasyRecyclerView list = records.findViewById(R.id.recyclerView);
        // Three rows are the first class's students. The grade and term labels come from the same
        // reply, so they are read only after the count is reached.
        waitUntil(() -> ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount() == 3);
        assertEquals("三年级(1)班", ((TextView) records.findViewById(R.id.tv_growup_record_list_grade)).getText().toString());
        assertEquals("2026-2027学年", ((TextView) records.findViewById(R.id.tv_growup_record_list_seme)).getText().toString());
    }

    @Test
    public void aPickedGrowthRecordClassStaysAfterItsReply() throws Exception {
        GrowUpRecordActivity records = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
        EasyRecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount() == 3);
        // 四年级, its second class (3)班
        records.findViewById(R.id.rl_growup_record_list_grade).performClick();
        // The grade picker is the latest popup window the application shadow recorded. Its
        // ll_content holds one wheel per column, the grade wheel first and the class wheel second.
        SelectPopupWindow picker = (SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        ((WheelView) wheels.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        // With both wheels at index 1, confirming picks the second grade and that grade's second
        // class, as the label asserted below shows.
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // its reply is in
        assertEquals("四年级(3)班", ((TextView) records.findViewById(R.id.tv_growup_record_list_grade)).getText().toString());

        // the next request, a term change, still asks for that class
        records.findViewById(R.id.rl_growup_record_list_term).performClick();
        ((SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(R.id.tv_ensure).performClick();
        // The term picker is confirmed as it opens. Room 402 in the request it triggers shows that
        // the picked class survived the previous reply instead of falling back to the first class.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("402", StandInServer.lastRequest("getGrowUpRecord").params.get("room_id"));
    }

    @Test
    public void theLearningTrackShowsTheYearsBandsAndGrades() throws Exception {
        TrackRecordActivity track = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        EasyRecyclerView grades = track.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) grades.getRecyclerView().getAdapter()).getCount() == 2);
        assertEquals("38.1%", ((TextView) track.findViewById(R.id.tv_well_percent)).getText().toString());
        // the grade table has room in the scrolled page, with its rows laid out
        View screen = track.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080 by 1920 gives the grade table real
        // bounds. Only then can its first child be checked for a height above zero, which shows
        // the table is not squeezed to nothing inside the scrolled page.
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
        // Counts through the plain RecyclerView.Adapter, so any items it shows beyond the talks
        // count too; at least two must be there before the first row is read.
        waitUntil(() -> list.getRecyclerView().getAdapter().getItemCount() >= 2);
        assertEquals("如何带孩子走进合唱", ((TextView) list.getRecyclerView().getLayoutManager()
                .findViewByPosition(0).findViewById(R.id.tv_artist_say_title)).getText().toString());
    }

    @Test
    public void aStudentsGrowthRecordListsTheirArchiveEntries() throws Exception {
        GrowUpRecordActivity records = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
        EasyRecyclerView list = records.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount() == 3);
        // Tapping the first student starts the detail screen, which is built from that started
        // intent so it receives the student's identity and the year start.
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        StudentGrowUpDetailActivity detail = Robolectric.buildActivity(StudentGrowUpDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        EasyRecyclerView entries = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) entries.getRecyclerView().getAdapter()).getCount() == 4);
        // The archive request must name the tapped student, 5001, and begin its stime at the
        // school year's start.
        StandInServer.Recorded asked = StandInServer.lastRequest("mobileTeacherGrowthArchiversInfo");
        assertEquals("5001", asked.params.get("student_id"));
        assertEquals("2026-09-01", asked.params.get("stime"));
        // newest first: the teacher's own photo entry, which she may delete
        View photo = entries.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("合唱比赛排练，声音洪亮，音准进步明显。", ((TextView) photo.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("删除", ((TextView) photo.findViewById(R.id.tv_del)).getText().toString());

        // the filter opens on the school year of the entries: from 2026-09-01
        detail.findViewById(R.id.tv_fliter).performClick();
        // The filter screen is built from the intent the detail screen started; its start field
        // must equal the stime used by the archive request above.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        FliterRecordActivity filter = Robolectric.buildActivity(FliterRecordActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2026-09-01", ((TextView) filter.findViewById(R.id.tv_start_time)).getText().toString());

        // 张雨桐, the second student, has her own single entry
        list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The records screen is still alive, so its second row is tapped in place. The new detail
        // screen must ask for student 5002 and show her single entry.
        StudentGrowUpDetailActivity hers = Robolectric.buildActivity(StudentGrowUpDetailActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        RecyclerView herEntries = ((EasyRecyclerView) hers.findViewById(R.id.recyclerView)).getRecyclerView();
        // Both halves matter: the count can be reached before a view holder exists, and the holder
        // is read right after.
        waitUntil(() -> ((RecyclerArrayAdapter<?>) herEntries.getAdapter()).getCount() == 1 && herEntries.findViewHolderForAdapterPosition(0) != null);
        assertEquals("5002", StandInServer.lastRequest("mobileTeacherGrowthArchiversInfo").params.get("student_id"));
        assertEquals("课堂上主动领唱《歌唱祖国》，节奏把握准确。",
                ((TextView) herEntries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aStudentTappedBeforeAnyReplyBroughtTheRoomsAsksForAYear() throws Exception {
        // the platform lists a student but no rooms, so no school year is known yet
        Path noRooms = Paths.get("stubs/server/api2/getGrowUpRecord.flag-1.json");
        Files.write(noRooms, ("{\"code\":0,\"msg\":\"获取成功\",\"data\":{\"semester\":1,\"student_list\":[{\"id\":5001,\"uid\":\"5001\","
                + "\"name\":\"李明轩\",\"school_id\":1001,\"room_id\":\"301\",\"record_count\":\"3\",\"score\":\"92\",\"score_level\":\"优秀\"}]}}")
                .getBytes(StandardCharsets.UTF_8));
        try {
            GrowUpRecordActivity records = Robolectric.buildActivity(GrowUpRecordActivity.class).setup().get();
            EasyRecyclerView list = records.findViewById(R.id.recyclerView);
            waitUntil(() -> ((RecyclerArrayAdapter<?>) list.getRecyclerView().getAdapter()).getCount() == 1);
            list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
            // With no year known, tapping the student starts nothing; getNextStartedActivity gives
            // null, and the only outcome is the toast.
            assertNull(shadowOf(records).getNextStartedActivity());
            assertEquals("没有学年", ShadowToast.getTextOfLatestToast());
        } finally {
            // Deleted in finally so that later tests, which expect the reply with rooms, are
            // unaffected even when an assertion above fails.
            Files.delete(noRooms);
        }
    }

    @Test
    public void aStudentsPersonalHistoryOpensTheirScoresByTerm() throws Exception {
        TrackRecordActivity track = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        ((TabLayout) track.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling the main looper runs the pending fragment work from the tab switch, so the
        // personal history fragment and its view exist before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        View history = null;
        // history stays null if no PersonalHistoryFragment was added, and the first findViewById
        // on it then throws.
        for (Fragment tab : track.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PersonalHistoryFragment) {
                history = tab.getView();
            }
        }
        // 小学, then 三年级(1)班
        history.findViewById(R.id.rl_track_record_choose_stage).performClick();
        ((SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(R.id.tv_ensure).performClick();
        // Both pickers are confirmed without turning a wheel, so their first entries are taken for
        // stage and class.
        history.findViewById(R.id.rl_track_record_choose_grade).performClick();
        ((SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()).getContentView().findViewById(R.id.tv_ensure).performClick();
        GridView students = history.findViewById(R.id.gridview);
        // The grid's adapter is set only once the class's students arrive, so it is checked for
        // null before its count of four.
        waitUntil(() -> students.getAdapter() != null && students.getAdapter().getCount() == 4);

        // Position 0 is the first student; the score screen is built from the intent the track
        // screen started.
        students.performItemClick(null, 0, 0);
        waitUntil(() -> shadowOf(track).peekNextStartedActivity() != null);
        assertEquals("5001", StandInServer.lastRequest("mobileTeacherStudentArchivesScoreNew").params.get("student_id"));
        AcademicRecordsViewPagerActivity scores = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class,
                shadowOf(track).getNextStartedActivity()).setup().get();
        // Idling lets the score screen's pages and their lists be created and bound before a row
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // the music tab's 三年级上学期 row
        RecyclerView terms = scores.findViewById(R.id.recyclerView2);
        // Row 4 of the music tab's term list is the term named in the comment above, and its score
        // reads as score over 100.
        TextView autumn = terms.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_score);
        assertEquals("92/100", autumn.getText().toString());

        // the second student, 张雨桐, opens her own scores
        students.performItemClick(null, 1, 1);
        // The track screen and its grid are still alive, so a second tap sends a fresh score
        // request for the next student and queues a new intent.
        waitUntil(() -> shadowOf(track).peekNextStartedActivity() != null);
        assertEquals("5002", StandInServer.lastRequest("mobileTeacherStudentArchivesScoreNew").params.get("student_id"));
        AcademicRecordsViewPagerActivity hers = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class,
                shadowOf(track).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView herTerms = hers.findViewById(R.id.recyclerView2);
        assertEquals("85/100", ((TextView) herTerms.getLayoutManager().findViewByPosition(4).findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    public void theHubShowsTheStandInsFeaturedArticle() throws Exception {
        HubHostActivity host = Robolectric.buildActivity(HubHostActivity.class).setup().get();
        TextView title = host.findViewById(R.id.tv_artist_say_title);
        // The title is filled from the hub's featured article reply, and once it arrives its
        // container must be visible.
        waitUntil(() -> "让每个孩子爱上运动".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_artist_say).getVisibility());
    }

    @Test
    public void anArtTeachersLearningTrackAsksForArtFromTheStart() throws Exception {
        // The stored login is set to type 2 before the screen is built. The screen's first
        // getTrackRecord must then already carry stype 2, and its subject label must read 美术
        // without any change by the user.
        AppContext.getInstance().getLoginInfoFromDb().setType(2);
        TrackRecordActivity track = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        waitUntil(() -> StandInServer.lastRequest("getTrackRecord") != null);
        assertEquals("美术", ((TextView) track.findViewById(R.id.tv_track_record_choose_stype)).getText().toString());
        assertEquals("2", StandInServer.lastRequest("getTrackRecord").params.get("stype"));
    }

    @Test
    public void pullingTheLearningTrackOfflineStopsTheSpinner() throws Exception {
        TrackRecordActivity track = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        EasyRecyclerView grades = track.findViewById(R.id.recyclerView);
        waitUntil(() -> ((RecyclerArrayAdapter<?>) grades.getRecyclerView().getAdapter()).getCount() == 2);
        // The first load finished with the network up. Removing the active network only afterwards
        // means just the pull below runs offline.
        shadowOf((ConnectivityManager) track.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout pull = track.findViewById(R.id.refresh_layout);
        // what a pull does: the spinner shows and the screen is told
        pull.setRefreshing(true);
        for (Fragment tab : track.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TrackRecordFragment) {
                ((TrackRecordFragment) tab).onRefresh();
            }
        }
        // Idling runs any work the refresh posted, so the spinner's state is final before it is
        // asserted off.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aTurnedLearningTrackShowsItsFirstTabOnce() throws Exception {
        ActivityController<TrackRecordActivity> track = Robolectric.buildActivity(TrackRecordActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity with its saved fragments. The loop counts fl_content
        // fragments that are added, not hidden and have a view, and exactly one must be shown, so
        // the first tab does not appear twice.
        track.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int shown = 0;
        for (Fragment tab : track.get().getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.fl_content && tab.isAdded() && !tab.isHidden() && tab.getView() != null) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }
}
