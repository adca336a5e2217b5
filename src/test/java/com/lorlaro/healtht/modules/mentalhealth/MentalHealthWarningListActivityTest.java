/*
 * Drives the health tab's mental health screens under Robolectric against StandInServer, and
 * checks both what each screen shows and the parameters of the requests the server recorded.
 * Robolectric only records the Intents a screen starts, so each test builds the next activity from
 * that Intent to carry its extras forward. Shared helpers open the warning list, the focus list, a
 * report's heart page or a student's report header. waitUntil polls until asynchronous loads
 * arrive. The assertions depend on the fixed data served: two screening tasks, three warning
 * students and two focus students.
 */
package com.lorlaro.healtht.modules.mentalhealth;

import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.row;
import static com.lorlaro.healtht.modules.mentalhealth.HealthTabHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.activity.HealthFileDetailActivity;
import com.lorlaro.healtht.modules.main.fragment.HealthFileHeartFragment;
import com.lorlaro.healtht.modules.main.fragment.HealthMentalHealthFragment;
import com.lorlaro.healtht.modules.main.widget.LaoshiStudentFocusInfoFragment;
import com.lorlaro.healtht.modules.physicaltest.activity.HeartFileDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The mental health page of the health tab lists teacher01's screening tasks; the finished
 * one with its published report opens its school psychology report (ring and gender table) and its warning list, where a student is set as a focus with a reason; the focus list
 * assigns checked students to a teacher and saves an interview record with a picked file. The
 * warning list filters by factor and opens a student's report and archive, whose monitoring tab
 * lists the student's warning history.
 */
@RunWith(RobolectricTestRunner.class)
public class MentalHealthWarningListActivityTest {

    /**
     * Starts the server once for the whole class, so recorded requests carry over between tests
     * unless setUp clears them.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing first means lastRequest and the request counts below only see this test's
        // calls; the reload check at the end of the focus test counts exactly two list requests
        // because of it.
        StandInServer.clearRequests();
        // Each screen reads the kept login, so it must be in place before any activity is built.
        HealthTabHost.keepLogin();
    }

    /** The finished screening task's warning list, opened from the mental health page, with its three students. */
    private static MentalHealthWarningListActivity openWarningList() throws Exception {
        // The host activity gives the fragment somewhere to attach; setup() takes it through
        // create, start and resume.
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthMentalHealthFragment page = new HealthMentalHealthFragment();
        host.show(page);
        RecyclerView tasks = page.getView().findViewById(R.id.recycler_view);
        // The task list loads asynchronously, so the test waits for both tasks; row 1 is the
        // finished task whose warning link is checked.
        waitUntil(() -> tasks.getAdapter().getItemCount() == 2);
        View finished = row(tasks, 1);
        assertEquals("2026春季学期心理健康筛查", ((TextView) finished.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已完成", ((TextView) finished.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.tv_warning).getVisibility());

        // The click only records an Intent; building the activity from that Intent carries the
        // task's record id into the warning list.
        finished.findViewById(R.id.tv_warning).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MentalHealthWarningListActivity.class.getName(), intent.getComponent().getClassName());
        MentalHealthWarningListActivity warnings = Robolectric.buildActivity(MentalHealthWarningListActivity.class, intent).setup().get();
        RecyclerView students = warnings.findViewById(R.id.recycler_view);
        // Three rows means the first warning list response has been bound, so callers can read
        // rows directly.
        waitUntil(() -> students.getAdapter().getItemCount() == 3);
        return warnings;
    }

    @Test
    public void screeningTaskOpensItsWarningListWhereAStudentBecomesAFocus() throws Exception {
        MentalHealthWarningListActivity warnings = openWarningList();
        RecyclerView students = warnings.findViewById(R.id.recycler_view);
        // The record id comes from the finished task through the Intent and reaches the list
        // request unchanged.
        assertEquals("6101", StandInServer.lastRequest("getLaoshiPsyWarningList").params.get("record_id"));
        assertEquals("3人", ((TextView) warnings.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("1", ((TextView) warnings.findViewById(R.id.tv_worse_num)).getText().toString());
        View chen = row(students, 0);
        assertEquals("陈浩然", ((TextView) chen.findViewById(R.id.tv_name)).getText().toString());

        // more → 设为重点关注 → reason → confirm
        chen.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_focus).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定把该学生设为重点关注吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_reason)).setText("学习焦虑加重，班主任每周谈话一次");
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The focus request is sent asynchronously after confirm, so it is polled for before its
        // parameters are read.
        waitUntil(() -> StandInServer.lastRequest("setStuPsyFocusInfo") != null);
        StandInServer.Recorded focus = StandInServer.lastRequest("setStuPsyFocusInfo");
        // The record comes from the task, the student id from the clicked row and the content from
        // the typed reason.
        assertEquals("6101", focus.params.get("record_id"));
        assertEquals("5003", focus.params.get("student_id"));
        assertEquals("1", focus.params.get("flg"));
        assertEquals("学习焦虑加重，班主任每周谈话一次", focus.params.get("content"));
        // the dialog closes and the list is asked for again
        waitUntil(() -> !confirm.isShowing());
        // Two list requests are the first load plus the reload after the focus is set; the path
        // suffix is matched because the recorded path carries a prefix.
        waitUntil(() -> StandInServer.requests().stream().filter(r -> r.path.endsWith("/getLaoshiPsyWarningList")).count() == 2);
    }

    @Test
    public void theFinishedTasksSchoolPsychologyReportShowsItsRingAndGenderTable() throws Exception {
        View heart = finishedTasksReportHeartPage();
        RecyclerView genders = heart.findViewById(R.id.base_recycler_view);
        // Three rows: one per gender plus the total row.
        waitUntil(() -> genders.getAdapter().getItemCount() == 3);
        assertEquals("6101", StandInServer.lastRequest("getSchoolWenjuanAnalysis").params.get("record_id"));
        // Each row reads name, correct, error and total. 36 + 4 = 40 for boys, and the total row
        // is the column sums: 36 + 34 = 70, 4 + 2 = 6, 40 + 36 = 76.
        assertEquals("男生 36 4 40", cells(row(genders, 0)));
        assertEquals("女生 34 2 36", cells(row(genders, 1)));
        assertEquals("合计 70 6 76", cells(row(genders, 2)));
        // the ring: boys and girls around the total
        View ring = heart.findViewById(R.id.file_circle_view);
        // The ring keeps its parts in a private field, read by reflection; it has two parts, and
        // its total 76 is the 40 boys plus 36 girls.
        List<PhyscialCircleBean> parts = ReflectionHelpers.getField(ring, "circleBeanList");
        assertEquals(2, parts.size());
        assertEquals("男生 40人", parts.get(0).status + " " + parts.get(0).status_text);
        assertEquals("女生 36人", parts.get(1).status + " " + parts.get(1).status_text);
        assertEquals("76", ReflectionHelpers.getField(ring, "totle_score"));
    }

    @Test
    public void aVerticalSwipeThePageTakesFromTheFactorChartShowsNoBubble() throws Exception {
        View chart = finishedTasksReportHeartPage().findViewById(R.id.three_bar_chart);
        // Waits for the chart's data field, so the touches below reach a chart that has its bars.
        waitUntil(() -> ReflectionHelpers.getField(chart, "pyHorizontalBeans") != null);
        // a finger goes down on the chart and moves down; the page scrolls and cancels the chart's gesture
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 200, 160, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_CANCEL, 200, 160, 0));
        assertFalse(ReflectionHelpers.<Boolean>getField(chart, "isClick"));
        // a plain tap still counts
        chart.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, 200, 100, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(100, 150, MotionEvent.ACTION_UP, 200, 100, 0));
        assertTrue(ReflectionHelpers.<Boolean>getField(chart, "isClick"));
    }

    /** The finished task's school psychology report (更多 → 查看报告), at its heart page. */
    private static View finishedTasksReportHeartPage() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthMentalHealthFragment page = new HealthMentalHealthFragment();
        host.show(page);
        RecyclerView tasks = page.getView().findViewById(R.id.recycler_view);
        waitUntil(() -> tasks.getAdapter().getItemCount() == 2);
        // The more link opens a popup window rather than a dialog, so the popup's content view is
        // searched for the report item.
        row(tasks, 1).findViewById(R.id.tv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_edit).performClick();
        HealthFileDetailActivity report = Robolectric.buildActivity(HealthFileDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The report hosts several page fragments; only the heart page is wanted. Returning null
        // makes the caller fail on its first findViewById.
        for (Fragment reportPage : report.getSupportFragmentManager().getFragments()) {
            if (reportPage instanceof HealthFileHeartFragment) {
                return reportPage.getView();
            }
        }
        return null;
    }

    /**
     * Joins name, correct, error and total with single spaces, so each table row compares as one
     * string.
     */
    private static String cells(View row) {
        return String.join(" ", ((TextView) row.findViewById(R.id.tv_name)).getText(), ((TextView) row.findViewById(R.id.tv_correct_count)).getText(),
                ((TextView) row.findViewById(R.id.tv_error_count)).getText(), ((TextView) row.findViewById(R.id.tv_total)).getText());
    }

    @Test
    public void theSecondScreeningPageGetsTheAccountAsTyped() throws Exception {
        // the account the teacher typed at login, a bound phone with its country code
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "account", "+8613812345678");
        MentalHealthWarningListActivity warnings = openWarningList();
        row(warnings.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_second).performClick();
        // The screening page is started for a result, so it shows up in the for-result queue and
        // not in getNextStartedActivity.
        Intent page = shadowOf(warnings).getNextStartedActivityForResult().intent;
        Uri url = Uri.parse(page.getStringExtra("H5_URL"));
        assertEquals("+8613812345678", url.getQueryParameter("a"));
        assertEquals("5003", url.getQueryParameter("student_id"));
    }

    @Test
    public void factorFilterListsTheFactorsAndReloadsTheListByThePickedOne() throws Exception {
        MentalHealthWarningListActivity warnings = openWarningList();
        // The filter dialog needs the factor options, which arrive in their own request.
        waitUntil(() -> StandInServer.lastRequest("warningOptions") != null);
        // the filter opens once the options have arrived
        waitUntil(() -> {
            warnings.findViewById(R.id.ll_filter_factor).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_factors) != null;
        });
        Dialog filter = ShadowDialog.getLatestDialog();
        LinearLayout factors = filter.findViewById(R.id.ll_factors);
        // Five factor rows are shown; row 1 is the factor that is picked.
        assertEquals(5, factors.getChildCount());
        View anxiety = factors.getChildAt(1);
        assertEquals("学习焦虑", ((TextView) anxiety.findViewById(R.id.tv_name)).getText().toString());
        anxiety.performClick();
        // The check mark shows right after the row is clicked, before confirm.
        assertTrue(anxiety.findViewById(R.id.iv_check).isShown());
        filter.findViewById(R.id.tv_confirm).performClick();
        // Confirming reloads the list with the picked factor's id, and the filter label then shows
        // that factor's name.
        waitUntil(() -> "31".equals(StandInServer.lastRequest("getLaoshiPsyWarningList").params.get("factor_id")));
        assertEquals("学习焦虑", ((TextView) warnings.findViewById(R.id.tv_filter_factor)).getText().toString());
    }

    @Test
    public void aWarningStudentsReportOpensWithTheChosenAnswers() throws Exception {
        MentalHealthWarningListActivity warnings = openWarningList();
        row(warnings.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_report).performClick();
        // The report opens only after its detail request returns; peek leaves the Intent queued so
        // getNextStartedActivity can take it below.
        waitUntil(() -> shadowOf(warnings).peekNextStartedActivity() != null);
        assertEquals("5003", StandInServer.lastRequest("getPsyStudentWenjuanDetail").params.get("student_id"));
        Intent intent = shadowOf(warnings).getNextStartedActivity();
        assertEquals(HeartFileDetailActivity.class.getName(), intent.getComponent().getClassName());
        HeartFileDetailActivity report = Robolectric.buildActivity(HeartFileDetailActivity.class, intent).setup().get();
        RecyclerView answers = report.findViewById(R.id.answer_recycler_view);
        // Row 0 of the answer list is the report header, with the student's name.
        assertEquals("陈浩然", ((TextView) row(answers, 0).findViewById(R.id.tv_title)).getText().toString());
        // the answers name the options their indexes point at
        row(answers, 0).findViewById(R.id.tv_expanded).performClick();
        assertTrue(((TextView) row(answers, 1).findViewById(R.id.tv_result)).getText().toString().startsWith("已答：经常"));
        assertTrue(((TextView) row(answers, 2).findViewById(R.id.tv_result)).getText().toString().startsWith("已答：喜欢"));
    }

    @Test
    public void eachListedStudentsReportShowsTheirOwnNameAndLevel() throws Exception {
        MentalHealthWarningListActivity warnings = openWarningList();
        RecyclerView students = warnings.findViewById(R.id.recycler_view);
        // For each of the three students, the name and level in the more dialog must match the
        // report header, so no report shows a different student's data.
        for (int i = 0; i < 3; i++) {
            row(students, i).findViewById(R.id.iv_more).performClick();
            Dialog more = ShadowDialog.getLatestDialog();
            String name = ((TextView) more.findViewById(R.id.tv_name)).getText().toString();
            String level = ((TextView) more.findViewById(R.id.tv_range)).getText().toString();
            // reportHeader drops Intents left from earlier rows, so the report built here is this
            // student's.
            View header = reportHeader(warnings, more);
            assertEquals(name + " " + level, text(header, R.id.tv_title) + " " + text(header, R.id.tv_result));
        }

        // 刘思琪 from the focus list
        MentalHealthFocusListActivity focus = openFocusList();
        RecyclerView focused = focus.findViewById(R.id.recycler_view);
        row(focused, 0).findViewById(R.id.iv_more).performClick();
        View header = reportHeader(focus, ShadowDialog.getLatestDialog());
        // The focus list's first student is a different student, and their header also shows the
        // score.
        assertEquals("5004", StandInServer.lastRequest("getPsyStudentWenjuanDetail").params.get("student_id"));
        assertEquals("刘思琪 46 一级预警", text(header, R.id.tv_title) + " " + text(header, R.id.tv_score) + " " + text(header, R.id.tv_result));
    }

    /** 重点关注人群 from the mental-health page, its two students loaded. */
    private static MentalHealthFocusListActivity openFocusList() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthMentalHealthFragment page = new HealthMentalHealthFragment();
        host.show(page);
        // The focus entry on the mental health page starts the focus list; the list loads its two
        // students asynchronously.
        page.getView().findViewById(R.id.ll_mental_health_focus).performClick();
        MentalHealthFocusListActivity focus = Robolectric.buildActivity(MentalHealthFocusListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitUntil(() -> ((RecyclerView) focus.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        return focus;
    }

    /** 查看报告 in a student's more dialog; the header of the report that opens. */
    private static View reportHeader(Activity list, Dialog more) throws Exception {
        // Drains every queued Intent, so the next one taken is the report started by the click
        // below; the loop body is empty on purpose.
        while (shadowOf(list).getNextStartedActivity() != null) {
            // earlier screens
        }
        more.findViewById(R.id.item_report).performClick();
        // The report starts only after its detail request returns.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        HeartFileDetailActivity report = Robolectric.buildActivity(HeartFileDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Row 0 of the answer list is the report header.
        return row(report.findViewById(R.id.answer_recycler_view), 0);
    }

    /**
     * Reads a TextView's text by id inside a row or header.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void focusListAssignsTheCheckedStudentsToATeacher() throws Exception {
        HealthTabHost host = Robolectric.buildActivity(HealthTabHost.class).setup().get();
        HealthMentalHealthFragment page = new HealthMentalHealthFragment();
        host.show(page);
        page.getView().findViewById(R.id.ll_mental_health_focus).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        MentalHealthFocusListActivity focus = Robolectric.buildActivity(MentalHealthFocusListActivity.class, intent).setup().get();
        RecyclerView students = focus.findViewById(R.id.recycler_view);
        waitUntil(() -> students.getAdapter().getItemCount() == 2);
        assertEquals("刘思琪", ((TextView) row(students, 0).findViewById(R.id.tv_name)).getText().toString());
        // Both rows are checked, so the assign request must name both students.
        row(students, 0).findViewById(R.id.iv_check).performClick();
        row(students, 1).findViewById(R.id.iv_check).performClick();

        // The assign dialog fills its teacher list asynchronously, so the wait requires it to be
        // showing and to hold the teacher list.
        focus.findViewById(R.id.ll_assign).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_teachers) != null);
        Dialog assign = ShadowDialog.getLatestDialog();
        assertEquals("已选择2名学生", ((TextView) assign.findViewById(R.id.tv_selected_count)).getText().toString());
        // Row 1 of the teacher list is the teacher picked; their id is the one sent.
        View zhao = row((RecyclerView) assign.findViewById(R.id.recycler_teachers), 1);
        assertEquals("赵心怡", ((TextView) zhao.findViewById(R.id.tv_teacher)).getText().toString());
        zhao.performClick();
        assign.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("assignFocusStudent") != null);
        StandInServer.Recorded sent = StandInServer.lastRequest("assignFocusStudent");
        assertEquals("30022", sent.params.get("teacher_id"));
        // Student ids arrive comma-joined in an order the test does not fix, so they are compared
        // as sets.
        assertEquals(new HashSet<>(Arrays.asList("5003", "5004")), new HashSet<>(Arrays.asList(sent.params.get("student_id").split(","))));
        // The dialog closes once the assign request is answered.
        waitUntil(() -> !assign.isShowing());
    }

    @Test
    public void interviewRecordIsSavedWithAPickedFile() throws Exception {
        MentalHealthFocusListActivity focus = openFocusList();
        RecyclerView students = focus.findViewById(R.id.recycler_view);

        // 刘思琪 → more → 添加访谈
        row(students, 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_interview).performClick();
        // The interview is started for a result; the take type extra defaults to 0 when absent, so
        // the check fails if it is missing.
        Intent intent = shadowOf(focus).getNextStartedActivityForResult().intent;
        assertEquals(MentalHealthAddRecordActivity.TAKE_TYPE_INTERVIEW, intent.getIntExtra(MentalHealthAddRecordActivity.EXTRA_TAKE_TYPE, 0));
        MentalHealthAddRecordActivity record = Robolectric.buildActivity(MentalHealthAddRecordActivity.class, intent).setup().get();
        assertEquals("刘思琪", ((TextView) record.findViewById(R.id.tv_name)).getText().toString());
        // the interview types show with their words
        View types = record.findViewById(R.id.ll_interview_type);
        assertTrue(types.isShown());
        assertEquals("家校沟通 师生谈心 评估访谈 重大生活事件 其他", String.join(" ",
                ((TextView) types.findViewById(R.id.tv_type_home)).getText(), ((TextView) types.findViewById(R.id.tv_type_talk)).getText(),
                ((TextView) types.findViewById(R.id.tv_type_assess)).getText(), ((TextView) types.findViewById(R.id.tv_type_event)).getText(),
                ((TextView) types.findViewById(R.id.tv_type_other)).getText()));
        // Picking the second type is what the save sends as type "2".
        record.findViewById(R.id.tv_type_talk).performClick();
        ((EditText) record.findViewById(R.id.et_content)).setText("与学生单独谈话，情绪较上周平稳");

        // a pdf from the system picker
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "谈话记录.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 interview".getBytes(StandardCharsets.UTF_8));
        record.findViewById(R.id.fl_add_file).performClick();
        Dialog kinds = ShadowDialog.getLatestDialog();
        // Child 0 of each pick row is its label; the file label is only checked by prefix.
        assertEquals("图片（最多5张）", ((TextView) ((ViewGroup) kinds.findViewById(R.id.ll_pick_image)).getChildAt(0)).getText().toString());
        assertTrue(((TextView) ((ViewGroup) kinds.findViewById(R.id.ll_pick_file)).getChildAt(0)).getText().toString().startsWith("文件"));
        kinds.findViewById(R.id.ll_pick_file).performClick();
        // The file picker is started for a result with ACTION_OPEN_DOCUMENT; receiveResult hands
        // back the pdf's Uri as the picker's answer.
        Intent pick = shadowOf(record).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));

        record.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> StandInServer.lastRequest("setSchoolStudentInterviewFuDao") != null);
        StandInServer.Recorded saved = StandInServer.lastRequest("setSchoolStudentInterviewFuDao");
        assertEquals("5004", saved.params.get("student_id"));
        // This record id comes from the focus list's data, not from the warning list's task.
        assertEquals("6201", saved.params.get("record_id"));
        assertEquals("1", saved.params.get("take_type"));
        assertEquals("2", saved.params.get("type"));
        assertEquals("与学生单独谈话，情绪较上周平稳", saved.params.get("content"));
        assertEquals("谈话记录.pdf", saved.params.get("file_name"));
        // The saved url lies under the server's files path, so the record refers to the file on
        // the server, not to the local Uri.
        assertTrue(saved.params.get("file_url").startsWith(StandInServer.BASE_URL + "/files/"));
        // After saving, the screen finishes with RESULT_OK so the focus list can refresh.
        waitUntil(record::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(record).getResultCode());
    }

    @Test
    public void aWarningStudentsArchiveShowsTheirMonitoringHistory() throws Exception {
        MentalHealthWarningListActivity warnings = openWarningList();
        row(warnings.findViewById(R.id.recycler_view), 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_archive).performClick();
        MentalHealthStudentArchiveActivity archive = Robolectric.buildActivity(MentalHealthStudentArchiveActivity.class,
                shadowOf(warnings).getNextStartedActivity()).setup().get();
        // The archive title is the student's name followed by a fixed suffix.
        assertEquals("陈浩然心理档案", ((TextView) archive.findViewById(R.id.toolbar_title)).getText().toString());

        // the 心理监测动态 tab loads when it is picked
        waitUntil(() -> archive.findViewById(R.id.tab_viewpager_class) != null);
        ((SmartTabLayout) archive.findViewById(R.id.tab_viewpager_class)).getTabAt(4).performClick();
        waitUntil(() -> StandInServer.lastRequest("getLaoshiStudentFocusInfo") != null);
        assertEquals("5003", StandInServer.lastRequest("getLaoshiStudentFocusInfo").params.get("student_id"));
        // The monitoring fragment sits in the child fragment manager of the archive's content
        // fragment; EasyRecyclerView wraps the RecyclerView that holds the rows.
        RecyclerView records = monitoring(archive).getView().<EasyRecyclerView>findViewById(R.id.recyclerView).getRecyclerView();
        waitUntil(() -> row(records, 1) != null);
        View warned = row(records, 0);
        assertEquals("进入预警名单", ((TextView) warned.findViewById(R.id.tv_type)).getText().toString());
        // Each warning record holds a nested list of the factors that triggered it.
        assertEquals("学习焦虑", ((TextView) row(warned.findViewById(R.id.rv_list), 0).findViewById(R.id.tv_factor_name)).getText().toString());
        assertEquals("进入重点关注名单", ((TextView) row(records, 1).findViewById(R.id.tv_type)).getText().toString());
        // his own entry, on the 关注时间 the focus list gives him
        assertEquals("2026-12-12 16:40", ((TextView) row(records, 1).findViewById(R.id.tv_date)).getText().toString());
        // the list ends after page 2: each record shows once, then 没有更多了, and no further page is asked
        waitUntil(() -> "2".equals(StandInServer.lastRequest("getLaoshiStudentFocusInfo").params.get("page")));
        StandInServer.clearRequests();
        waitUntil(() -> shows(row(records, 2), "没有更多了"));
        // Three items: the two records plus the end footer.
        assertEquals(3, records.getAdapter().getItemCount());
        // Runs the pending main looper work, so a page 3 request would already be recorded if one
        // were sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, StandInServer.lastRequest("getLaoshiStudentFocusInfo"));
    }

    /** Whether the view or one of its children reads the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static Fragment monitoring(MentalHealthStudentArchiveActivity archive) {
        // The archive's tabs are children of the fragment in fl_content, so its child fragment
        // manager is searched for the monitoring fragment.
        for (Fragment tab : archive.getSupportFragmentManager().findFragmentById(R.id.fl_content).getChildFragmentManager().getFragments()) {
            if (tab instanceof LaoshiStudentFocusInfoFragment) {
                return tab;
            }
        }
        return null;
    }
}
