/*
 * Drives StudentHealthTraceActivity and the upload screen it opens under Robolectric, with
 * StandInServer answering, and checks both the parameters each screen sends and the rows, legends
 * and pop-ups it draws from the answers. Each test calls TeacherLogin.keep, builds the activity,
 * then waits with waitUntil on a condition rather than asserting at once. Views are reached by
 * recursive search (withText, outsideTheTabs) or through fragment managers filtered on the
 * health_type argument. clearRequests before an action means a later lastRequest for that method
 * can only come from requests sent after that action.
 */
package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.health.activity.HealthTraceListActivityTest.layout;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.health.fragment.DayStudentHealthTraceFragment;
import com.lorlaro.healtht.modules.health.holder.DayHealthStudnetUpdateCenterHolder;
import com.lorlaro.healtht.modules.health.holder.DayHealthStudnetUpdateNormalHolder;
import com.lorlaro.healtht.modules.personal.widget.HealthUploadViewPagerActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The students' daily health trace: all records with their counts, the 30-day range, then the
 * one-day records.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentHealthTraceActivityTest {

    /**
     * Runs once before any test of the class; every test reads the requests this server records.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    private static String text(View row, int id) {
        // A missing id gives a NullPointerException and a view that is not a TextView gives a
        // ClassCastException, so a wrong id fails the test with an exception rather than an
        // assertion.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view showing exactly this text. */
    private static View withText(View root, String words) {
        // Depth-first with children in index order, so the first match in that order wins; null
        // when nothing matches, which makes a chained performClick throw.
        if (root instanceof TextView && words.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with this id that is not inside a type tab (the tabs have their own range buttons). */
    private static View outsideTheTabs(View root, int id) {
        // Checked before the id, so the whole pager subtree is skipped even when a page holds a
        // view with the wanted id; this is how tv_30_day resolves to the activity's own button.
        if (root.getId() == R.id.viewpager) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = outsideTheTabs(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void allRecordsShowTodaysAndYesterdaysCountsAndTheDayTabLoadsTheDay() throws Exception {
        TeacherLogin.keep();
        // Cleared so the analysis request read below can only come from this activity's start-up.
        StandInServer.clearRequests();
        StudentHealthTraceActivity activity = Robolectric.buildActivity(StudentHealthTraceActivity.class).setup().get();
        // The grid may not exist or be filled right after setup, so nothing is read until it holds
        // four cells.
        waitUntil(() -> activity.findViewById(R.id.gridview) != null
                && ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount() == 4);
        GridView counts = activity.findViewById(R.id.gridview);
        // the type tabs' pages get room below their tab strip
        assertTrue(activity.findViewById(R.id.viewpager).getHeight() > 0);
        StandInServer.Recorded first = StandInServer.lastRequest("getHealthTraceNumAnalysis");
        assertEquals("0", first.params.get("section"));
        assertEquals("shenti", first.params.get("do_type"));
        // room_id is empty here, before any class has been picked.
        assertEquals("", first.params.get("room_id"));
        // A null convertView makes the adapter build a fresh row, independent of what the grid has
        // laid out; position 0 is the shenti cell.
        View shenti = counts.getAdapter().getView(0, null, counts);
        assertEquals("身体状况(晨午检)上报", text(shenti, R.id.tv_tag));
        assertEquals("38", text(shenti, R.id.tv_num));
        assertEquals("昨日：40人", text(shenti, R.id.tv_last_day));

        // the 体重状况 tab: its legend names the weight levels, and a tapped bar names each level's count
        StandInServer.clearRequests();
        // Searched within fl_content, so the tab strip's label is found; clearing first lets the
        // wait below see only the request the tab switch sends.
        withText(activity.findViewById(R.id.fl_content), "体重状况").performClick();
        waitUntil(() -> StandInServer.lastRequest("getHealthTraceNumAnalysis") != null);
        assertEquals("tizhong", StandInServer.lastRequest("getHealthTraceNumAnalysis").params.get("do_type"));
        // Tab fragments are children of the activity's fragments, so every child manager is
        // searched; get() throws if no fragment has health_type tizhong.
        View weight = activity.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> "tizhong".equals(f.getArguments().getString("health_type"))).findFirst().get().getView();
        GridView legend = weight.findViewById(R.id.gridview_status);
        View bars = weight.findViewById(R.id.health_mulit_bar);
        // Kept so a newly opened pop-up can be told apart by identity; it may be null when none
        // has opened yet.
        PopupWindow counts0 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // the chart finds the tapped bar when it draws; once its data is in, tapping along its date row opens the first bar's pop-up
        waitUntil(() -> {
            // Each pass sweeps x from 0 across the left half in 4-pixel steps, 4 pixels above the
            // bottom edge, and stops once a new pop-up appears; a 400-pixel-wide chart gets up to
            // 50 tap pairs per pass, while a zero-width chart runs no taps, so no empty bitmap is
            // ever created.
            for (int x = 0; x < bars.getWidth() / 2 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == counts0; x += 4) {
                long now = SystemClock.uptimeMillis();
                bars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bars.getHeight() - 4, 0));
                bars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bars.getHeight() - 4, 0));
                bars.draw(new Canvas(Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != counts0;
        });
        // The new pop-up's list holds one row per level with its count, in the order asserted
        // below.
        ListView levels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        assertEquals("正常: 30人", text(levels.getAdapter().getView(0, null, levels), R.id.tv_content));
        assertEquals("超重: 6人", text(levels.getAdapter().getView(1, null, levels), R.id.tv_content));
        assertEquals("正常", text(legend.getAdapter().getView(0, null, legend), R.id.tv_tag));
        // Reading position 4 requires the legend to hold at least five levels.
        assertEquals("中重度消瘦", text(legend.getAdapter().getView(4, null, legend), R.id.tv_tag));

        StandInServer.clearRequests();
        // Clicked outside the tabs, so the activity's own range button is used, not a tab's.
        outsideTheTabs(activity.findViewById(R.id.fl_content), R.id.tv_30_day).performClick();
        waitUntil(() -> StandInServer.lastRequest("getHealthTraceNumAnalysis") != null);
        assertEquals("1", StandInServer.lastRequest("getHealthTraceNumAnalysis").params.get("section"));
        // After the range button the analysis request carries section 1 and type 2, where the
        // first request carried section 0.
        assertEquals("2", StandInServer.lastRequest("getHealthTraceNumAnalysis").params.get("type"));

        // Waits for the first day request since the last clear.
        activity.findViewById(R.id.tv_day_trace).performClick();
        waitUntil(() -> StandInServer.lastRequest("getHealthTraceDayNum") != null);
        assertEquals("shenti", StandInServer.lastRequest("getHealthTraceDayNum").params.get("do_type"));
        Fragment day = null;
        // Keeps the last DayStudentHealthTraceFragment found; if there is none, day stays null and
        // reading its view throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DayStudentHealthTraceFragment) {
                day = fragment;
            }
        }
        GridView dayCounts = day.getView().findViewById(R.id.gridview);
        waitUntil(() -> dayCounts.getAdapter().getCount() == 4);
        // Position 2 of the day grid is the 体温 cell.
        View dayTiwen = dayCounts.getAdapter().getView(2, null, dayCounts);
        assertEquals("体温上报", text(dayTiwen, R.id.tv_tag));
        assertEquals("39", text(dayTiwen, R.id.tv_num));

        // the day tab shows in the screen, its students' list with rows; picking the 1st redraws it
        Fragment shentiList = day.getChildFragmentManager().getFragments().stream()
                .filter(f -> "shenti".equals(f.getArguments().getString("health_type"))).findFirst().get();
        RecyclerView students = shentiList.getView().findViewById(R.id.easy_recycler);
        // The list must share the activity's decor view as root, which shows it is attached to the
        // activity's window.
        assertSame(activity.getWindow().getDecorView(), students.getRootView());
        // A positive height and more than two children mean the list is laid out with rows.
        waitUntil(() -> students.getHeight() > 0 && students.getChildCount() > 2);
        StandInServer.clearRequests();
        day.getView().findViewById(R.id.tv_select_day).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(2).findViewById(R.id.id_wheel_view)).setCurrentItem(0);
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> StandInServer.lastRequest("getHealthTraceDayNum") != null);
        String picked = StandInServer.lastRequest("getHealthTraceDayNum").params.get("date");
        assertTrue(picked, picked.endsWith("-01"));
        // The same picked date is both sent as the date parameter and shown on tv_select_day.
        assertEquals(picked, ((TextView) day.getView().findViewById(R.id.tv_select_day)).getText().toString());
        // The list must fill again after the new day's request.
        waitUntil(() -> students.getChildCount() > 2);
    }

    @Test
    public void aPickedClassFillsTheCountsThoughATabIsSwipedToBeforeTheyCome() throws Exception {
        TeacherLogin.keep();
        StudentHealthTraceActivity activity = Robolectric.buildActivity(StudentHealthTraceActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.gridview) != null
                && ((GridView) activity.findViewById(R.id.gridview)).getAdapter().getCount() == 4);
        GridView counts = activity.findViewById(R.id.gridview);
        // 三年级(1)班 is picked, and the 体重状况 tab is swiped to before the class's counts come back
        activity.findViewById(R.id.iv_fliter_class).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Passes only once cell 0 shows the class's 19, showing the answer still reaches the grid
        // after the swipe.
        waitUntil(() -> "19".equals(text(counts.getAdapter().getView(0, null, counts), R.id.tv_num)));
    }

    @Test
    public void theUploadListIsFilteredByThePickedStatus() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        StudentHealthTraceActivity activity = Robolectric.buildActivity(StudentHealthTraceActivity.class).setup().get();
        activity.findViewById(R.id.rl_health_upload).performClick();
        // Robolectric records the started activity instead of launching it, so the upload screen
        // is built from that recorded intent.
        HealthUploadViewPagerActivity uploads = Robolectric.buildActivity(HealthUploadViewPagerActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitUntil(() -> StandInServer.lastRequest("schoolStudentQueQingList") != null);
        // the students' filters say what they show before anything is picked
        View students = uploads.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("全部班级", text(students, R.id.tv_select_class));
        TextView status = students.findViewById(R.id.tv_select_status);
        assertEquals("全部状态", status.getText().toString());
        StandInServer.clearRequests();
        status.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.id_wheel_view)).setCurrentItem(2);
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        // the first page's load-more may still ask for page 2 of all states; the picked state's list is asked for
        waitUntil(() -> StandInServer.lastRequest("schoolStudentQueQingList") != null
                && "2".equals(StandInServer.lastRequest("schoolStudentQueQingList").params.get("shangbao_type")));
        assertEquals("未上报", status.getText().toString());
    }

    @Test
    public void eachDayListStartsWithItsCountRowWithOrWithoutALevelHeader() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        StudentHealthTraceActivity activity = Robolectric.buildActivity(StudentHealthTraceActivity.class).setup().get();
        activity.findViewById(R.id.tv_day_trace).performClick();
        waitUntil(() -> StandInServer.lastRequest("getHealthTraceDayNum") != null);
        Fragment day = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DayStudentHealthTraceFragment).findFirst().get();
        // 身体状况 has levels, in a header above its count row and its 4 students
        RecyclerView shenti = dayList(day, "shenti");
        // getCount counts data items only: 5 here, yet position 5 is asserted, so one extra
        // adapter position, the header, sits at 0 and shifts the count row to 1.
        waitUntil(() -> ((RecyclerArrayAdapter<?>) shenti.getAdapter()).getCount() == 5);
        // findViewHolderForAdapterPosition returns null for items not laid out, which would fail
        // the instanceof checks, so the list is laid out first.
        layout(shenti);
        assertTrue(shenti.findViewHolderForAdapterPosition(1) instanceof DayHealthStudnetUpdateCenterHolder);
        assertTrue(shenti.findViewHolderForAdapterPosition(5) instanceof DayHealthStudnetUpdateNormalHolder);
        // 视力状况's answer has no levels, so no header: its count row comes first
        ((ViewPager) day.getView().findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView shili = dayList(day, "shili");
        // A count of 3 with the count row at 0 and a student at 2 means no header shifts the
        // positions.
        waitUntil(() -> ((RecyclerArrayAdapter<?>) shili.getAdapter()).getCount() == 3);
        layout(shili);
        assertTrue(shili.findViewHolderForAdapterPosition(0) instanceof DayHealthStudnetUpdateCenterHolder);
        assertTrue(shili.findViewHolderForAdapterPosition(2) instanceof DayHealthStudnetUpdateNormalHolder);
    }

    /** The students' list of one type tab of the day fragment. */
    private static RecyclerView dayList(Fragment day, String type) {
        // get() throws when no child fragment has this health_type, and a child without arguments
        // throws on getArguments().
        return day.getChildFragmentManager().getFragments().stream()
                .filter(f -> type.equals(f.getArguments().getString("health_type"))).findFirst().get()
                .getView().findViewById(R.id.easy_recycler);
    }
}
