/*
 * Drives class management from StudentBindViewPagerActivity: a grade list, each row holding its
 * own list of classes, opens ClassBindDetailActivity, whose dialogs and rows send requests that
 * StandInServer records by name. The first test goes through one class screen in order (open,
 * upload the trace, reset a password, add a student) and then opens the second class. The second
 * test builds the class screen directly from a StudentBindBean and checks its search filter. The
 * layout helper forces a measure and layout pass so findViewHolderForAdapterPosition has holders
 * to return.
 */
package com.lorlaro.healtht.modules.personal.widget;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;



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
 * Class management from the binding-rate list: open a class, upload its health trace, reset
 * a student's password, add a student.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentBindViewPagerActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void enableButterKnifeClicks() throws Exception {
        // A click in an earlier test can leave ButterKnife's debounce flag off, so it is set back
        // on before each test.
        TeacherLogin.enableClicks();
    }

    static void layout(RecyclerView list) {
        // Idles first so pending adapter updates are applied before measuring, and again
        // afterwards for work posted during layout.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 480 by 1600 size gives the list room for its first rows; with no layout pass
        // there are no view holders to look up.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClassIsOpenedItsTraceUploadedAPasswordResetAndAStudentAdded() throws Exception {
        TeacherLogin.keep();
        // Cleared after the login is stored so lastRequest only sees what these screens send.
        StandInServer.clearRequests();
        StudentBindViewPagerActivity activity = Robolectric.buildActivity(StudentBindViewPagerActivity.class).setup().get();
        // findViewById can return null until the view holding the total is in place, hence the
        // null check before its text is read.
        waitUntil(() -> activity.findViewById(R.id.tv_total_bind) != null
                && "学生总人数: 164人".equals(((TextView) activity.findViewById(R.id.tv_total_bind)).getText().toString()));

        // 三年级 is the first grade, (1)班 its first class
        EasyRecyclerView grades = activity.findViewById(R.id.recyclerView);
        layout(grades.getRecyclerView());
        // Each grade row holds a nested RecyclerView of classes, which needs its own layout pass
        // before its holders exist.
        RecyclerView classes = grades.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        layout(classes);
        // the card the code makes clickable holds the class it opens
        View card = classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item);
        assertEquals("(1)班", ((TextView) card.findViewById(R.id.tv_item_atten_student_name)).getText().toString());
        card.performClick();
        // getNextStartedActivity removes the intent, so the one read for the second class later is
        // the next one started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassBindDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Built from the recorded intent, so the extras the card put in reach the class screen.
        ClassBindDetailActivity detail = Robolectric.buildActivity(ClassBindDetailActivity.class, intent).setup().get();
        TextView classTotal = detail.findViewById(R.id.tv_total_bind_class);
        waitUntil(() -> "班级总人数: 42人".equals(classTotal.getText().toString()));
        // 301 is the first class's room; the second class below sends 302.
        assertEquals("301", StandInServer.lastRequest("mobileTeacherGetRoomStudentList").params.get("room_id"));
        assertEquals("三年级(1)班", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("未使用app 14%", ((TextView) detail.findViewById(R.id.tv_useless_rate)).getText().toString());
        TextView upload = detail.findViewById(R.id.tvUpload);
        assertEquals("一键上报正常学生", upload.getText().toString());

        // upload: the counts come from getHealthTraceInfo, confirming sends uploadHealthTraceInfo
        upload.performClick();
        // The fragment is added and then inflated on later looper turns, hence one wait for the
        // fragment and one for its view.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("upload") != null);
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("upload");
        waitUntil(() -> confirm.getView() != null);
        assertEquals("正常学生上报：39人", ((TextView) confirm.getView().findViewById(R.id.tv_normal)).getText().toString());
        assertEquals("异常学生上报：3人", ((TextView) confirm.getView().findViewById(R.id.tv_unormal)).getText().toString());
        confirm.getView().findViewById(R.id.tv_right).performClick();
        // The button's changed text shows the upload was answered, after which its request is
        // read.
        waitUntil(() -> "重新上报正常学生（已上报）".equals(upload.getText().toString()));
        assertEquals("301", StandInServer.lastRequest("uploadHealthTraceInfo").params.get("room_id"));

        // reset 陈浩然's password: row detail, reset, confirm
        ListView students = detail.findViewById(R.id.mlv_class_student);
        // Adapter position 2 is the third student in the list.
        View row = students.getAdapter().getView(2, null, students);
        assertEquals("陈浩然", ((TextView) row.findViewById(R.id.tv_student_name)).getText().toString());
        row.findViewById(R.id.tv_student_detail).performClick();
        // The student dialog is added with an empty tag, so it is looked up by "".
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("") != null
                && ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("")).getView() != null);
        View studentDialog = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("")).getView();
        assertEquals("陈浩然", ((TextView) studentDialog.findViewById(R.id.tv_stu_name)).getText().toString());
        studentDialog.findViewById(R.id.tv_reset_password).performClick();
        // Idling lets the confirmation dialog be shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定重置陈浩然的密码吗？密码重置为其帐号", ((TextView) ask.findViewById(R.id.text_content)).getText().toString());
        ask.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The request carries the student's id, not the name shown on the row.
        assertEquals("5003", StandInServer.lastRequest("mobileTeacherResetStudentPassword").params.get("student_id"));

        // add a student to this class; the list is fetched again once the stand-in accepts it
        StandInServer.clearRequests();
        detail.findViewById(R.id.tv_add_student).performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("add") != null
                && ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("add")).getView() != null);
        View form = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("add")).getView();
        assertEquals("三年级(1)班", ((TextView) form.findViewById(R.id.tv_class_name)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_name)).setText("王子轩");
        ((EditText) form.findViewById(R.id.ed_card_id)).setText("330106201506061234");
        ((EditText) form.findViewById(R.id.ed_stu_no)).setText("2023030105");
        // The boy option picked here is what goes out as sex 1.
        form.findViewById(R.id.ll_boy_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_confirm).performClick();
        // The refetch follows an accepted add, so once it is recorded addStudent has been recorded
        // too.
        waitUntil(() -> StandInServer.lastRequest("mobileTeacherGetRoomStudentList") != null);
        StandInServer.Recorded added = StandInServer.lastRequest("addStudent");
        assertEquals("王子轩", added.params.get("student_name"));
        assertEquals("2023030105", added.params.get("student_no"));
        assertEquals("301", added.params.get("room_id"));
        assertEquals("1", added.params.get("sex"));
        // no student_id for a new student, no boarding choice: empty, not the text "null"
        assertFalse(added.params.toString(), added.params.containsValue("null"));

        // the next card, (2)班, opens that class with its own students
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        // Uses the class list laid out earlier; the next started intent is the one from this
        // click.
        ClassBindDetailActivity second = Robolectric.buildActivity(ClassBindDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView secondTotal = second.findViewById(R.id.tv_total_bind_class);
        waitUntil(() -> "班级总人数: 41人".equals(secondTotal.getText().toString()));
        assertEquals("302", StandInServer.lastRequest("mobileTeacherGetRoomStudentList").params.get("room_id"));
        assertEquals("三年级(2)班", ((TextView) second.findViewById(R.id.toolbar_title)).getText().toString());
        ListView secondStudents = second.findViewById(R.id.mlv_class_student);
        assertEquals("王子涵", ((TextView) secondStudents.getAdapter().getView(0, null, secondStudents).findViewById(R.id.tv_student_name)).getText().toString());
    }

    @Test
    public void theClassSearchMatchesANameOrAStudentNumberAndAnEmptyQueryShowsAll() throws Exception {
        TeacherLogin.keep();
        // Only the room id, grade and class name are set; the bean goes in a Bundle under data,
        // and the Bundle under bundle, the extras this screen reads.
        StudentBindBean room = new StudentBindBean();
        room.room_id = 301;
        room.grade = "三年级";
        room.name = "(1)班";
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", room);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassBindDetailActivity.class).putExtra("bundle", bundle);
        ClassBindDetailActivity detail = Robolectric.buildActivity(ClassBindDetailActivity.class, intent).setup().get();
        ListView students = detail.findViewById(R.id.mlv_class_student);
        // The four students of room 301 load before any search.
        waitUntil(() -> students.getAdapter().getCount() == 4);
        SearchView search = detail.findViewById(R.id.search);

        // Submitting the query filters at once; 陈 matches one name.
        search.setQuery("陈", true);
        assertEquals(1, students.getAdapter().getCount());
        assertEquals("陈浩然", ((TextView) students.getAdapter().getView(0, null, students).findViewById(R.id.tv_student_name)).getText().toString());
        // A student number also matches, here 刘思琪's.
        search.setQuery("2023030104", true);
        assertEquals(1, students.getAdapter().getCount());
        assertEquals("刘思琪", ((TextView) students.getAdapter().getView(0, null, students).findViewById(R.id.tv_student_name)).getText().toString());
        // The empty query restores all four without being submitted, so the filter runs as the
        // text changes.
        search.setQuery("", false);
        assertEquals(4, students.getAdapter().getCount());
    }
}
