/*
 * Opens StudentBindDetailActivity with teacher01's stored login and checks the task list in its
 * bind-rule dialog, a DialogFragment tagged tipRule. Each test waits for the usage rate to appear
 * before tapping, then waits until the fragment both exists and has a view, since it is added and
 * inflated on later looper turns. The second test clears the login's tasks to show the list that
 * then comes from the server's answer.
 */
package com.lorlaro.healtht.modules.personal.widget;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * 任务中心 on the binding-rate screen: the bind-rule dialog lists the login's tasks and their points.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBindDetailActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for the class; both tests read its answers.
        StandInServer.start();
    }

    @Test
    public void theTaskCentreListsTheLoginsTasks() throws Exception {
        TeacherLogin.keep();
        StudentBindDetailActivity activity = Robolectric.buildActivity(StudentBindDetailActivity.class).setup().get();
        // The rate text shows the screen's data has arrived before the task row is tapped.
        waitUntil(() -> "学生APP整体使用率: 78%".equals(((TextView) activity.findViewById(R.id.tv_total_bind)).getText().toString()));

        activity.findViewById(R.id.ll_bind_task).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("tipRule") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipRule")).getView() != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipRule")).getView();
        assertEquals("完成以下任务，最多可得50积分", ((TextView) dialog.findViewById(R.id.tv_jifen_max)).getText().toString());
        ListView tasks = dialog.findViewById(R.id.lv_task);
        // Two tasks, in the order the stored login lists them.
        assertEquals(2, tasks.getAdapter().getCount());
        // 绑定手机号 is done (no step number), 完善头像 is the second step
        View done = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("绑定手机号", ((TextView) done.findViewById(R.id.tv_point_can_rule)).getText().toString());
        assertEquals("", ((TextView) done.findViewById(R.id.tv_point_can_step)).getText().toString());
        View open = tasks.getAdapter().getView(1, null, tasks);
        assertEquals("完善头像", ((TextView) open.findViewById(R.id.tv_point_can_rule)).getText().toString());
        // An open task shows its step number, here 2 for the second entry.
        assertEquals("2", ((TextView) open.findViewById(R.id.tv_point_can_step)).getText().toString());
    }

    @Test
    public void aLoginWithoutTasksListsTheAnswersTasks() throws Exception {
        TeacherLogin.keep();
        // Clearing the task list on the stored login object makes the dialog fall back to the
        // tasks in the server's answer.
        AppContext.getInstance().getLoginInfoFromDb().setTask(null);
        StudentBindDetailActivity activity = Robolectric.buildActivity(StudentBindDetailActivity.class).setup().get();
        waitUntil(() -> "学生APP整体使用率: 78%".equals(((TextView) activity.findViewById(R.id.tv_total_bind)).getText().toString()));

        activity.findViewById(R.id.ll_bind_task).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("tipRule") != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipRule")).getView() != null);
        ListView tasks = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tipRule")).getView().findViewById(R.id.lv_task);
        View first = tasks.getAdapter().getView(0, null, tasks);
        // The first row now comes from the server's task list rather than from the login.
        assertEquals("班级家长绑定率达到80%", ((TextView) first.findViewById(R.id.tv_point_can_rule)).getText().toString());
        // Stores the full login again so later tests in the same run see its tasks.
        TeacherLogin.keep();
    }
}
