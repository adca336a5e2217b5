package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.health.activity.HealthTraceListActivityTest.layout;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.widget.WheelView;
import com.lorlaro.healtht.modules.main.widget.FamilyArchivesFragment;
import com.lorlaro.healtht.modules.main.widget.LaoshiStudentFocusInfoFragment;
import com.lorlaro.healtht.modules.main.widget.StudentFilesFragment;
import com.lorlaro.healtht.modules.main.widget.StudentMonitorFragment;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.HeartFileDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.StudentFilesActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.StudentWenjuanHomeDetailActivity;
import com.lorlaro.healtht.modules.physicaltest.fragment.XDTShowImageFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StandInServer;

/**
 * A student's archive: the class's students, one student's health records, a check-up's
 * results, the family questionnaires of the mental archive; a check-up's projects on the health
 * detail screen, and its advice and results.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentHealthAndPhyActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for every test in the class; each test clears the request log itself,
        // either directly or through archiveOf.
        StandInServer.start();
    }

    /** The archive's first tab: StudentFilesFragment with type 1, the health records. */
    private static Fragment healthRecords(StudentFilesActivity activity) {
        // Every fragment the activity's manager holds is searched. Null is returned when no
        // fragment yet has type 1 in its arguments, so callers wrap this in a wait.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == 1) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void aStudentsCheckUpIsOpenedFromTheClassList() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        StudentHealthAndPhyActivity activity = Robolectric.buildActivity(StudentHealthAndPhyActivity.class).setup().get();
        waitUntil(() -> activity.adapter.getCount() == 4);
        assertEquals("三年级(1)班", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());

        // Rows only get view holders after a layout pass, so the list is laid out before position
        // 0 is read.
        layout(activity.recyclerView.getRecyclerView());
        View first = activity.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李明轩", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_health_num)).getText().toString());
        first.performClick();
        // The row click starts the archive within the click, so the intent is read without
        // waiting.
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentFilesActivity.class.getName(), files.getComponent().getClassName());

        StudentFilesActivity filesActivity = Robolectric.buildActivity(StudentFilesActivity.class, files).setup().get();
        assertEquals("李明轩档案", ((TextView) filesActivity.findViewById(R.id.toolbar_title)).getText().toString());
        // Both the fragment and its view must exist, since the records list is looked up inside
        // the fragment's view.
        waitUntil(() -> healthRecords(filesActivity) != null && healthRecords(filesActivity).getView() != null);
        EasyRecyclerView records = healthRecords(filesActivity).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> records.getRecyclerView().getAdapter().getItemCount() >= 3);
        StandInServer.Recorded asked = StandInServer.lastRequest("studentHealthSportsTaskList");
        // The health records are asked for by the id of the student whose row was tapped.
        assertEquals("5001", asked.params.get("student_id"));
        // the screen's own layout gives the list room below the tab strip, with its rows laid out
        waitUntil(() -> records.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertTrue(records.getRecyclerView().getHeight() > 0);
        View record = records.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertTrue(record.getHeight() > 0);
        assertEquals("健康指数：88.5分", ((TextView) record.findViewById(R.id.tv_score)).getText().toString());
        // The record click first asks for the record's project info and starts the detail screen
        // only after the answer. For that reason the started activity is waited for before the
        // request is read.
        record.performClick();
        waitUntil(() -> shadowOf(filesActivity).peekNextStartedActivity() != null);
        assertEquals("9101", StandInServer.lastRequest("studentHealthProjectInfoNew").params.get("result_id"));
        Intent detail = shadowOf(filesActivity).getNextStartedActivity();
        assertEquals(HealthRecordPersonalDetailPopActivity.class.getName(), detail.getComponent().getClassName());

        // The detail screen is built from the intent the archive started, so the result data
        // reaches it only through that intent.
        HealthRecordPersonalDetailPopActivity result = Robolectric.buildActivity(HealthRecordPersonalDetailPopActivity.class, detail).setup().get();
        assertEquals("2026年秋季学生健康体检", ((TextView) result.findViewById(R.id.tv_record_name)).getText().toString());

        // 内科 opens on its 心电图: the result words and the picture; its ⓘ explains the item, the picture opens large
        RecyclerView groups = result.findViewById(R.id.recyclerView);
        layout(groups);
        // Position 2 is the 内科 group while every group is still collapsed.
        View internal = groups.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("内科", ((TextView) internal.findViewById(R.id.tv_cate_name)).getText().toString());
        // Expanding 内科 inserts its projects right after it. The list is laid out again so that
        // position 3, its first project 心电图, gets a holder.
        internal.performClick();
        layout(groups);
        View ecg = groups.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("心电图", ((TextView) ecg.findViewById(R.id.tv_cate_name)).getText().toString());
        assertEquals("窦性心律，心率86次/分，心电图未见异常", ((TextView) ecg.findViewById(R.id.tv_xdt_info)).getText().toString());
        assertTrue(ecg.findViewById(R.id.iv_xdt).isShown() && ecg.findViewById(R.id.iv_tip).isShown());
        // The tip opens a dialog whose text is posted, so the looper is idled before the latest
        // dialog is read.
        ecg.findViewById(R.id.ll_tip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("心电图记录心脏每次跳动时的电活动，用于发现心律和心肌方面的问题。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_detail)).getText().toString());
        // The dialog is dismissed before the picture is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        // Tapping the picture places XDTShowImageFragment in the fl_xdt container; the idle lets
        // that transaction run.
        ecg.findViewById(R.id.iv_xdt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.getSupportFragmentManager().findFragmentById(R.id.fl_xdt) instanceof XDTShowImageFragment);

        // the spring rows open their own check-up and vision screening
        String[][] spring = {{"9004", "2026年春季学生健康体检"}, {"9005", "2026年春季视力筛查"}};
        for (int row = 1; row <= 2; row++) {
            // The records list is laid out again on each pass, since a detail screen was built in
            // between.
            layout(records.getRecyclerView());
            records.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.performClick();
            // getNextStartedActivity on the previous screen consumed its intent, so this peek sees
            // only the intent started by the current row.
            waitUntil(() -> shadowOf(filesActivity).peekNextStartedActivity() != null);
            assertEquals(spring[row - 1][0], StandInServer.lastRequest("studentHealthProjectInfoNew").params.get("result_id"));
            HealthRecordPersonalDetailPopActivity opened = Robolectric.buildActivity(HealthRecordPersonalDetailPopActivity.class,
                    shadowOf(filesActivity).getNextStartedActivity()).setup().get();
            assertEquals(spring[row - 1][1], ((TextView) opened.findViewById(R.id.tv_record_name)).getText().toString());
            assertEquals("更新时间：2026-04-12", ((TextView) opened.findViewById(R.id.tv_record_time)).getText().toString());
        }
    }

    @Test
    public void aPickedClassIsKeptForTheNextLoad() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        StudentHealthAndPhyActivity activity = Robolectric.buildActivity(StudentHealthAndPhyActivity.class).setup().get();
        // The SwipeRefreshLayout inside the EasyRecyclerView is what shows its loading spinner.
        SwipeRefreshLayout spinner = activity.recyclerView.findViewById(R.id.easy_ptr_layout);
        // The wait also requires the spinner to have stopped, so a first load still in flight
        // cannot record a request after the class change.
        waitUntil(() -> activity.adapter.getCount() == 4 && !spinner.isRefreshing());
        activity.findViewById(R.id.tv_class).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup wheels = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1); // 三年级 (2)班
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        // Room 302 in the last request shows that the pick reloaded the list; the spinner check
        // ensures that this load has finished.
        waitUntil(() -> "302".equals(StandInServer.lastRequest("getStudentHealthArchives").params.get("room_id")) && !spinner.isRefreshing());
        // The log is cleared so that the refresh's own request is the only one checked next.
        StandInServer.clearRequests();
        activity.recyclerView.startRefresh();
        waitUntil(() -> StandInServer.lastRequest("getStudentHealthArchives") != null);
        // A plain refresh, with no picker involved, still sends the class picked earlier.
        assertEquals("302", StandInServer.lastRequest("getStudentHealthArchives").params.get("room_id"));
        assertEquals("三年级(2)班", ((TextView) activity.findViewById(R.id.tv_class)).getText().toString());
    }

    @Test
    public void aCheckUpShowsItsProjectsInTwoColumns() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        Bundle bundle = new Bundle();
        // id 0 with a student_id means the screen is opened for the student's current check-up,
        // not for a record picked from a list.
        bundle.putInt("id", 0);
        bundle.putBoolean("isShowFliter", true);
        bundle.putInt("student_id", 5001);
        // The screen reads its arguments from a Bundle stored under the "bundle" extra, not from
        // the intent's own extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class).putExtra("bundle", bundle);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        ListView left = detail.findViewById(R.id.list_left);
        ListView right = detail.findViewById(R.id.list_right);
        // Projects are split across two ListViews, and both must hold three rows before the
        // check-up is fully shown.
        waitUntil(() -> left.getAdapter().getCount() == 3 && right.getAdapter().getCount() == 3);
        assertEquals("2026年秋季学生健康体检", ((TextView) detail.findViewById(R.id.tv_health_examination)).getText().toString());
        assertEquals("5001", StandInServer.lastRequest("studentHealthProjectInfo").params.get("student_id"));

        // the filter lists the student's check-ups; the spring one opens as itself
        detail.findViewById(R.id.iv_fliter).performClick();
        // The filter icon starts HealthListActivity within the click, so its intent is read at
        // once.
        HealthListActivity checkUps = Robolectric.buildActivity(HealthListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((EasyRecyclerView) checkUps.findViewById(R.id.recyclerView)).getRecyclerView();
        layout(rows);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The spring check-up opens in a new HealthDetailActivity built from the intent of the row
        // click.
        HealthDetailActivity spring = Robolectric.buildActivity(HealthDetailActivity.class, shadowOf(checkUps).getNextStartedActivity()).setup().get();
        waitUntil(() -> "2026年春季学生健康体检".equals(((TextView) spring.findViewById(R.id.tv_health_examination)).getText().toString()));
        assertEquals("2025-2026学年", ((TextView) spring.findViewById(R.id.tv_semester)).getText().toString());
        // The spring screen asks for its check-up by result id 8001 rather than by student id.
        assertEquals("8001", StandInServer.lastRequest("studentHealthProjectInfo").params.get("result_id"));
    }

    @Test
    public void aPulledRefreshReloadsTheSameStudentsCheckUp() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 0);
        bundle.putBoolean("isShowFliter", true);
        // A second student, 5002, is used, so the refresh check can tell this student's id from
        // the 5001 used elsewhere.
        bundle.putInt("student_id", 5002);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class).putExtra("bundle", bundle);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        waitUntil(() -> ((ListView) detail.findViewById(R.id.list_left)).getAdapter().getCount() == 3);
        // The portrait image is chosen from the student's data; for 5002 it is the health_weman
        // drawable.
        assertEquals(R.mipmap.health_weman, shadowOf(((ImageView) detail.findViewById(R.id.image_man)).getDrawable()).getCreatedFromResId());
        // The log is cleared after the first load, so the request read next can only come from the
        // refresh.
        StandInServer.clearRequests();
        ((BGARefreshLayout) detail.findViewById(R.id.refresh_layout)).beginRefreshing();
        waitUntil(() -> StandInServer.lastRequest("studentHealthProjectInfo") != null);
        assertEquals("5002", StandInServer.lastRequest("studentHealthProjectInfo").params.get("student_id"));
    }

    @Test
    public void aStudentsFamilyArchiveOpensTheHomeQuestionnaire() throws Exception {
        // archiveOf logs in, clears the log and builds the archive for this student.
        StudentFilesActivity files = archiveOf(5012, "赵一诺");
        // 心理档案, then its 家庭档案 tab
        ((ViewPager) files.findViewById(R.id.review_viewpager)).setCurrentItem(2);
        // The 心理档案 page makes its tabs as child fragments, so the wait is for the family tab's
        // view to exist.
        waitUntil(() -> archiveTab(files, FamilyArchivesFragment.class) != null);
        ((SmartTabLayout) files.findViewById(R.id.tab_viewpager_class)).getTabAt(1).performClick();
        EasyRecyclerView homeRecords = archiveTab(files, FamilyArchivesFragment.class).getView().findViewById(R.id.recyclerView);
        // Two home questionnaires are the whole list for this student.
        waitUntil(() -> homeRecords.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals("5012", StandInServer.lastRequest("getStudentWenjuanHomeList").params.get("student_id"));

        layout(homeRecords.getRecyclerView());
        View autumn = homeRecords.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026秋季学期家庭情况问卷", ((TextView) autumn.findViewById(R.id.tv_title)).getText().toString());
        autumn.performClick();
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        // The record click asks for the questionnaire's detail by its record id before starting
        // the detail screen.
        assertEquals("6211", StandInServer.lastRequest("getStudentWenjuanHomeDetail").params.get("record_id"));
        StudentWenjuanHomeDetailActivity questionnaire = Robolectric.buildActivity(StudentWenjuanHomeDetailActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();
        // The detail screen shows the name and class carried from the archive.
        assertEquals("赵一诺", ((TextView) questionnaire.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("班级：三年级(2)班", ((TextView) questionnaire.findViewById(R.id.tv_room)).getText().toString());
        RecyclerView answers = questionnaire.findViewById(R.id.rv_list);
        layout(answers);
        // the answers name the options their indexes point at
        assertEquals("户外运动,阅读", ((TextView) answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());

        // 心理监测动态: 赵一诺 never entered a warning or focus list, so the tab shows no records
        ((SmartTabLayout) files.findViewById(R.id.tab_viewpager_class)).getTabAt(4).performClick();
        // Tab 4 only loads its records once it is selected, so the request is waited for.
        waitUntil(() -> StandInServer.lastRequest("getLaoshiStudentFocusInfo") != null);
        assertEquals("5012", StandInServer.lastRequest("getLaoshiStudentFocusInfo").params.get("student_id"));
        View noRecords = archiveTab(files, LaoshiStudentFocusInfoFragment.class).getView().findViewById(R.id.easy_empty);
        // The empty view being shown is the sign that the answer held no records.
        waitUntil(noRecords::isShown);
    }

    @Test
    public void aCheckUpsDetailShowsItsAdviceAndResults() throws Exception {
        TeacherLogin.keep();
        // Clicks are enabled before the more-detail button is tapped.
        TeacherLogin.enableClicks();
        StandInServer.clearRequests();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 0);
        bundle.putBoolean("isShowFliter", true);
        bundle.putInt("student_id", 5001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class).putExtra("bundle", bundle);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        // The request and the three left-column rows together mark a finished load, so the
        // more-detail button has data to pass on.
        waitUntil(() -> StandInServer.lastRequest("studentHealthProjectInfo") != null && ((ListView) detail.findViewById(R.id.list_left)).getAdapter().getCount() == 3);
        detail.findViewById(R.id.tv_more_project_detail).performClick();
        // The advice and results pages live in one pager activity built from the started intent.
        HealthExaminationDetailViewPagerActivity pages = Robolectric.buildActivity(HealthExaminationDetailViewPagerActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        RecyclerView advice = ((EasyRecyclerView) pages.findViewById(R.id.recyclerview)).getRecyclerView();
        // Four advice rows come back for this record.
        waitUntil(() -> advice.getAdapter().getItemCount() == 4);
        // Advice is asked for by record id 8101, which came from the detail screen's load.
        assertEquals("8101", StandInServer.lastRequest("studentHealthUnnormalAdvice").params.get("record_id"));
        layout(advice);
        View weight = advice.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is the weight advice: its result text joins the value with its unit and the
        // 偏高 flag in brackets.
        assertEquals("检查结果：41.5kg(偏高)", ((TextView) weight.findViewById(R.id.tv_examition_result)).getText().toString());

        // 结果: each category's header, its projects and a closing row
        pages.findViewById(R.id.tv_result).performClick();
        // The results page is fragment 1 of the pager's manager, and it has its own recyclerview.
        RecyclerView results = ((EasyRecyclerView) pages.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recyclerview)).getRecyclerView();
        waitUntil(() -> results.getAdapter().getItemCount() == 10);
        // The results page asks by the same record id as the advice page.
        assertEquals("8101", StandInServer.lastRequest("studentHealthRecordInfo").params.get("record_id"));
    }

    @Test
    public void anotherStudentsMentalRecordOpensForThatStudent() throws Exception {
        StudentFilesActivity files = archiveOf(5021, "孙嘉怡");
        // 心理档案, its first tab 心理测评档案
        ((ViewPager) files.findViewById(R.id.review_viewpager)).setCurrentItem(2);
        waitUntil(() -> archiveTab(files, StudentFilesFragment.class) != null);
        // The mental records tab is a StudentFilesFragment among the 心理档案 page's child fragments.
        RecyclerView records = ((EasyRecyclerView) archiveTab(files, StudentFilesFragment.class).getView().findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        layout(records);
        records.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        // The mental record is opened for student 5021, which shows the archive passes its own
        // student on rather than a fixed one.
        assertEquals("5021", StandInServer.lastRequest("getSchoolStudentWenResultInfo").params.get("student_id"));
        HeartFileDetailActivity heart = Robolectric.buildActivity(HeartFileDetailActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();
        // The answers list is laid out before the screen's name label is read.
        layout(heart.findViewById(R.id.answer_recycler_view));
        assertEquals("孙嘉怡", ((TextView) heart.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aMultiQuestionnaireRecordShowsItsFillInAnswer() throws Exception {
        StudentFilesActivity files = archiveOf(5001, "李明轩");
        ((ViewPager) files.findViewById(R.id.review_viewpager)).setCurrentItem(2);
        waitUntil(() -> archiveTab(files, StudentFilesFragment.class) != null);
        // The same records tab as in the previous test, this time for student 5001.
        RecyclerView records = ((EasyRecyclerView) archiveTab(files, StudentFilesFragment.class).getView().findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> records.getAdapter().getItemCount() == 2);
        layout(records);
        // 学习焦虑自评问卷: one questionnaire of several, its second question filled in
        records.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> shadowOf(files).peekNextStartedActivity() != null);
        HeartFileDetailActivity heart = Robolectric.buildActivity(HeartFileDetailActivity.class,
                shadowOf(files).getNextStartedActivity()).setup().get();
        RecyclerView answers = heart.findViewById(R.id.answer_recycler_view);
        layout(answers);
        // tv_expanded shows the answers that are hidden at first, so the list is laid out again
        // before position 2 is read.
        heart.findViewById(R.id.tv_expanded).performClick();
        layout(answers);
        View filled = answers.findViewHolderForAdapterPosition(2).itemView;
        // Only the start of the text is compared, since the answer is the beginning of tv_result
        // and more may follow it.
        assertTrue(((TextView) filled.findViewById(R.id.tv_result)).getText().toString().startsWith("已答：去公园散步,看书"));
    }

    @Test
    public void theMonitorTabFiltersByThePickedProject() throws Exception {
        StudentFilesActivity files = archiveOf(5002, "张雨桐");
        // 健康监测: its list of projects comes with the first answer; the code puts 全部 before them
        ((ViewPager) files.findViewById(R.id.review_viewpager)).setCurrentItem(3);
        // Three rows on the 健康监测 page mark the end of its first load, which also brings the
        // project list for the picker.
        waitUntil(() -> monitorRows(files) == 3);
        // The log is cleared so that the wait below only sees requests made after the pick.
        StandInServer.clearRequests();
        files.findViewById(R.id.ll_jiance_type).performClick();
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) wheel.getContentView().findViewById(R.id.id_wheel_view)).setCurrentItem(1);
        wheel.getContentView().findViewById(R.id.tv_ensure).performClick();
        // the first page's load-more may still ask for page 2 of all projects; the picked project's list is asked for
        waitUntil(() -> StandInServer.lastRequest("getAppTeacherStudentMonitorList") != null
                && "11".equals(StandInServer.lastRequest("getAppTeacherStudentMonitorList").params.get("project_id")));
        // The filtered list is still asked for this archive's student.
        assertEquals("5002", StandInServer.lastRequest("getAppTeacherStudentMonitorList").params.get("student_id"));
        assertEquals("体重", ((TextView) files.findViewById(R.id.tv_jiance_type)).getText().toString());
    }


    @Test
    public void theClassListOpenedToBeSeenShowsEachStudentOnce() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        // a check-up advice was opened, so the list reloads on resume
        AppContext.getInstance().isSee = 0;
        StudentHealthAndPhyActivity activity = Robolectric.buildActivity(StudentHealthAndPhyActivity.class).setup().get();
        SwipeRefreshLayout spinner = activity.recyclerView.findViewById(R.id.easy_ptr_layout);
        // At least four rows and a stopped spinner mean at least one load has finished. The count
        // is allowed above four here, because the check for duplicates comes after the wait below.
        waitUntil(() -> activity.adapter.getCount() >= 4 && !spinner.isRefreshing());
        // Twenty rounds advance the main looper by 50 ms of scheduled time and sleep 20 ms in real
        // time. This gives the second load on another thread time to arrive and be delivered.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Exactly four rows after the extra load shows that reloading replaces the class's
        // students instead of appending them again.
        assertEquals(4, activity.adapter.getCount());
    }

    /** A student's archive, opened after teacher01's login as the class's student list opens it. */
    private static StudentFilesActivity archiveOf(int studentId, String name) throws Exception {
        // Each archive test starts logged in as teacher01 with an empty request log.
        TeacherLogin.keep();
        StandInServer.clearRequests();
        // The student id and name go in a Bundle under the "bundle" extra, in the same shape as
        // the class's student list uses, as the first test's intent shows.
        Bundle student = new Bundle();
        student.putInt("student_id", studentId);
        student.putString("student_name", name);
        return Robolectric.buildActivity(StudentFilesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StudentFilesActivity.class).putExtra("bundle", student)).setup().get();
    }

    /** The rows of the archive's 健康监测 page, once its view is made. */
    private static int monitorRows(StudentFilesActivity files) {
        // The 健康监测 page is found by class, and only once its view exists, since the list sits
        // inside that view.
        for (Fragment page : files.getSupportFragmentManager().getFragments()) {
            if (page instanceof StudentMonitorFragment && page.getView() != null) {
                return ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView().getAdapter()).getCount();
            }
        }
        // -1 stands for a page not made yet. It can never equal a real row count, so a wait for a
        // count keeps polling.
        return -1;
    }

    /** A tab of the archive's 心理档案 page, once its view is made. */
    private static Fragment archiveTab(StudentFilesActivity files, Class<? extends Fragment> tab) {
        // The 心理档案 page holds its tabs in its child fragment manager, so every top-level
        // fragment's children are searched.
        for (Fragment page : files.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        // Null until the tab of the asked class has a view, which lets callers poll with
        // waitUntil.
        return null;
    }
}
