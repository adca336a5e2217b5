/*
 * Drives PhysicalTestEnterActivity under Robolectric, opened with from_sign set the way the task
 * list opens it, after HealthTabHost has stored the login. Choosing a class or a project goes
 * through popup wheels and sends roomSportProjectResive, whose answer rebuilds the student list;
 * the list's item view type shows which entry form the project uses. Typed or stopwatch values go
 * out with submitSportProjectRoomStudentResultResive, whose result_data JSON the tests compare.
 * The stopwatch tests go through PhysicalTestAutoCountActivity and read the splits back from the
 * list rows.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.row;
import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.mentalhealth.HealthTabHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

import server.StandInServer;

/**
 * Physical test entry for teacher01's 三年级(1)班 — the stand-in's semester, class and project
 * list, typed values (a pair, minutes and seconds), stopwatch splits handed to the checked students
 * in list order, and the submit.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalTestEnterActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the class; setUp clears its recorded requests before each test.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        // Stores the login again before each test so every test starts from the same signed-in
        // state.
        HealthTabHost.keepLogin();
    }

    /** Opens the entry screen the way the health-bean task list does and waits for the students. */
    private PhysicalTestEnterActivity open() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_sign", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysicalTestEnterActivity.class);
        intent.putExtra("bundle", bundle);
        PhysicalTestEnterActivity activity = Robolectric.buildActivity(PhysicalTestEnterActivity.class, intent).setup().get();
        // The adapter is null until the first answer arrives; four rows mean the default class and
        // project have loaded.
        waitUntil(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() == 4);
        return activity;
    }

    private static RecyclerView list(PhysicalTestEnterActivity activity) {
        // The rows live in the RecyclerView wrapped by EasyRecyclerView.
        return ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Turns the project wheel to the given entry and confirms. */
    private static void chooseProject(PhysicalTestEnterActivity activity, int index) {
        activity.findViewById(R.id.rl_choose_zhibiao).performClick();
        // The popup opened by the click is the latest one, and its wheel is set to the wanted
        // entry before confirming.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) popup.getContentView().findViewById(R.id.id_wheel_view)).setCurrentItem(index);
        // Confirming applies the choice, after which the tests wait for the list request for the
        // new project.
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
    }

    @Test
    public void pairValuesAreTypedAndSubmitted() throws Exception {
        PhysicalTestEnterActivity activity = open();
        assertEquals("2026-2027学年第一学期体测", ((TextView) activity.findViewById(R.id.tv_growup_record_list_seme)).getText().toString());
        // the class and project show in the choosers the code makes clickable
        assertEquals("三年级(1)班", text(activity.findViewById(R.id.rl_class_choose), R.id.tv_growup_record_list_grade));
        assertEquals("身高体重", text(activity.findViewById(R.id.rl_choose_zhibiao), R.id.tv_physical_test_type));
        StandInServer.clearRequests();
        // Confirming the class popup unchanged still sends roomSportProjectResive; the clear above
        // lets the wait see this one.
        activity.findViewById(R.id.rl_class_choose).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ensure).performClick();
        // The wait also needs the latest dialog closed, so the list has been refilled before rows
        // are read.
        waitUntil(() -> StandInServer.lastRequest("roomSportProjectResive") != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("301", StandInServer.lastRequest("roomSportProjectResive").params.get("room_id"));
        View li = row(list(activity), 0);
        assertEquals("李明轩", text(li, R.id.tv_item_physical_name));
        // The first row shows its stored pair, height then weight.
        assertEquals("132.5", text(li, R.id.ed_enter1));
        assertEquals("28.4", text(li, R.id.ed_enter2));

        // The third row gets new values, which go out as student 5003's pair.
        View chen = row(list(activity), 2);
        ((EditText) chen.findViewById(R.id.ed_enter1)).setText("128.6");
        ((EditText) chen.findViewById(R.id.ed_enter2)).setText("26.5");
        activity.findViewById(R.id.tv_physical_update).performClick();
        waitUntil(() -> StandInServer.lastRequest("submitSportProjectRoomStudentResultResive") != null);
        StandInServer.Recorded submit = StandInServer.lastRequest("submitSportProjectRoomStudentResultResive");
        assertEquals("301", submit.params.get("room_id"));
        assertEquals("9001", submit.params.get("record_id"));
        // 刘思琪 has no values and is left out
        assertEquals("[{\"project_type\":\"1\",\"list\":[{\"student_id\":\"5001\",\"val\":\"132.5,28.4\"},"
                + "{\"student_id\":\"5002\",\"val\":\"129.0,25.6\"},{\"student_id\":\"5003\",\"val\":\"128.6,26.5\"}]}]",
                submit.params.get("result_data"));
        // The toast confirms the answer was handled before the screen closes.
        waitUntil(() -> "提交成功，获得+5健康豆".equals(ShadowToast.getTextOfLatestToast()));
        // opened from the health-bean task, the screen closes after a second
        waitUntil(activity::isFinishing);
    }

    @Test
    public void resultsGoOutWithTheChosenClassAndProject() throws Exception {
        PhysicalTestEnterActivity activity = open();
        // 四年级 on the grade wheel, (3)班 on the class wheel
        activity.findViewById(R.id.rl_class_choose).performClick();
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // ll_content holds one wheel per column, grade first and class second; index 1 on each
        // picks 四年级 and (3)班.
        ViewGroup columns = wheels.findViewById(R.id.ll_content);
        ((WheelView) columns.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        ((WheelView) columns.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        wheels.findViewById(R.id.tv_ensure).performClick();
        waitUntil(() -> StandInServer.lastRequest("roomSportProjectResive") != null && !ShadowDialog.getLatestDialog().isShowing());
        // The chooser shows grade and class joined.
        assertEquals("四年级(3)班", text(activity.findViewById(R.id.rl_class_choose), R.id.tv_growup_record_list_grade));
        StandInServer.clearRequests();
        // Index 2 on the project wheel is 一分钟跳绳, sent as project_type 5 with single-value rows.
        chooseProject(activity, 2);
        // Waiting on both the request and view type 1 makes sure the rebuilt list is in place
        // before a value is typed.
        waitUntil(() -> StandInServer.lastRequest("roomSportProjectResive") != null && list(activity).getAdapter().getItemViewType(0) == 1);
        assertEquals("一分钟跳绳", ((TextView) activity.findViewById(R.id.tv_physical_test_type)).getText().toString());
        ((EditText) row(list(activity), 3).findViewById(R.id.ed_enter)).setText("168");
        activity.findViewById(R.id.tv_physical_update).performClick();
        waitUntil(() -> StandInServer.lastRequest("submitSportProjectRoomStudentResultResive") != null);
        StandInServer.Recorded submit = StandInServer.lastRequest("submitSportProjectRoomStudentResultResive");
        assertEquals("402", submit.params.get("room_id"));
        // The grade goes out as the number 4 for 四年级, together with room 402.
        assertEquals("4", submit.params.get("grade"));
        assertTrue(submit.params.get("result_data").startsWith("[{\"project_type\":\"5\","));
        assertTrue(submit.params.get("result_data").contains("{\"student_id\":\"5004\",\"val\":\"168\"}"));
    }

    @Test
    public void minutesAndSecondsAreSentAsSeconds() throws Exception {
        PhysicalTestEnterActivity activity = open();
        // Index 3 on the project wheel is 50米×8往返跑, project_type 10.
        chooseProject(activity, 3);
        // the list comes back with minutes-and-seconds rows
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 4 && list(activity).getAdapter().getItemViewType(0) == 4);
        assertEquals("10", StandInServer.lastRequest("roomSportProjectResive").params.get("project_type"));
        assertEquals("50米×8往返跑", ((TextView) activity.findViewById(R.id.tv_physical_test_type)).getText().toString());
        // Minutes go in the first field and seconds in the second.
        View li = row(list(activity), 0);
        ((EditText) li.findViewById(R.id.ed_enter1)).setText("1");
        ((EditText) li.findViewById(R.id.ed_enter2)).setText("52");
        activity.findViewById(R.id.tv_physical_update).performClick();
        waitUntil(() -> StandInServer.lastRequest("submitSportProjectRoomStudentResultResive") != null);
        // 1′52″ goes as 112 seconds; the students without a time are left out
        assertTrue(StandInServer.lastRequest("submitSportProjectRoomStudentResultResive").params.get("result_data")
                .endsWith("\"list\":[{\"student_id\":\"5001\",\"val\":\"112.0\"}]}]"));
    }

    @Test
    public void stopwatchSplitsGoToTheCheckedStudentsInListOrder() throws Exception {
        PhysicalTestEnterActivity activity = open();
        // Index 1 on the project wheel is 50米跑, project_type 3.
        chooseProject(activity, 1);
        // the list comes back with single-value rows
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 4 && list(activity).getAdapter().getItemViewType(0) == 1);
        assertEquals("3", StandInServer.lastRequest("roomSportProjectResive").params.get("project_type"));
        // The auto-count button is shown for this timed project.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_auto_count).getVisibility());
        activity.findViewById(R.id.tv_auto_count).performClick();
        // In auto-count mode these taps check the first three students.
        row(list(activity), 0).performClick();
        row(list(activity), 1).performClick();
        row(list(activity), 2).performClick();
        // Starting the count opens PhysicalTestAutoCountActivity with the checked students.
        activity.findViewById(R.id.tv_start_count).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PhysicalTestAutoCountActivity watch = Robolectric.buildActivity(PhysicalTestAutoCountActivity.class, intent).setup().get();
        assertEquals("50米跑", ((TextView) watch.findViewById(R.id.toolbar_title)).getText().toString());

        watch.findViewById(R.id.btn_start_stop).performClick();
        // Each split follows 250 ms of real time and a looper run, so the three splits grow from
        // first to third.
        for (int split = 0; split < 3; split++) {
            Thread.sleep(250);
            ShadowLooper.idleMainLooper();
            watch.findViewById(R.id.btn_jishu_fuwei).performClick();
        }
        // the third split was the last student's: the clock stops and no more splits are taken
        assertEquals("启动", ((TextView) watch.findViewById(R.id.btn_start_stop)).getText().toString());
        assertFalse(watch.findViewById(R.id.btn_jishu_fuwei).isEnabled());
        // Saving closes the stopwatch and writes the splits into the checked rows, in list order.
        watch.findViewById(R.id.tv_physical_save).performClick();
        assertTrue(watch.isFinishing());

        double first = Double.parseDouble(text(row(list(activity), 0), R.id.ed_enter));
        double second = Double.parseDouble(text(row(list(activity), 1), R.id.ed_enter));
        double third = Double.parseDouble(text(row(list(activity), 2), R.id.ed_enter));
        // Real sleeps make the times vary, so they are only compared with each other.
        assertTrue(first > 0 && first < second && second < third);
        // The unchecked fourth row gets no split and stays empty.
        assertEquals("", text(row(list(activity), 3), R.id.ed_enter));
    }

    @Test
    public void aStopwatchSplitInAHalfHourZoneKeepsItsMinutes() throws Exception {
        // The default zone is saved and restored in finally so the other tests keep theirs.
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is five and a half hours off UTC, so a split read as a local clock time
        // would show 30 minutes instead of 00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            PhysicalTestEnterActivity activity = open();
            chooseProject(activity, 3);
            waitUntil(() -> list(activity).getAdapter().getItemCount() == 4 && list(activity).getAdapter().getItemViewType(0) == 4);
            activity.findViewById(R.id.tv_auto_count).performClick();
            row(list(activity), 0).performClick();
            activity.findViewById(R.id.tv_start_count).performClick();
            PhysicalTestAutoCountActivity watch = Robolectric.buildActivity(PhysicalTestAutoCountActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            watch.findViewById(R.id.btn_start_stop).performClick();
            Thread.sleep(250);
            ShadowLooper.idleMainLooper();
            watch.findViewById(R.id.btn_jishu_fuwei).performClick();
            watch.findViewById(R.id.tv_physical_save).performClick();
            // a split of a quarter second is 00 minutes, whatever the zone's offset
            assertEquals("00", text(row(list(activity), 0), R.id.ed_enter1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
