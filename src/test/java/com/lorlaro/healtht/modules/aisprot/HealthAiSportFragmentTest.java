/*
 * The AI sport page runs inside HealthTabHost against StandInServer, whose recorded requests let
 * the tests check the parameters the page sends. The server starts once per class. Before each
 * test, its recorded requests are cleared and HealthTabHost.keepLogin is called. Every test builds
 * a fresh host and opens the page through openPage, which waits for the four task rows. The tests
 * then follow clicks through dialogs and started activities, building each next activity by hand
 * from the Intent the previous one started. Rows are found with HealthTabHost.row, and
 * asynchronous loads are awaited with waitUntil.
 */
package com.lorlaro.healtht.modules.aisprot;

import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.row;
import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.fragment.HealthAiSportFragment;
import com.lorlaro.healtht.modules.mentalhealth.HealthTabHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * The AI sport page of the health tab lists the standard tasks of teacher01's school; the
 * running one is ended, an ended national-standard task opens its school and student reports, and
 * a new standard task is created with two projects and every class.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthAiSportFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the whole class; only the recorded requests are reset per test.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing first keeps lastRequest and the request counts from seeing a previous test's
        // calls.
        StandInServer.clearRequests();
        HealthTabHost.keepLogin();
    }

    private HealthAiSportFragment openPage(HealthTabHost host) throws Exception {
        HealthAiSportFragment page = new HealthAiSportFragment();
        // After show, the fragment's view exists, so the task list can be looked up right away.
        host.show(page);
        RecyclerView tasks = page.getView().findViewById(R.id.recycler_view);
        // The task list loads asynchronously. The tests rely on exactly four rows, with row 0
        // running and row 2 ended.
        waitUntil(() -> tasks.getAdapter().getItemCount() == 4);
        return page;
    }

    /** The words of the row's state buttons that are on screen. */
    private static String buttons(View row) {
        // Only buttons whose isShown is true count. Their texts are joined in this fixed id order,
        // so the expected strings depend on that order.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_start, R.id.tv_progress, R.id.tv_end, R.id.tv_detail, R.id.tv_see_report}) {
            if (row.findViewById(id).isShown()) {
                // The space is added only before the second and later texts. One shown button
                // yields its text alone, and none yields an empty string.
                shown.append(shown.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
        }
        return shown.toString();
    }

    @Test
    public void runningTaskIsEndedAndTheListReloads() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthAiSportFragment page = openPage(host);
        // Type 0 is also the type the create flow sends when saving a standard task.
        assertEquals("0", StandInServer.lastRequest("iotProjectRecordList").params.get("type"));
        View running = row((RecyclerView) page.getView().findViewById(R.id.recycler_view), 0);
        assertEquals("12月课堂国标测评", ((TextView) running.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("进行中", ((TextView) running.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("共计6人", ((TextView) running.findViewById(R.id.tv_participation_num)).getText().toString());
        assertEquals("共2项", ((TextView) running.findViewById(R.id.tv_total)).getText().toString());
        // each row shows only its state's buttons
        RecyclerView tasks = page.getView().findViewById(R.id.recycler_view);
        // Each state shows a different subset of the five buttons: two on the running row, one on
        // row 1 and two on the ended row.
        assertEquals("进度 结束", buttons(running));
        assertEquals("开始", buttons(row(tasks, 1)));
        assertEquals("体测详情 查看报告", buttons(row(tasks, 2)));

        // Ending goes through a confirmation dialog, and the latest dialog is the one this click
        // opened.
        running.findViewById(R.id.tv_end).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The request goes out asynchronously after the confirmation, so it is awaited before its
        // parameters are read.
        waitUntil(() -> StandInServer.lastRequest("startEndIotProjectRecord") != null);
        // 7101 is the running row's id, and state 2 is the value sent to end it.
        assertEquals("7101", StandInServer.lastRequest("startEndIotProjectRecord").params.get("id"));
        assertEquals("2", StandInServer.lastRequest("startEndIotProjectRecord").params.get("state"));
        // The list requests are counted by path because lastRequest shows only the latest one; a
        // second request proves the list reloaded after ending.
        waitUntil(() -> StandInServer.requests().stream().filter(r -> r.path.endsWith("/iotProjectRecordList")).count() == 2);
    }

    @Test
    public void anEndedStandardTaskOpensItsSchoolAndStudentReports() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthAiSportFragment page = openPage(host);
        View ended = row((RecyclerView) page.getView().findViewById(R.id.recycler_view), 2);
        assertEquals("任务模式：课堂国标测评", ((TextView) ended.findViewById(R.id.tv_mode)).getText().toString());
        // The report button starts an activity. Robolectric records the Intent, and the test
        // builds the report activity from it.
        ended.findViewById(R.id.tv_see_report).performClick();
        Intent report = shadowOf(host).getNextStartedActivity();
        assertEquals(AiSportSchoolStandardReportActivity.class.getName(), report.getComponent().getClassName());
        AiSportSchoolStandardReportActivity schoolReport = Robolectric.buildActivity(AiSportSchoolStandardReportActivity.class, report).setup().get();
        waitUntil(() -> StandInServer.lastRequest("getIotRecordReportAnalysis") != null);
        // record_id 7104 ties the school report to the ended row.
        assertEquals("7104", StandInServer.lastRequest("getIotRecordReportAnalysis").params.get("record_id"));
        // The task name is filled in only after the analysis answer arrives, so the text itself is
        // awaited.
        waitUntil(() -> "11月课堂国标测评".equals(((TextView) schoolReport.findViewById(R.id.tv_task_name)).getText().toString()));
        assertEquals("体测时间：2026-11-09 08:00至2026-11-13 17:00", ((TextView) schoolReport.findViewById(R.id.tv_date)).getText().toString());

        // the other view's first level lists its students, each with 男 or 女 under 性别
        schoolReport.findViewById(R.id.tv_change_view).performClick();
        // After switching view, the level list fills asynchronously. Clicking its first row
        // requests that level's students and shows them in a dialog.
        RecyclerView levels = schoolReport.findViewById(R.id.recyclerview);
        waitUntil(() -> levels.getAdapter().getItemCount() > 0);
        row(levels, 0).performClick();
        waitUntil(() -> StandInServer.lastRequest("getIotRecordLevelStuList") != null);
        assertEquals("7104", StandInServer.lastRequest("getIotRecordLevelStuList").params.get("record_id"));
        // The student list sits inside an EasyRecyclerView in the latest dialog; getRecyclerView
        // gives the inner list whose rows are checked.
        RecyclerView levelStudents = ShadowDialog.getLatestDialog().<EasyRecyclerView>findViewById(R.id.recyclerView).getRecyclerView();
        // Waiting for row 1 makes sure both students are bound before either is read.
        waitUntil(() -> row(levelStudents, 1) != null);
        // The two text fields of a row are joined with a space, so each row is checked in one
        // assertion.
        assertEquals("李明轩 男", ((TextView) row(levelStudents, 0).findViewById(R.id.tv_student_name)).getText() + " "
                + ((TextView) row(levelStudents, 0).findViewById(R.id.tv_student_no)).getText());
        assertEquals("张雨桐 女", ((TextView) row(levelStudents, 1).findViewById(R.id.tv_student_name)).getText() + " "
                + ((TextView) row(levelStudents, 1).findViewById(R.id.tv_student_no)).getText());

        // 体测详情 → a class → a student's 报告
        ended.findViewById(R.id.tv_detail).performClick();
        // The ended row's detail button started AiSportProgressActivity, whose grade rows each
        // hold a nested class list.
        AiSportProgressActivity progress = Robolectric.buildActivity(AiSportProgressActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView grades = progress.<EasyRecyclerView>findViewById(R.id.recyclerView).getRecyclerView();
        waitUntil(() -> grades.getAdapter().getItemCount() > 0);
        // Clicks the first class inside the nested RecyclerView of the first grade row.
        row((RecyclerView) row(grades, 0).findViewById(R.id.recyclerView), 0).performClick();
        AiSportClassDetailActivity room = Robolectric.buildActivity(AiSportClassDetailActivity.class, shadowOf(progress).getNextStartedActivity()).setup().get();
        RecyclerView students = room.<EasyRecyclerView>findViewById(R.id.recyclerView).getRecyclerView();
        waitUntil(() -> students.getAdapter().getItemCount() > 0);
        // Row 1 is the student whose report button is shown. Clicking it requests that student's
        // record before the report activity starts.
        View student = row(students, 1);
        assertEquals("张雨桐", ((TextView) student.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(student.findViewById(R.id.tv_report).isShown());
        student.findViewById(R.id.tv_report).performClick();
        // peek leaves the Intent in place for getNextStartedActivity below. Since the start
        // follows the record request, that request's parameters can be checked once the Intent
        // appears.
        waitUntil(() -> shadowOf(room).peekNextStartedActivity() != null);
        assertEquals("7104", StandInServer.lastRequest("allSportStudentTaskRecordInfo").params.get("record_id"));
        // student_id 5002 belongs to row 1, confirming the click sent that row's student.
        assertEquals("5002", StandInServer.lastRequest("allSportStudentTaskRecordInfo").params.get("student_id"));
        Intent pop = shadowOf(room).getNextStartedActivity();
        assertEquals(AiSportStudentStandardReportPopActivity.class.getName(), pop.getComponent().getClassName());
        AiSportStudentStandardReportPopActivity studentReport = Robolectric.buildActivity(AiSportStudentStandardReportPopActivity.class, pop).setup().get();
        assertEquals("张雨桐 · 11月课堂国标测评", ((TextView) studentReport.findViewById(R.id.tv_stu_name)).getText() + " · "
                + ((TextView) studentReport.findViewById(R.id.tv_task_name)).getText());
    }

    @Test
    public void newStandardTaskSendsItsNameProjectsAndClasses() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthAiSportFragment page = openPage(host);
        // The add button shows a dialog first. Confirming it starts AiSportCreateActivity with
        // index 0, which the create screen shows as the standard mode.
        page.getView().findViewById(R.id.iv_health_room_task_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The default of -1 makes a missing extra fail this check.
        assertEquals(0, intent.getIntExtra("index", -1));
        AiSportCreateActivity create = Robolectric.buildActivity(AiSportCreateActivity.class, intent).setup().get();
        assertEquals("国标测评模式", ((TextView) create.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) create.findViewById(R.id.edt_task_name)).setText("12月三年级国标测评");

        // projects: 一分钟跳绳 and 仰卧起坐
        create.findViewById(R.id.ll_select_project).performClick();
        // The project dialog and its grid may not exist right after the click, so the wait checks
        // the dialog, its showing state and the grid together.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        Dialog projects = ShadowDialog.getLatestDialog();
        RecyclerView grid = projects.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Positions 0 and 2 are selected; the save below sends them as project_types 1,3.
        row(grid, 0).performClick();
        row(grid, 2).performClick();
        projects.findViewById(R.id.tv_confirm).performClick();
        assertTrue(((TextView) create.findViewById(R.id.tv_select_project)).getText().toString().contains("2个项目"));

        // classes: all
        create.findViewById(R.id.ll_select_area).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ll_all) != null);
        Dialog classes = ShadowDialog.getLatestDialog();
        // ll_all selects every class, which the save sends as the four room ids 301, 302, 401 and
        // 402.
        classes.findViewById(R.id.ll_all).performClick();
        classes.findViewById(R.id.tv_confirm).performClick();

        // The form's confirm sends saveIotProjectRecordList, and the activity then finishes with
        // RESULT_OK.
        create.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("saveIotProjectRecordList") != null);
        StandInServer.Recorded save = StandInServer.lastRequest("saveIotProjectRecordList");
        assertEquals("0", save.params.get("type"));
        assertEquals("12月三年级国标测评", save.params.get("name"));
        assertEquals("1,3", save.params.get("project_types"));
        assertEquals("301,302,401,402", save.params.get("room_ids"));
        // Finishing is awaited because it follows the asynchronous answer to the save.
        waitUntil(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    }
}
