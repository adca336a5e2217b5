package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.health.activity.HealthTraceListActivityTest.layout;
import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.modules.physicaltest.activity.HealthRecordPersonalDetailPopActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.StudentFilesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * J11: a student's archive: the class's students, one student's health records, a check-up's
 * results; a check-up's projects on the health detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentHealthAndPhyActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    /** The archive's first tab: StudentFilesFragment with type 1, the health records. */
    private static Fragment healthRecords(StudentFilesActivity activity) {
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

        layout(activity.recyclerView.getRecyclerView());
        View first = activity.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("李明轩", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.tv_health_num)).getText().toString());
        first.performClick();
        Intent files = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentFilesActivity.class.getName(), files.getComponent().getClassName());

        StudentFilesActivity filesActivity = Robolectric.buildActivity(StudentFilesActivity.class, files).setup().get();
        assertEquals("李明轩档案", ((TextView) filesActivity.findViewById(R.id.toolbar_title)).getText().toString());
        waitUntil(() -> healthRecords(filesActivity) != null && healthRecords(filesActivity).getView() != null);
        EasyRecyclerView records = healthRecords(filesActivity).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> records.getRecyclerView().getAdapter().getItemCount() >= 3);
        StandInServer.Recorded asked = StandInServer.lastRequest("studentHealthSportsTaskList");
        assertEquals("5001", asked.params.get("student_id"));
        // the screen's own layout gives the list room below the tab strip, with its rows laid out
        waitUntil(() -> records.getRecyclerView().findViewHolderForAdapterPosition(0) != null);
        assertTrue(records.getRecyclerView().getHeight() > 0);
        View record = records.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertTrue(record.getHeight() > 0);
        assertEquals("健康指数：88.5分", ((TextView) record.findViewById(R.id.tv_score)).getText().toString());
        record.performClick();
        waitUntil(() -> shadowOf(filesActivity).peekNextStartedActivity() != null);
        assertEquals("9101", StandInServer.lastRequest("studentHealthProjectInfoNew").params.get("result_id"));
        Intent detail = shadowOf(filesActivity).getNextStartedActivity();
        assertEquals(HealthRecordPersonalDetailPopActivity.class.getName(), detail.getComponent().getClassName());

        HealthRecordPersonalDetailPopActivity result = Robolectric.buildActivity(HealthRecordPersonalDetailPopActivity.class, detail).setup().get();
        assertEquals("2026年秋季学生健康体检", ((TextView) result.findViewById(R.id.tv_record_name)).getText().toString());
    }

    @Test
    public void aCheckUpShowsItsProjectsInTwoColumns() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 0);
        bundle.putBoolean("isShowFliter", true);
        bundle.putInt("student_id", 5001);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class).putExtra("bundle", bundle);
        HealthDetailActivity detail = Robolectric.buildActivity(HealthDetailActivity.class, intent).setup().get();
        ListView left = detail.findViewById(R.id.list_left);
        ListView right = detail.findViewById(R.id.list_right);
        waitUntil(() -> left.getAdapter().getCount() == 3 && right.getAdapter().getCount() == 3);
        assertEquals("2026年秋季学生健康体检", ((TextView) detail.findViewById(R.id.tv_health_examination)).getText().toString());
        assertEquals("5001", StandInServer.lastRequest("studentHealthProjectInfo").params.get("student_id"));
    }
}
