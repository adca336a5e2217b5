package com.lorlaro.healtht.modules.personal.widget;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.MyGradeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My classes: the teacher's rooms by grade from the screen's own request; a room opens its students under grade and room. */
@RunWith(RobolectricTestRunner.class)
public class MyClassActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Test
    public void myClassesShowTheRoomsOfTheirOwnRequest() throws Exception {
        TeacherLogin.keep();
        // nothing kept at login, so what shows comes from mobileTeacherGetMyRooms
        AppContext.getInstance().getLoginInfoFromDb().setRooms(null);
        MyClassActivity activity = Robolectric.buildActivity(MyClassActivity.class).setup().get();
        EasyRecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<MyGradeBean> grades = (RecyclerArrayAdapter<MyGradeBean>) list.getRecyclerView().getAdapter();
        waitUntil(() -> grades.getCount() == 2);
        assertEquals("三年级", grades.getItem(0).grade);

        // the first grade's first room, as a tap on it opens its students
        StudentBindViewPagerActivityTest.layout(list.getRecyclerView());
        GridView rooms = list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_view);
        TextView room = rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.tv_class);
        assertEquals("(1)班", room.getText().toString());
        room.performClick();
        assertEquals("三年级(1)班", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("gradeName"));
    }
}
