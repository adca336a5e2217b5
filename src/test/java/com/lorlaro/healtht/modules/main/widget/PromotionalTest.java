/*
 * Walks the art-activity screens under Robolectric, building each next activity from the intent
 * the previous one started. The chain filter, result list, detail, class participation, students
 * and uploads is followed the way a tap sequence reaches it. Choices go through the screens' own
 * widgets: GridView item clicks, WheelViews inside the latest PopupWindow, TagFlowLayout children,
 * and DialogFragments found by tag. Each check reads shown text or the parameters StandInServer
 * recorded for the last request of a name, a record setUp clears before every test. Two tests read
 * a JSON response from disk to hand a draft or a label list straight to a screen.
 */
package com.lorlaro.healtht.modules.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.healtht.common.views.widget.WheelView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

/**
 * teacher01 filters the art activities, opens one and follows its participation down to a
 * class, a student and the student's uploads; a draft activity is edited and sent, and teacher01's own draft opened
 * from the list shows 发布 / 删除 / 编辑 and is published; creating one
 * starts with its required fields, and one created from the health manager tab is sent with the
 * grade, class and label chosen for it.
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
        GridView types = filter.findViewById(R.id.gv_activity_type);
        // The adapter's getView is asked for a fresh cell at position 1, whose label must now be
        // drawn in white to show the choice.
        shadowOf(types).performItemClick(1); // 美术, shown chosen: white on the blue fill
        assertEquals(Color.WHITE, ((TextView) types.getAdapter().getView(1, null, types).findViewById(R.id.item_tv_label)).getCurrentTextColor());
        filter.findViewById(R.id.tv_activity_filter).performClick();
        // The filter button starts the result screen with the chosen filter, and that intent is
        // passed on unchanged.
        Intent resultIntent = shadowOf(filter).getNextStartedActivity();

        PromotionalFilterResultActivity result = Robolectric.buildActivity(PromotionalFilterResultActivity.class, resultIntent).setup().get();
        RecyclerView activities = ((EasyRecyclerView) result.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waiting for the end footer makes the count below final, since the list has stopped
        // asking for pages.
        TeacherLogin.waitUntil(() -> LegacyScreenViews.listEnded(result.getWindow().getDecorView()));
        assertEquals(2, ((RecyclerArrayAdapter<?>) activities.getAdapter()).getCount()); // each activity once, page 2 was empty
        // The grid choice reaches the request as stype 2, with state sent as 1 alongside it.
        assertEquals("2", StandInServer.lastRequest("mobileTeacherActivityList").params.get("stype"));
        assertEquals("1", StandInServer.lastRequest("mobileTeacherActivityList").params.get("state"));
        View first = activities.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("以班级为单位参加合唱比赛，每班演唱两首歌曲。", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.performClick();
        // The detail screen is started asynchronously after the tap; peekNextStartedActivity looks
        // without removing the intent, so getNextStartedActivity below still receives it.
        TeacherLogin.waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        assertEquals("9101", StandInServer.lastRequest("mobileTeacherActivityDetail").params.get("id"));

        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        // The expected text is formatted here in the JVM's default time zone rather than written
        // out, so the assertion does not hinge on the zone of the machine running it.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(1796695200000L)), // its create_time
                ((TextView) detail.findViewById(R.id.tv_creat_time)).getText().toString());
        detail.findViewById(R.id.tv_detail).performClick();
        ParticipationClassDetailActivity classes = Robolectric.buildActivity(ParticipationClassDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView classRows = ((EasyRecyclerView) classes.findViewById(R.id.recyclerView)).getRecyclerView();
        TeacherLogin.waitUntil(() -> LegacyScreenViews.listEnded(classes.getWindow().getDecorView()));
        assertEquals(2, ((RecyclerArrayAdapter<?>) classRows.getAdapter()).getCount());
        // The participation list is requested with the same activity id, 9101, as the detail.
        assertEquals("9101", StandInServer.lastRequest("mobileTeacherActivityAttendanceInfo").params.get("id"));
        View firstClass = classRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("三年级(1)班", ((TextView) firstClass.findViewById(R.id.tv_item_atten_class)).getText().toString());
        // 班级人数: 4 matches the four entries the next screen's student grid holds.
        assertEquals("班级人数: 4", ((TextView) firstClass.findViewById(R.id.tv_item_atten_total)).getText().toString());
        firstClass.performClick();

        ParticipationStudentDetailActivity students = Robolectric.buildActivity(ParticipationStudentDetailActivity.class,
                shadowOf(classes).getNextStartedActivity()).setup().get();
        GridView grid = students.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // Tapping a student who did not take part starts nothing, so getNextStartedActivity
        // returns null and the queue stays empty for the next tap.
        shadowOf(grid).performItemClick(3); // 刘思琪 did not take part: nothing opens
        assertNull(shadowOf(students).getNextStartedActivity());
        shadowOf(grid).performItemClick(0); // 李明轩

        // The uploads screen receives the ids inside a Bundle stored under the extra bundle:
        // student 5001 and activity 9101.
        Intent archives = shadowOf(students).getNextStartedActivity();
        Bundle extras = archives.getBundleExtra("bundle");
        assertEquals(5001, extras.getInt("student_id"));
        assertEquals(9101, extras.getInt("activity_id"));
        FriendsGrowUpActivity friend = Robolectric.buildActivity(FriendsGrowUpActivity.class, archives).setup().get();
        RecyclerView uploads = ((EasyRecyclerView) friend.findViewById(R.id.recyclerView)).getRecyclerView();
        // Uploads load asynchronously; the wait needs both two rows in the adapter and a laid-out
        // holder at position 0, since that holder is read right after.
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) uploads.getAdapter()).getCount() >= 2 && uploads.findViewHolderForAdapterPosition(0) != null);
        assertEquals("5001", StandInServer.lastRequest("mobileTeacherActivityUploadInfo").params.get("student_id"));
        assertEquals("李明轩在合唱节排练中担任领唱。", ((TextView) uploads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString());

        // the next student's uploads are her own
        shadowOf(grid).performItemClick(1); // 张雨桐
        // The students screen stays as it was, so a second uploads screen is built from the new
        // intent rather than reloading the first.
        FriendsGrowUpActivity second = Robolectric.buildActivity(FriendsGrowUpActivity.class,
                shadowOf(students).getNextStartedActivity()).setup().get();
        RecyclerView hers = ((EasyRecyclerView) second.findViewById(R.id.recyclerView)).getRecyclerView();
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) hers.getAdapter()).getCount() >= 1 && hers.findViewHolderForAdapterPosition(0) != null);
        assertEquals("5002", StandInServer.lastRequest("mobileTeacherActivityUploadInfo").params.get("student_id"));
        assertEquals("张雨桐在合唱节中担任高声部，音准稳定。", ((TextView) hers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString());

        // 选择班级 四年级(3)班: the list holds that class alone
        classes.findViewById(R.id.tv_choose).performClick();
        // The class picker is a PopupWindow whose ll_content holds one wheel column per level:
        // child 0 for the grade and child 1 for the class within it.
        ViewGroup wheels = latestPopup().getContentView().findViewById(R.id.ll_content);
        ((WheelView) wheels.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(1); // 四年级
        ((WheelView) wheels.getChildAt(1).findViewById(R.id.id_wheel_view)).setCurrentItem(1); // its second class, (3)班
        latestPopup().getContentView().findViewById(R.id.tv_ensure).performClick();
        TeacherLogin.waitUntil(() -> LegacyScreenViews.findText(classes.getWindow().getDecorView(), "四年级(3)班") != null);
        // Index 1 on both wheels picks room 402; the refreshed request carries it as room_id and
        // the list shrinks to that one class.
        assertEquals("402", StandInServer.lastRequest("mobileTeacherActivityAttendanceInfo").params.get("room_id"));
        assertEquals(1, ((RecyclerArrayAdapter<?>) classRows.getAdapter()).getCount());
    }

    @Test
    public void aDraftActivityIsEditedAndSentAgain() throws Exception {
        // Reads a list response from a JSON file by a path relative to the working directory and
        // takes its second entry, the draft later sent with id 9102.
        String list = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherActivityList.json")), StandardCharsets.UTF_8);
        ArtActivityBean draft = JsonUtils.deserialize(list, GetPromotionalResponse.class).data.get(1);
        Bundle bundle = new Bundle();
        // The bean goes in a Bundle under datas, itself under the extra bundle, so the detail
        // screen opens without any list tap.
        bundle.putSerializable("datas", draft);
        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_promotional_edit).getVisibility());
        detail.findViewById(R.id.tv_promotional_edit).performClick();
        TeacherLogin.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);

        PromotionalActivity edit = Robolectric.buildActivity(PromotionalActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("春天的色彩绘画展", ((TextView) edit.findViewById(R.id.tv_pro_title_show)).getText().toString());
        TeacherLogin.enableClicks();
        edit.findViewById(R.id.rl_pro_title).performClick();
        PromotionalEditActivity title = Robolectric.buildActivity(PromotionalEditActivity.class,
                shadowOf(edit).getNextStartedActivity()).setup().get();
        ((TextView) title.findViewById(R.id.et_content)).setText("春天的色彩水彩画展");
        // The title typed here is what the form later sends as title.
        title.findViewById(R.id.tv_done).performClick();
        edit.findViewById(R.id.rl_pro_end).performClick(); // 截止时间: the day wheel from the 8th to the 10th
        ((WheelView) latestPopup().getContentView().findViewById(R.id.ll_content).findViewWithTag("日")).setCurrentItem(9);
        latestPopup().getContentView().findViewById(R.id.tv_ensure).performClick();
        String end = ((TextView) edit.findViewById(R.id.tv_pro_end_show)).getText().toString();
        // Passing the end text as the message puts the actual value into any failure report.
        assertTrue(end, end.startsWith("2030/01/10 "));
        edit.findViewById(R.id.tv_promotional_sure).performClick();
        // Sending closes the form once the reply is handled, so its finishing is awaited before
        // the recorded request is read.
        TeacherLogin.waitUntil(edit::isFinishing);
        StandInServer.Recorded sent = StandInServer.lastRequest("mobileTeacherAddActivity");
        assertEquals("9102", sent.params.get("id"));
        assertEquals("春天的色彩水彩画展", sent.params.get("title"));
        // etime is exactly the text shown in the end row, while room_ids 301,302 and stype 2 come
        // from the draft unchanged.
        assertEquals(end, sent.params.get("etime"));
        assertEquals("301,302", sent.params.get("room_ids"));
        assertEquals("2", sent.params.get("stype"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // the detail shows the activity as sent, and 发布 publishes that same activity
        assertEquals("春天的色彩水彩画展", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The detail screen now shows the sent title and a period ending in the new end text,
        // joined by 至.
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().endsWith(" 至 " + end));
        detail.findViewById(R.id.tv_pub).performClick();
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("mobileTeacherActivityUpdateState") != null);
        // Publishing targets the same id, 9102, that the edit sent.
        assertEquals("9102", StandInServer.lastRequest("mobileTeacherActivityUpdateState").params.get("activity_id"));
    }

    @Test
    public void aTeachersOwnDraftOpenedFromTheListIsPublished() throws Exception {
        ArtActActivity list = Robolectric.buildActivity(ArtActActivity.class).setup().get();
        RecyclerView rows = ((EasyRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // The list loads asynchronously and the second row is tapped, so both the count and a
        // laid-out holder at position 1 are awaited.
        TeacherLogin.waitUntil(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() >= 2 && rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // 春天的色彩绘画展, made by teacher01, not published
        TeacherLogin.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The tapped draft's detail is fetched by id 9102 before the screen opens.
        assertEquals("9102", StandInServer.lastRequest("mobileTeacherActivityDetail").params.get("id"));

        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView publish = detail.findViewById(R.id.tv_pub);
        assertEquals("发布", publish.getText().toString());
        assertTrue(publish.isShown());
        assertTrue(detail.findViewById(R.id.tv_del).isShown());
        assertTrue(detail.findViewById(R.id.tv_promotional_edit).isShown());
        publish.performClick();
        // The toast is awaited because the recorded state request and the button's new text follow
        // the server's reply.
        TeacherLogin.waitUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded sent = StandInServer.lastRequest("mobileTeacherActivityUpdateState");
        assertEquals("9102", sent.params.get("activity_id"));
        assertEquals("2", sent.params.get("state"));
        assertEquals("取消发布", publish.getText().toString());
    }

    @Test
    public void creatingAnActivityAsksForItsTitleFirst() throws Exception {
        String labels = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherArchivesEvaluationQuatoNew1.json")), StandardCharsets.UTF_8);
        Bundle bundle = new Bundle();
        // The label list is handed over under the key lable, and no row is filled in before
        // sending.
        bundle.putSerializable("lable", (Serializable) JsonUtils.deserialize(labels, GrowAllLabelResponse.class).data);
        PromotionalActivity activity = Robolectric.buildActivity(PromotionalActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        activity.findViewById(R.id.tv_promotional_sure).performClick();
        assertEquals("主题信息未设置，请先设置信息", ShadowToast.getTextOfLatestToast());
        // lastRequest gives null because setUp cleared the record and the missing title stopped
        // the send.
        assertNull(StandInServer.lastRequest("mobileTeacherAddActivity"));
    }

    @Test
    public void anEndBeforeTheStartIsNotKept() throws Exception {
        String labels = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherArchivesEvaluationQuatoNew1.json")), StandardCharsets.UTF_8);
        Bundle bundle = new Bundle();
        bundle.putSerializable("lable", (Serializable) JsonUtils.deserialize(labels, GrowAllLabelResponse.class).data);
        PromotionalActivity form = Robolectric.buildActivity(PromotionalActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        // Worked case: start on year index 2 and end on index 1. The end falls a year before the
        // start, so the form rejects it with a toast.
        pickYear(form, R.id.rl_pro_start, 2);
        pickYear(form, R.id.rl_pro_end, 1);
        assertEquals("当前所选时间无效", ShadowToast.getTextOfLatestToast());
        // the archive deadline still asks for an end first
        form.findViewById(R.id.rl_pro_recordend).performClick();
        // The proof that no end was kept is a dialog containing 请选择截止日期, found by searching the
        // latest dialog's view tree.
        assertTrue(ShadowDialog.getLatestDialog() != null
                && LegacyScreenViews.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择截止日期") != null);
    }

    @Test
    public void anActivityCreatedFromTheHealthManagerTabSendsTheChosenClassesAndLabel() throws Exception {
        TeacherLogin.enableClicks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The create button shows only on the health manager tab, so that tab is selected first.
        main.findViewById(R.id.ll_art_act).performClick();
        main.findViewById(R.id.img_creat_activity).performClick();
        PromotionalActivity form = Robolectric.buildActivity(PromotionalActivity.class,
                startedActivity(main, PromotionalActivity.class)).setup().get();
        int[] rows = {R.id.rl_pro_title, R.id.rl_pro_content, R.id.rl_pro_unit, R.id.rl_pro_ads};
        String[] words = {"春季合唱展", "每班演唱一首歌曲。", "青山路实验小学艺术组", "青山路实验小学报告厅"};
        // Each text row opens its own PromotionalEditActivity, and the loop types into it and taps
        // done. It fills rl_pro_title, rl_pro_content, rl_pro_unit and rl_pro_ads in turn.
        for (int i = 0; i < rows.length; i++) {
            TeacherLogin.enableClicks();
            form.findViewById(rows[i]).performClick();
            PromotionalEditActivity edit = Robolectric.buildActivity(PromotionalEditActivity.class,
                    shadowOf(form).getNextStartedActivity()).setup().get();
            ((TextView) edit.findViewById(R.id.et_content)).setText(words[i]);
            edit.findViewById(R.id.tv_done).performClick();
        }
        pickYear(form, R.id.rl_pro_start, 1); // next year, the following one, the one after
        pickYear(form, R.id.rl_pro_end, 2);
        // Indices 1, 2 and 3 keep start before end before record deadline, so none is rejected as
        // in the previous test.
        pickYear(form, R.id.rl_pro_recordend, 3);

        form.findViewById(R.id.rl_pro_classin).performClick();
        PromotionalClassSelectActivity classes = Robolectric.buildActivity(PromotionalClassSelectActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        classes.findViewById(R.id.ll_pro_class_addgrade).performClick();
        // Confirming without turning the wheel adds the first grade offered.
        latestPopup().getContentView().findViewById(R.id.tv_ensure).performClick(); // the first grade offered: 三年级
        ListView grades = classes.findViewById(R.id.mylistView);
        // The grade list shows one child per added grade, so a single child means exactly one
        // grade row to work with.
        TeacherLogin.waitUntil(() -> grades.getChildCount() == 1);
        View grade = grades.getChildAt(0);
        assertEquals("三年级", ((TextView) grade.findViewById(R.id.item_tv_pro_grade_show)).getText().toString());
        // Position 2 of the class grid picks room 302, which is later sent as room_ids.
        shadowOf((GridView) grade.findViewById(R.id.item_mygridview)).performItemClick(2); // after 全部 and 三年级(1)班
        grade.findViewById(R.id.item_pro_class_quota).performClick();
        // The label dialog is found by the tag qutoa once the fragment manager has added it.
        TeacherLogin.waitUntil(() -> classes.getSupportFragmentManager().findFragmentByTag("qutoa") != null);
        View label = ((DialogFragment) classes.getSupportFragmentManager().findFragmentByTag("qutoa")).requireView();
        ((TagFlowLayout) label.findViewById(R.id.tf_archive_type1)).getChildAt(0).performClick(); // 歌唱
        ((TagFlowLayout) label.findViewById(R.id.tf_archive_type2)).getChildAt(0).performClick(); // 合唱
        label.findViewById(R.id.tv_qutoa_sure).performClick();
        assertEquals("歌唱->合唱", ((TextView) grade.findViewById(R.id.item_tv_pro_grade_qutoa)).getText().toString());
        // Confirming the class screen returns the grade name to the form's class row.
        classes.findViewById(R.id.tv_pro_class_sure).performClick();
        assertEquals("三年级", ((TextView) form.findViewById(R.id.tv_pro_classin_show)).getText().toString());

        form.findViewById(R.id.tv_promotional_sure).performClick();
        TeacherLogin.waitUntil(form::isFinishing);
        StandInServer.Recorded sent = StandInServer.lastRequest("mobileTeacherAddActivity");
        assertEquals("春季合唱展", sent.params.get("title"));
        assertEquals("302", sent.params.get("room_ids"));
        // The grade and its label travel together as one JSON object: grade 3 with tag_id 111, for
        // the single grade row.
        assertEquals("{\"grades\":[{\"grade\":\"3\",\"tag_id\":\"111\"}]}", sent.params.get("grades"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    /** The activity the screen started, past the permission requests it started before. */
    private static Intent startedActivity(Activity from, Class<?> started) throws Exception {
        // A one-element array lets the lambda hand back the intent it finds.
        Intent[] found = new Intent[1];
        TeacherLogin.waitUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Intents for other classes are consumed and dropped on the way, so a later search
            // cannot find them again.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(started.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the row's date picker, turns its year wheel to the given place and confirms. */
    private static void pickYear(Activity form, int row, int yearIndex) {
        form.findViewById(row).performClick();
        // This is read right after the click, so it must be the popup that click just opened.
        PopupWindow picker = latestPopup();
        ViewGroup columns = picker.getContentView().findViewById(R.id.ll_content);
        ((WheelView) columns.getChildAt(0).findViewById(R.id.id_wheel_view)).setCurrentItem(yearIndex);
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
    }

    private static PopupWindow latestPopup() {
        // Robolectric tracks the latest popup for the whole application, so this returns whichever
        // popup was shown most recently, on any screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
