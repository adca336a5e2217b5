package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.main.widget.HomeRun;
import com.lorlaro.healtht.utils.CommonUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A health course is assigned to a class with a deadline and a minimum reading time. */
@RunWith(RobolectricTestRunner.class)
public class HealthCourseListActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for every test in the class; setUp only clears its log, so the server keeps
        // running between tests.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        // The login is restored before every test, so each screen built afterwards loads as a
        // logged-in user without going through a login screen.
        HomeRun.keepLogin();
    }

    /**
     * Returns the item view at an adapter position once the list has bound it, polling until a
     * view holder exists for that position.
     */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looked up again rather than kept from the poll, since the lambda can only report true or
        // false.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns wheel `index` of the open picker to `item` and confirms. */
    private static void pick(SelectPopupWindow popup, int index, int item) {
        // ll_content holds one child per wheel, so index 0 is the leftmost wheel. The child's
        // id_wheel_view is the WheelView that setCurrentItem moves without any touch input.
        ViewGroup wheels = popup.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(index).findViewById(R.id.id_wheel_view)).setCurrentItem(item);
        // tv_ensure confirms the picker with whatever each wheel currently shows, so every wheel
        // must be set before this click.
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
        // the rows' click listeners drop a second tap until the next frame
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void courseIsAssignedWithClassDeadlineAndReadingTime() throws Exception {
        // setup() takes the activity through create, start and resume, which sends the first class
        // list request.
        HealthCourseListActivity list = Robolectric.buildActivity(HealthCourseListActivity.class).setup().get();
        RecyclerView classes = list.findViewById(R.id.recyclerView);
        // class 三年级(1)班, then its third course (not started yet)
        row(classes, 0).performClick();
        // More than two items means the class row at position 0 has been joined by its course
        // rows. Waiting on the request alone could pass before the adapter holds the rows that
        // row() needs next.
        waitUntil(() -> StandInServer.lastRequest("schoolRoomHealthCourselist") != null && classes.getAdapter().getItemCount() > 2);
        // The class in the first row is sent as room 301.
        assertEquals("301", StandInServer.lastRequest("schoolRoomHealthCourselist").params.get("room_id"));
        // With the class at position 0 and its courses from position 1, position 3 is the third
        // course.
        row(classes, 3).performClick();
        // peekNextStartedActivity only looks at the next intent, so the same intent is still there
        // for getNextStartedActivity on the next line.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        HealthCourseContentActivity content = Robolectric.buildActivity(HealthCourseContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        content.findViewById(R.id.tv_start).performClick();
        // No wait here: the start button on the content screen starts the create screen within the
        // click itself.
        Intent createIntent = shadowOf(content).getNextStartedActivity();
        CreatHealthCourseActivity create = Robolectric.buildActivity(CreatHealthCourseActivity.class, createIntent).setup().get();

        // nothing is sent before a deadline is chosen
        create.tv_start.performClick();
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());

        // deadline: the same day next year, 00:00; reading time: 10 minutes
        // each chooser row holds the value it sets
        assertEquals(create.findViewById(R.id.rl_change_type), create.tv_creat_atten_type.getParent());
        create.findViewById(R.id.rl_change_date).performClick();
        pick(create.dateSelect, 0, 1);
        create.findViewById(R.id.rl_change_type).performClick();
        // Item 9 of the reading time wheel shows as 10分钟, so the wheel's items start at 1 minute
        // for index 0.
        pick(create.readTimeSelect, 0, 9);
        assertEquals("10分钟", text(create.tv_creat_atten_type));
        assertNull(StandInServer.lastRequest("startHealthCourse"));
        create.tv_start.performClick();

        // The create screen finishing is taken as the sign that the start request has gone out and
        // been answered.
        waitUntil(() -> create.isFinishing());
        StandInServer.Recorded sent = StandInServer.lastRequest("startHealthCourse");
        assertEquals("301", sent.params.get("room_id"));
        // The course and task ids come from the course row opened above. They reach this request
        // only through the intents passed along the list, content and create screens.
        assertEquals("7203", sent.params.get("course_id"));
        assertEquals("9101", sent.params.get("task_id"));
        // Reading time is sent in seconds: 10 minutes × 60 = 600.
        assertEquals("600", sent.params.get("read_time"));
        // The deadline is sent in seconds. The date label is parsed to milliseconds, divided by
        // 1000, then cast to int, so dividing first keeps the value inside int range.
        assertEquals(String.valueOf((int) (CommonUtils.parseDateStrToLong(text(create.tv_creat_atten_date)) / 1000)), sent.params.get("deadline"));
    }

    @Test
    public void aPickedYearStaysAndIsAsked() throws Exception {
        // The third test builds the list in the same way; here the year label is what is under
        // test.
        HealthCourseListActivity list = Robolectric.buildActivity(HealthCourseListActivity.class).setup().get();
        TextView year = list.findViewById(R.id.tv_year);
        waitUntil(() -> "2026-2027学年".equals(text(year))); // the first load asks for the current year
        list.findViewById(R.id.ll_choose_year).performClick();
        // The year picker is a popup window, so it is reached through the application's latest
        // popup window rather than through a field of the activity. Item 1 of its only wheel turns
        // out to be the year before the current one, as the asserts below show.
        pick((SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(), 0, 1);
        BGARefreshLayout refresh = list.findViewById(R.id.refresh_layout);
        // Picking the year alone is not checked for a request; a pull refresh reloads the list,
        // and that reload must carry the picked year.
        refresh.beginRefreshing();
        // The refresh is finished once the layout is back at IDLE, and only then is the last
        // recorded request the reload.
        waitUntil(() -> refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        // The year is sent as its first calendar year only: 2025 for the 2025-2026学年 label checked
        // next.
        assertEquals("2025", StandInServer.lastRequest("schoolHealthCourseList").params.get("year"));
        assertEquals("2025-2026学年", text(year));

        // 四年级(1)班 picked: the list holds that class alone, in the picked year
        list.findViewById(R.id.ll_choose_class).performClick();
        // The class picker has two wheels. The first is set directly without confirming, so that
        // the second wheel lists the classes that go with it.
        SelectPopupWindow classPicker = (SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) ((ViewGroup) classPicker.getContentView().findViewById(R.id.ll_content)).getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        // pick then sets the second wheel to its first class and confirms both wheels at once.
        pick(classPicker, 1, 0);
        RecyclerView classes = list.findViewById(R.id.recyclerView);
        // The list narrowing to one row marks the end of the reload for the picked class.
        waitUntil(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals("401", StandInServer.lastRequest("schoolHealthCourseList").params.get("room_id"));
        assertEquals("四年级(1)班", text(row(classes, 0).findViewById(R.id.tv_title)));
        // The year picked earlier survives the class change and is not reset to the current year.
        assertEquals("2025-2026学年", text(year));
    }

    @Test
    public void taughtChapterShowsItsCompletionAndRemindsWithItsRecord() throws Exception {
        HealthCourseListActivity list = Robolectric.buildActivity(HealthCourseListActivity.class).setup().get();
        RecyclerView classes = list.findViewById(R.id.recyclerView);
        row(classes, 0).performClick();
        // Waiting for more than two items ensures the class's chapter rows are in the adapter
        // before position 1 is asked for.
        waitUntil(() -> classes.getAdapter().getItemCount() > 2);
        // the first chapter, taught: it opens with its own title, and its details carry its own record
        row(classes, 1).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        HealthCourseContentActivity content = Robolectric.buildActivity(HealthCourseContentActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("科学用眼，预防近视", text(content.findViewById(R.id.tv_name)));
        // The detail button starts the completion screen within the click, so its intent is read
        // without waiting.
        content.findViewById(R.id.tv_detail).performClick();
        HealthCourseDoneDetailActivity done = Robolectric.buildActivity(HealthCourseDoneDetailActivity.class, shadowOf(content).getNextStartedActivity()).setup().get();
        ListView students = done.findViewById(R.id.recyclerView);
        // The completion screen uses a ListView, so rows are counted through getCount rather than
        // getItemCount.
        waitUntil(() -> students.getAdapter().getCount() == 3);
        // The completion info is asked for by the record id of the opened chapter, not by the
        // course id.
        assertEquals("9109", StandInServer.lastRequest("schoolRoomHealthCourseCompleteInfo").params.get("record_id"));
        // getView with no convertView builds a fresh row for student 0, so its time text is
        // checked without laying out the ListView.
        assertEquals("12分钟", text((TextView) students.getAdapter().getView(0, null, students).findViewById(R.id.tv_time)));

        done.findViewById(R.id.tv_remind).performClick();
        // The confirmation is a dialog fragment tagged "Confirm". Idling the main looper lets the
        // fragment transaction run, so that findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        done.getSupportFragmentManager().findFragmentByTag("Confirm").requireView().findViewById(R.id.tv_right).performClick();
        waitUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9109", StandInServer.lastRequest("remindStudentHealthCourse").params.get("record_id"));
        // The reminder from the completion screen carries the same record id and a student id of
        // "0".
        assertEquals("0", StandInServer.lastRequest("remindStudentHealthCourse").params.get("student_id"));
    }

    @Test
    public void pinnedHeaderShowsThePickedClass() throws Exception {
        HealthCourseListActivity list = Robolectric.buildActivity(HealthCourseListActivity.class).setup().get();
        RecyclerView classes = list.findViewById(R.id.recyclerView);
        // The stick layout's second child is the pinned header, a separate copy of a class row's
        // header that is drawn over the list.
        ViewGroup pinned = (ViewGroup) ((ViewGroup) list.findViewById(R.id.stick_layout)).getChildAt(1);
        waitUntil(() -> classes.getAdapter().getItemCount() > 1);
        assertEquals("三年级(1)班", text(row(classes, 0).findViewById(R.id.tv_title)));
        // The pinned header is updated in posted work after the list changes, so the main looper
        // is idled before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("三年级(1)班", text(pinned.findViewById(R.id.tv_title)));

        // 四年级(1)班 picked: the list holds that class alone, and the pinned header follows it
        list.findViewById(R.id.ll_choose_class).performClick();
        SelectPopupWindow classPicker = (SelectPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) ((ViewGroup) classPicker.getContentView().findViewById(R.id.ll_content)).getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        pick(classPicker, 1, 0);
        // The class filter leaves exactly one row, so the reload is done when the count drops to
        // 1.
        waitUntil(() -> classes.getAdapter().getItemCount() == 1);
        assertEquals("四年级(1)班", text(row(classes, 0).findViewById(R.id.tv_title)));
        ShadowLooper.idleMainLooper();
        // The pinned header must show the class that remains, not the one it showed before the
        // filter was applied.
        assertEquals("四年级(1)班", text(pinned.findViewById(R.id.tv_title)));
    }
}
