package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.findText;
import static com.lorlaro.healtht.modules.main.widget.LegacyScreenViews.rowOf;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * L2: the homework list and the exam list load from the stand-in; an ended exam with hand-ins opens
 * its check screen with its id.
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
}
