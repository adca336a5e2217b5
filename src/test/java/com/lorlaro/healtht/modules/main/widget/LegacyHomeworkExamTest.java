package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.rowOf;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorlaro.healtht.R;

import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * L2: the homework list and the exam list load from the stand-in; an ended exam with hand-ins opens
 * its check screen with its id, whose three tabs and missed students show the stand-in's figures;
 * the paper library and the courseware library list the stand-in's papers and courses.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyHomeworkExamTest {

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
    public void homeworkListShowsTheStandInsHomework() throws Exception {
        HomeWorkActivity activity = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册第一单元练习") != null);
        assertEquals("适用教材: 苏少版", findText(root, "苏少版").getText().toString());
    }

    @Test
    public void anEndedExamOpensItsCheckScreen() throws Exception {
        ExamActivity activity = Robolectric.buildActivity(ExamActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级音乐期中测评") != null);

        rowOf(findText(root, "三年级音乐期中测评")).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckExamActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(6201, check.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void theCheckScreensTabsShowTheExamsFiguresInPlace() throws Exception {
        Bundle exam = new Bundle();
        exam.putInt("id", 6201);
        CheckExamActivity activity = Robolectric.buildActivity(CheckExamActivity.class, withBundle(CheckExamActivity.class, exam)).setup().get();
        View content = activity.findViewById(R.id.fl_content);
        waitUntil(() -> findText(content, "考试人数: 84") != null);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        waitUntil(() -> findText(content, "三年级(2)班") != null);
        assertEquals("总分: 100.0", ((TextView) activity.findViewById(R.id.tv_exam_contract_total)).getText().toString());
        tabs.getTabAt(2).select();
        waitUntil(() -> findText(content, "李明轩") != null);
        assertEquals("6201", StandInServer.lastRequest("getExamScore").params.get("id"));

        activity.findViewById(R.id.tv_check_exam_miss).performClick();
        MissExamStudentActivity miss = Robolectric.buildActivity(MissExamStudentActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        waitUntil(() -> findText(miss.getWindow().getDecorView(), "陈浩然") != null);
        assertEquals("三年级(1)班", findText(miss.getWindow().getDecorView(), "三年级").getText().toString());
    }

    @Test
    public void theLibraryListsTheStandInsPapers() throws Exception {
        ExamLiabraryActivity activity = Robolectric.buildActivity(ExamLiabraryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "三年级上册音乐期中试卷") != null);
        assertEquals("适用年级: 三年级|上学期", findText(root, "适用年级").getText().toString());
    }

    @Test
    public void theCoursewareLibraryListsTheStandInsCourses() throws Exception {
        TeachingCoursewareListActivity activity = Robolectric.buildActivity(TeachingCoursewareListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> findText(root, "色彩的冷与暖") != null);
        assertEquals("美术", ((TextView) rowOf(findText(root, "色彩的冷与暖")).findViewById(R.id.tv_type)).getText().toString());
    }

    private static Intent withBundle(Class<?> screen, Bundle bundle) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle);
    }
}
