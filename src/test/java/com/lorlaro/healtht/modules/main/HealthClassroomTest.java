/*
 * Exercises the health classroom inside HealthTabHostActivity for the login kept in setUp, with
 * StandInServer answering every request. Each test starts the host and waits through tasks for the
 * classroom fragment's four-row list. It then taps rows, buttons, popup menus and dialogs and
 * checks both the screens they open and the requests recorded. Robolectric only records an
 * activity start, so each following screen is built from the intent taken with
 * getNextStartedActivity and driven in turn. ClassroomRun's row lays a list out until a position
 * has a row, and its waitUntil lets the looper and network answers catch up.
 */
package com.lorlaro.healtht.modules.main;

import static com.lorlaro.healtht.modules.main.ClassroomRun.row;
import static com.lorlaro.healtht.modules.main.ClassroomRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.activity.HealthCheckClassDetailActivity;
import com.lorlaro.healtht.modules.health.activity.HealthCheckTaskProgressActivity;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.main.activity.ClassCodeActivity;
import com.lorlaro.healtht.modules.main.activity.CreateTaskActivity;
import com.lorlaro.healtht.modules.main.activity.UrlActivity;
import com.lorlaro.healtht.modules.personal.widget.HealthRoomDisplayScrollPopActivity;
import com.lorlaro.healtht.modules.personal.widget.VrActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRoomStudentCheckResultDetailPopActivity;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Tab 1's health classroom for teacher01 — the task list, a finished task's school report, start,
 * end (through the wrong-data check) and delete, the progress by grade and class down to a student's results, the room codes,
 * a new task with its classes and projects, the edit of a task, the questionnaire page and the VR panorama.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthClassroomTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the class; every screen below loads its data from it.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Emptied before each test so lastRequest finds only requests from that test.
        StandInServer.clearRequests();
        // The login must be kept before the host opens, so the classroom loads this teacher's
        // tasks.
        ClassroomRun.keepLogin();
    }

    private static RecyclerView tasks(HealthTabHostActivity host) throws InterruptedException {
        // The fragment and its view must both exist before the list can be looked up inside it.
        waitUntil(() -> host.classroom() != null && host.classroom().getView() != null);
        RecyclerView tasks = host.classroom().getView().findViewById(R.id.recycler_view);
        // Waits for the four tasks in the answer; any other count times out, so every caller
        // starts from the full list.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);
        return tasks;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The words of the row's state buttons that are on screen. */
    private static String buttons(View row) {
        StringBuilder shown = new StringBuilder();
        // Fixed order, so the string reflects both which buttons show and their order. With only
        // tv_progress and tv_end shown, it is their two words with one space between; with none
        // shown, it is the empty string.
        for (int id : new int[]{R.id.tv_start, R.id.tv_progress, R.id.tv_end, R.id.tv_detail, R.id.tv_see_report}) {
            // isShown is false when the view or any ancestor is not visible, so a button in a
            // hidden container counts as absent.
            if (row.findViewById(id).isShown()) {
                shown.append(shown.length() > 0 ? " " : "").append(text(row, id));
            }
        }
        return shown.toString();
    }

    @Test
    public void tasksStartEndDeleteAndProgressLeadToAStudentsResultsAndTheRoomCodes() throws Exception {
        HealthTabHostActivity host = Robolectric.buildActivity(HealthTabHostActivity.class).setup().get();
        RecyclerView tasks = tasks(host);
        // Each read goes through row, which lays the list out again until that position has a row.
        assertEquals("2026秋季学期体格视力检查", text(row(tasks, 0), R.id.tv_name));
        assertEquals("进行中", text(row(tasks, 0), R.id.tv_state));
        assertEquals("共4项", text(row(tasks, 0), R.id.tv_total));
        assertEquals("未开始", text(row(tasks, 1), R.id.tv_state));
        assertEquals("已完成", text(row(tasks, 2), R.id.tv_state));
        // smart rooms are on for teacher01: the list is on screen, each row with its state's buttons
        assertTrue(tasks.isShown());
        // Running, not started, plain finished and finished-with-report rows each show a different
        // set of buttons, checked by word and order.
        assertEquals("进度 结束", buttons(row(tasks, 0)));
        assertEquals("开始", buttons(row(tasks, 1)));
        assertEquals("", buttons(row(tasks, 2)));
        assertEquals("详情 查看报告", buttons(row(tasks, 3)));

        // the finished task whose report is made opens its school report
        row(tasks, 3).findViewById(R.id.tv_see_report).performClick();
        // The report dialog opens during the tap, so the latest dialog is it. Its comprehensive
        // option starts the report screen with record_id 41 in the "bundle" extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_comprehensive).performClick();
        Intent schoolReport = shadowOf(host).getNextStartedActivity();
        assertEquals(HealthFileDetailActivity.class.getName(), schoolReport.getComponent().getClassName());
        assertEquals(41, schoolReport.getBundleExtra("bundle").getInt("record_id"));

        // start the task that has not started
        row(tasks, 1).findViewById(R.id.tv_start).performClick();
        // The start request goes out off the main thread, so the test waits for it instead of
        // reading at once.
        waitUntil(() -> StandInServer.lastRequest("startSmartRecord") != null);
        // 57 is the id of the task in row 1.
        assertEquals("57", StandInServer.lastRequest("startSmartRecord").params.get("smart_record_id"));

        // end the running one: its wrong data is analysed and counted first, none is left, so it ends
        StandInServer.clearRequests();
        row(tasks, 0).findViewById(R.id.tv_end).performClick();
        waitUntil(() -> StandInServer.lastRequest("endSmartRecord") != null);
        // All three requests carry 56, the running task's id.
        assertEquals("56", StandInServer.lastRequest("checkSmartRoomAnalysisWrongData").params.get("smart_record_id"));
        assertEquals("56", StandInServer.lastRequest("analysisSmartRoomWrongData").params.get("smart_record_id"));
        assertEquals("56", StandInServer.lastRequest("endSmartRecord").params.get("smart_record_id"));
        waitUntil(() -> StandInServer.lastRequest("getSchoolSmartRecordList") != null);

        // delete the finished one from its "more" menu, after the confirmation
        row(tasks, 2).findViewById(R.id.tv_more).performClick();
        // The more menu is a PopupWindow, found through the application's shadow rather than
        // inside the row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        // The delete request is only sent after the confirmation dialog's button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("delSmartRecord") != null);
        assertEquals("48", StandInServer.lastRequest("delSmartRecord").params.get("smart_record_id"));

        // progress of the running task: the school, then the grades with their classes
        row(tasks, 0).findViewById(R.id.tv_progress).performClick();
        // The progress button starts the screen directly, with no dialog in between.
        Intent progressIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(HealthCheckTaskProgressActivity.class.getName(), progressIntent.getComponent().getClassName());
        // Built from the recorded intent so the screen gets the extras the host put in it.
        HealthCheckTaskProgressActivity progress = Robolectric.buildActivity(HealthCheckTaskProgressActivity.class, progressIntent).setup().get();
        TextView schoolRate = progress.findViewById(R.id.tv_progress);
        // The wait covers the progress answer arriving; 76 of 172 is 44.2%, which matches the 44%
        // shown.
        waitUntil(() -> "44%".equals(schoolRate.getText().toString()));
        assertEquals("76", ((TextView) progress.findViewById(R.id.tv_cur_num)).getText().toString());
        assertEquals("/172", ((TextView) progress.findViewById(R.id.tv_totle_num)).getText().toString());
        ViewPager progressPages = progress.findViewById(R.id.viewpager);
        // getItem(0) is the first page's fragment; its view holds the grade list.
        EasyRecyclerView grades = ((BaseViewPagerFragmentAdapter) progressPages.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        View grade3 = row(grades.getRecyclerView(), 0);
        assertEquals("三年级", text(grade3, R.id.tv_grade));
        // Grade three's own rate sits on its row, apart from the school-wide 44%.
        assertEquals("88%", text(grade3, R.id.tv_grade_rate));

        // a class of that grade, then one of its students
        row(grade3.findViewById(R.id.recyclerView), 0).performClick();
        // Each grade row holds its own class list; tapping its first class starts the class screen
        // with room 301 and the class name in "bundle".
        Intent classIntent = shadowOf(progress).getNextStartedActivity();
        assertEquals(HealthCheckClassDetailActivity.class.getName(), classIntent.getComponent().getClassName());
        assertEquals(301, classIntent.getBundleExtra("bundle").getInt("room_id"));
        assertEquals("三年级1班", classIntent.getBundleExtra("bundle").getString("class_name"));
        HealthCheckClassDetailActivity classDetail = Robolectric.buildActivity(HealthCheckClassDetailActivity.class, classIntent).setup().get();
        // Waits for the class screen's schedule request before its pages are read.
        waitUntil(() -> StandInServer.lastRequest("getSmartRoomsSchedule") != null);
        ViewPager classPages = classDetail.findViewById(R.id.viewpager);
        EasyRecyclerView students = ((BaseViewPagerFragmentAdapter) classPages.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        row(students.getRecyclerView(), 0).performClick();
        // peek leaves the intent queued, so it can still be taken when the results screen is
        // built.
        waitUntil(() -> shadowOf(classDetail).peekNextStartedActivity() != null);
        // The student id sent is the one of the tapped row.
        assertEquals("30101", StandInServer.lastRequest("getSmartRoomsStudentHealthReportDetail").params.get("student_id"));
        HealthRoomStudentCheckResultDetailPopActivity student = Robolectric.buildActivity(HealthRoomStudentCheckResultDetailPopActivity.class,
                shadowOf(classDetail).getNextStartedActivity()).setup().get();
        assertEquals("李明轩", ((TextView) student.findViewById(R.id.tv_stu_name)).getText().toString());
        // the next pupil, 漏检（2项） in the list, opens her own results with her two missing checks
        View second = row(students.getRecyclerView(), 1);
        // The first student's intent was already taken, so the peek after this tap only sees the
        // one it starts.
        assertEquals("张可欣", text(second, R.id.tv_name));
        assertEquals("漏检（2项）", text(second, R.id.tv_status));
        second.performClick();
        waitUntil(() -> shadowOf(classDetail).peekNextStartedActivity() != null);
        assertEquals("30102", StandInServer.lastRequest("getSmartRoomsStudentHealthReportDetail").params.get("student_id"));
        HealthRoomStudentCheckResultDetailPopActivity secondStudent = Robolectric.buildActivity(HealthRoomStudentCheckResultDetailPopActivity.class,
                shadowOf(classDetail).getNextStartedActivity()).setup().get();
        assertEquals("张可欣", ((TextView) secondStudent.findViewById(R.id.tv_stu_name)).getText().toString());
        RecyclerView results = secondStudent.findViewById(R.id.recyclerView);
        // Each result row's name and status are joined. The two missing checks here match the 2 in
        // her status text.
        assertEquals("视力 缺检", text(row(results, 0), R.id.tv_project_name) + " " + text(row(results, 0), R.id.tv_project_status));
        assertEquals("听力检查 缺检", text(row(results, 1), R.id.tv_project_name) + " " + text(row(results, 1), R.id.tv_project_status));

        // the task's school reports: the overall one and the mental-health one
        progress.findViewById(R.id.tv_check_detail).performClick();
        // The progress screen's report button opens the same report screen as the task row's
        // dialog.
        Intent reportIntent = shadowOf(progress).getNextStartedActivity();
        assertEquals(HealthFileDetailActivity.class.getName(), reportIntent.getComponent().getClassName());
        HealthFileDetailActivity report = Robolectric.buildActivity(HealthFileDetailActivity.class, reportIntent).setup().get();
        RecyclerView focusProjects = report.findViewById(R.id.top_recycler_view);
        // The overall report shows two focus projects once its answer arrives.
        waitUntil(() -> focusProjects.getAdapter().getItemCount() == 2);
        waitUntil(() -> StandInServer.lastRequest("getSchoolWenjuanAnalysis") != null);
        // The mental-health analysis is requested for questionnaire record 12.
        assertEquals("12", StandInServer.lastRequest("getSchoolWenjuanAnalysis").params.get("record_id"));

        // the room and device codes
        host.classroom().getView().findViewById(R.id.tv_health_room_qrcode).performClick();
        // The room-code button lives on the classroom fragment's own view, not on a task row.
        Intent codesIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(ClassCodeActivity.class.getName(), codesIntent.getComponent().getClassName());
        ClassCodeActivity codes = Robolectric.buildActivity(ClassCodeActivity.class, codesIntent).setup().get();
        TextView roomName = codes.findViewById(R.id.toolbar_title);
        // The title changes once the room answer arrives; the code line then shows the name with
        // the room number.
        waitUntil(() -> "青山路实验小学健康服务间".equals(roomName.getText().toString()));
        assertEquals("青山路实验小学健康服务间(编号HR10010009)", ((TextView) codes.findViewById(R.id.tv_code)).getText().toString());
        waitUntil(() -> StandInServer.lastRequest("getSchoolDevice") != null);
        // Devices are requested for smart room 9.
        assertEquals("9", StandInServer.lastRequest("getSchoolDevice").params.get("smart_id"));
    }

    @Test
    public void newTaskTakesItsNameClassesAndProjects() throws Exception {
        HealthTabHostActivity host = Robolectric.buildActivity(HealthTabHostActivity.class).setup().get();
        // Only waits for the classroom to be ready; the returned list is not needed before the add
        // button.
        tasks(host);
        host.classroom().getView().findViewById(R.id.iv_health_room_task_add).performClick();
        // the type dialog names its three modes, each inside the option it belongs to
        Dialog types = ShadowDialog.getLatestDialog();
        // Each label is looked up inside its own option container, so a label placed under the
        // wrong option fails.
        assertEquals("全方位健康筛查", text(types.findViewById(R.id.rl_all), R.id.tv_all));
        assertEquals("近视防控筛查", text(types.findViewById(R.id.rl_eye), R.id.tv_eye));
        assertEquals("心理健康筛查", text(types.findViewById(R.id.rl_heart), R.id.tv_heart));
        // No option is tapped first, so the task keeps the dialog's preselected mode, later sent
        // as smart_mode.
        types.findViewById(R.id.tv_confirm).performClick();
        Intent createIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(CreateTaskActivity.class.getName(), createIntent.getComponent().getClassName());
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class, createIntent).setup().get();
        // Opening the screen requests the projects for the preselected room.
        waitUntil(() -> StandInServer.lastRequest("getSmartRoomProjects") != null);
        // the projects have arrived when the wait dialog is gone
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        TextView room = create.findViewById(R.id.tv_class_name);
        // The room label is filled from the room answer.
        waitUntil(() -> "青山路实验小学健康服务间".equals(room.getText().toString()));

        ((EditText) create.findViewById(R.id.edt_task_name)).setText("2027春季学期体格检查");
        // both rooms, then the questionnaire on
        create.findViewById(R.id.ll_select_room).performClick();
        Dialog rooms = ShadowDialog.getLatestDialog();
        // Row 1 is the second room. With the first already chosen, confirming requests projects
        // for both, so smart_id becomes "9,10".
        row(rooms.findViewById(R.id.recycler_view), 1).performClick();
        rooms.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "9,10".equals(StandInServer.lastRequest("getSmartRoomProjects").params.get("smart_id")));
        // Waits out the loading dialog of that second projects request.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Turning the toggle on is what makes is_xinli "1" and adds wenjuan_id to the saved task.
        create.findViewById(R.id.toggle_heart).performClick();
        create.findViewById(R.id.ll_select_heart).performClick();
        RecyclerView questionnaires = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        row(questionnaires, 0).performClick();
        // Uses shown, not row, inside the wait: row has its own wait, and each poll lays the list
        // out again so the rebound row's check state is read.
        waitUntil(() -> ClassroomRun.shown(questionnaires, 0).findViewById(R.id.iv_check).isSelected());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("已选择中小学生心理健康问卷", ((TextView) create.findViewById(R.id.tv_select_heart)).getText().toString());
        // all classes
        create.findViewById(R.id.ll_select_area).performClick();
        // ll_all picks every class before confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The count of 4 matches the four room ids sent below.
        assertEquals("共4个班组", ((TextView) create.findViewById(R.id.tv_area_name)).getText().toString());
        // all projects
        create.findViewById(R.id.ll_select_item).performClick();
        // ll_all picks every project before confirming.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("共4个项目", ((TextView) create.findViewById(R.id.tv_item)).getText().toString());
        // the rows scroll: 确定 keeps room for its word below them, and the 教室 label shows beside the two rooms
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = create.findViewById(R.id.tv_confirm);
        // The height left inside the padding must fit at least one line of text.
        assertTrue(confirm.getHeight() - confirm.getPaddingTop() - confirm.getPaddingBottom() >= confirm.getLineHeight());
        assertTrue(((ViewGroup) create.findViewById(R.id.ll_select_room)).getChildAt(0).getWidth() > 0);

        create.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("addSmartRecord") != null);
        StandInServer.Recorded sent = StandInServer.lastRequest("addSmartRecord");
        assertEquals("2027春季学期体格检查", sent.params.get("name"));
        // The four classes of the two rooms, comma-joined.
        assertEquals("301,302,401,402", sent.params.get("room_id"));
        assertEquals("11,12,21,22", sent.params.get("projects"));
        assertEquals("9,10", sent.params.get("smart_id"));
        // "1" comes from the new task's preselected type; the edited task below sends "2".
        assertEquals("1", sent.params.get("smart_mode"));
        assertEquals("1", sent.params.get("is_xinli"));
        assertEquals("12", sent.params.get("wenjuan_id"));
        // Saving finishes the create screen.
        waitUntil(create::isFinishing);

        // 更多 → 编辑 of the 近视防控 task 四年级视力复查 opens it with its own name and its ticked project, and saves
        RecyclerView tasks = tasks(host);
        // Row 1 is task 57, as the getSmartRecordDetail request below confirms.
        row(tasks, 1).findViewById(R.id.tv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit).performClick();
        // The edit screen is built from the intent the popup's edit item started.
        CreateTaskActivity edit = Robolectric.buildActivity(CreateTaskActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView projects = edit.findViewById(R.id.recycler_view);
        // Its two projects appear once the detail answer has arrived.
        waitUntil(() -> projects.getAdapter().getItemCount() == 2);
        assertEquals("57", StandInServer.lastRequest("getSmartRecordDetail").params.get("smart_record_id"));
        assertEquals("四年级视力复查", ((EditText) edit.findViewById(R.id.edt_task_name)).getText().toString());
        assertEquals("视力检查", text(row(projects, 1), R.id.tv_name));
        assertTrue(row(projects, 1).findViewById(R.id.iv_check).isSelected());
        // Cleared so the addSmartRecord read next is this save, not the new task sent earlier in
        // the test.
        StandInServer.clearRequests();
        edit.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("addSmartRecord") != null);
        StandInServer.Recorded saved = StandInServer.lastRequest("addSmartRecord");
        // smart_record_id 57 marks this as an edit of an existing task. Nothing was changed, so
        // name, projects, mode and rooms are the values loaded from its detail.
        assertEquals("57", saved.params.get("smart_record_id"));
        assertEquals("四年级视力复查", saved.params.get("name"));
        assertEquals("2", saved.params.get("projects"));
        assertEquals("2", saved.params.get("smart_mode"));
        assertEquals("401,402", saved.params.get("room_id"));
        // Saving the edit finishes the screen as well.
        waitUntil(edit::isFinishing);
    }

    @Test
    public void questionnairePageAndVrPanoramaOpen() throws Exception {
        HealthTabHostActivity host = Robolectric.buildActivity(HealthTabHostActivity.class).setup().get();
        RecyclerView tasks = tasks(host);
        // the projects of the running task; its questionnaire opens on the H5 page
        row(tasks, 0).findViewById(R.id.ll_total).performClick();
        // Tapping ll_total opened a dialog listing the running task's projects; row 2 is the
        // questionnaire.
        RecyclerView projects = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        row(projects, 2).findViewById(R.id.tv_des).performClick();
        Intent pageIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), pageIntent.getComponent().getClassName());
        // wenjuan_record_id carries 56, the running task's id.
        assertEquals("http://mobile.example/wenjuan/detail?wenjuan_record_id=56", pageIntent.getStringExtra("H5_URL"));

        // a showcase case: its first picture is the panorama, fetched and then shown in VR
        GetSuccessCaseDetailResponse showcaseCase = JsonUtils.deserialize(ClassroomRun.answer("getSmartRoomsSuccessCaseDetail"), GetSuccessCaseDetailResponse.class);
        // The showcase screen is built directly from the case answer, placed under "data" inside
        // the "bundle" extra, without going through a list.
        Bundle data = new Bundle();
        data.putSerializable("data", showcaseCase);
        HealthRoomDisplayScrollPopActivity showcase = Robolectric.buildActivity(HealthRoomDisplayScrollPopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthRoomDisplayScrollPopActivity.class).putExtra("bundle", data)).setup().get();
        ViewPager pictures = showcase.findViewById(R.id.view_pager);
        // The first page's fragment view exists once setup has run.
        View vrPage = ((BaseViewPagerFragmentAdapter) pictures.getAdapter()).getItem(0).getView();
        assertNotNull(vrPage);
        // The VR entry icon shows on the first picture.
        assertEquals(View.VISIBLE, vrPage.findViewById(R.id.iv_into_vr).getVisibility());
        vrPage.findViewById(R.id.iv_room).performClick();
        // Waits because the panorama is fetched before the VR screen opens.
        waitUntil(() -> shadowOf(showcase).peekNextStartedActivity() != null);
        Intent vrIntent = shadowOf(showcase).getNextStartedActivity();
        assertEquals(VrActivity.class.getName(), vrIntent.getComponent().getClassName());
        // vr_url is the first picture's img_url from the case answer.
        assertEquals(showcaseCase.getData().getInfo().getImg_info().get(0).getImg_url(), vrIntent.getBundleExtra("bundle").getString("vr_url"));
        // the panorama file was fetched from the stand-in before VR opened
        assertNotNull(StandInServer.lastRequest(StringUtils.getHttpFileName2(vrIntent.getBundleExtra("bundle").getString("vr_url"))));
        // The fetch was recorded under the file name getHttpFileName2 takes from that URL.
        VrActivity vr = Robolectric.buildActivity(VrActivity.class, vrIntent).setup().get();
        vr.findViewById(R.id.iv_close).performClick();
        // The close button finishes the VR screen.
        assertEquals(true, vr.isFinishing());
    }

    @Test
    public void projectsTappedBeforeTheRoomsProjectsArriveAskToPickTheRoomAgain() throws Exception {
        // a new 全方位健康 task: the 项目 row is tapped while the room's projects are still on their way
        CreateTaskActivity create = Robolectric.buildActivity(CreateTaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTaskActivity.class).putExtra("index", 0)).create().get();
        // create() alone runs no looper work, so the room's projects request is still unanswered
        // when this row is tapped.
        create.findViewById(R.id.ll_select_item).performClick();
        // The toast is shown during the click; no wait is needed.
        assertEquals("未获取到数据，请重新选择教室", ShadowToast.getTextOfLatestToast());
    }
}
