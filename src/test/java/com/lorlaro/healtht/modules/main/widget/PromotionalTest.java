package com.lorlaro.healtht.modules.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalResponse;
import com.lorlaro.healtht.modules.main.vo.GrowAllLabelResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import server.StandInServer;

/**
 * J25: teacher01 filters the art activities, opens one and follows its participation down to a
 * class, a student and the student's uploads; a draft activity is edited and sent; creating one
 * starts with its required fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionalTest {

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
    public void filteredActivitiesLeadToClassAndStudentParticipation() throws Exception {
        PromotionalFilterActivity filter = Robolectric.buildActivity(PromotionalFilterActivity.class).setup().get();
        shadowOf((GridView) filter.findViewById(R.id.gv_activity_type)).performItemClick(1); // 美术
        filter.findViewById(R.id.tv_activity_filter).performClick();
        Intent resultIntent = shadowOf(filter).getNextStartedActivity();

        PromotionalFilterResultActivity result = Robolectric.buildActivity(PromotionalFilterResultActivity.class, resultIntent).setup().get();
        RecyclerView activities = ((EasyRecyclerView) result.findViewById(R.id.recyclerView)).getRecyclerView();
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) activities.getAdapter()).getCount() >= 2 && activities.findViewHolderForAdapterPosition(0) != null);
        assertEquals("2", StandInServer.lastRequest("mobileTeacherActivityList").params.get("stype"));
        assertEquals("1", StandInServer.lastRequest("mobileTeacherActivityList").params.get("state"));
        View first = activities.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("以班级为单位参加合唱比赛，每班演唱两首歌曲。", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.performClick();
        TeacherLogin.waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals("9101", StandInServer.lastRequest("mobileTeacherActivityDetail").params.get("id"));

        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tv_detail).performClick();
        ParticipationClassDetailActivity classes = Robolectric.buildActivity(ParticipationClassDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView classRows = ((EasyRecyclerView) classes.findViewById(R.id.recyclerView)).getRecyclerView();
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) classRows.getAdapter()).getCount() >= 2 && classRows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("9101", StandInServer.lastRequest("mobileTeacherActivityAttendanceInfo").params.get("id"));
        View firstClass = classRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("三年级(1)班", ((TextView) firstClass.findViewById(R.id.tv_item_atten_class)).getText().toString());
        assertEquals("班级人数: 4", ((TextView) firstClass.findViewById(R.id.tv_item_atten_total)).getText().toString());
        firstClass.performClick();

        ParticipationStudentDetailActivity students = Robolectric.buildActivity(ParticipationStudentDetailActivity.class,
                shadowOf(classes).getNextStartedActivity()).setup().get();
        GridView grid = students.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        shadowOf(grid).performItemClick(3); // 刘思琪 did not take part: nothing opens
        assertNull(shadowOf(students).getNextStartedActivity());
        shadowOf(grid).performItemClick(0); // 李明轩

        Intent archives = shadowOf(students).getNextStartedActivity();
        Bundle extras = archives.getBundleExtra("bundle");
        assertEquals(5001, extras.getInt("student_id"));
        assertEquals(9101, extras.getInt("activity_id"));
        FriendsGrowUpActivity friend = Robolectric.buildActivity(FriendsGrowUpActivity.class, archives).setup().get();
        RecyclerView uploads = ((EasyRecyclerView) friend.findViewById(R.id.recyclerView)).getRecyclerView();
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) uploads.getAdapter()).getCount() >= 2);
        assertEquals("5001", StandInServer.lastRequest("mobileTeacherActivityUploadInfo").params.get("student_id"));
    }

    @Test
    public void aDraftActivityIsEditedAndSentAgain() throws Exception {
        String list = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherActivityList.json")), StandardCharsets.UTF_8);
        ArtActivityBean draft = JsonUtils.deserialize(list, GetPromotionalResponse.class).data.get(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("datas", draft);
        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_promotional_edit).getVisibility());
        detail.findViewById(R.id.tv_promotional_edit).performClick();
        TeacherLogin.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);

        PromotionalActivity edit = Robolectric.buildActivity(PromotionalActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("春天的色彩绘画展", ((TextView) edit.findViewById(R.id.tv_pro_title_show)).getText().toString());
        edit.findViewById(R.id.tv_promotional_sure).performClick();
        TeacherLogin.waitUntil(edit::isFinishing);
        StandInServer.Recorded sent = StandInServer.lastRequest("mobileTeacherAddActivity");
        assertEquals("9102", sent.params.get("id"));
        assertEquals("春天的色彩绘画展", sent.params.get("title"));
        assertEquals("301,302", sent.params.get("room_ids"));
        assertEquals("2", sent.params.get("stype"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creatingAnActivityAsksForItsTitleFirst() throws Exception {
        String labels = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherArchivesEvaluationQuatoNew1.json")), StandardCharsets.UTF_8);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lable", (Serializable) JsonUtils.deserialize(labels, GrowAllLabelResponse.class).data);
        PromotionalActivity activity = Robolectric.buildActivity(PromotionalActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        activity.findViewById(R.id.tv_promotional_sure).performClick();
        assertEquals("主题信息未设置，请先设置信息", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.lastRequest("mobileTeacherAddActivity"));
    }
}
