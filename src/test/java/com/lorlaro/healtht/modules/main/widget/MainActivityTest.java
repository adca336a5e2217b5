package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** J08: the home tab of the main screen shows the stand-in's dashboard and opens the news list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        HomeRun.keepLogin();
    }

    @Test
    public void homeTabShowsTheDashboardAndOpensTheNewsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView classNum = main.findViewById(R.id.tv_class_num);
        TextView studentNum = main.findViewById(R.id.tv_student_num);
        waitUntil(() -> text(classNum).equals("班级：4"));
        assertEquals("学生：168", text(studentNum));
        assertEquals("王丽华", text((TextView) main.findViewById(R.id.tv_name)));
        assertNotNull(StandInServer.lastRequest("getTeacherAd"));
        assertEquals("1001", StandInServer.lastRequest("getTeacherAd").params.get("school_id"));

        // the spine training rows: the time is given in seconds
        RecyclerView trainings = main.findViewById(R.id.xunlian_list);
        waitUntil(() -> trainings.findViewHolderForAdapterPosition(0) != null);
        TextView trainingTime = trainings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertEquals("8分钟", text(trainingTime));

        // "more" beside the news opens the news list
        main.findViewById(R.id.img_more_zhongdian).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhongdianListActivity.class.getName(), next.getComponent().getClassName());
    }
}
