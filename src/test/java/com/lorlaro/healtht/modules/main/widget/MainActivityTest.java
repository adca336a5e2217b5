/*
 * Builds MainActivity under Robolectric with a kept login and clicks enabled, and waits for the
 * dashboard data it fetches from StandInServer. It then checks the shown text, the per-tab
 * visibility of the header buttons, the dialog offered on first start, and the class of each
 * screen a tap opens. nextScreen polls the activity's started intents, dropping those that name no
 * component, until one that does turns up.
 */
package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.activity.DayAskActivity;
import com.lorlaro.healtht.modules.main.activity.JizhuXunlianActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The home tab of the main screen shows the stand-in's dashboard and opens the news list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Cleared first so the getTeacherAd and teacherDailyQuestion checks can only match
        // requests made in the current test.
        StandInServer.clearRequests();
        HomeRun.keepLogin();
        TeacherLogin.enableClicks();
    }

    @Test
    public void homeTabShowsTheDashboardAndOpensTheNewsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        TextView classNum = main.findViewById(R.id.tv_class_num);
        TextView studentNum = main.findViewById(R.id.tv_student_num);
        // The counts arrive asynchronously, so the test waits for the class count and then reads
        // the student count without waiting again, relying on both being filled in together.
        waitUntil(() -> text(classNum).equals("班级：4"));
        assertEquals("学生：168", text(studentNum));
        assertEquals("王丽华", text((TextView) main.findViewById(R.id.tv_name)));
        assertNotNull(StandInServer.lastRequest("getTeacherAd"));
        // The ad request carries the logged-in teacher's school id, 1001.
        assertEquals("1001", StandInServer.lastRequest("getTeacherAd").params.get("school_id"));

        // the spine training rows: the time is given in seconds
        RecyclerView trainings = main.findViewById(R.id.xunlian_list);
        // A view holder exists only after the training list has been filled and laid out, so
        // position 0 is awaited before its views are read.
        waitUntil(() -> trainings.findViewHolderForAdapterPosition(0) != null);
        TextView trainingTime = trainings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertEquals("8分钟", text(trainingTime));
        // the card that opens the training holds its name and time
        View card = trainings.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item);
        // assertSame proves the time text lies directly inside the clickable card rather than
        // beside it.
        assertSame(card, trainingTime.getParent());
        card.performClick();
        assertEquals(JizhuXunlianActivity.class.getName(), nextScreen(main));

        // "more" beside the news opens the news list
        main.findViewById(R.id.img_more_zhongdian).performClick();
        // This read happens once with no polling, so the news list intent must already be the next
        // one queued when the click returns.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhongdianListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void createAndFilterButtonsShowOnlyOnTheHealthManagerTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View create = main.findViewById(R.id.img_creat_activity);
        View filter = main.findViewById(R.id.img_choose_date);
        // Both header buttons start hidden on the home tab and are shown only while the health
        // manager tab is selected.
        assertEquals(View.GONE, create.getVisibility());
        assertEquals(View.GONE, filter.getVisibility());

        main.findViewById(R.id.ll_art_act).performClick();
        assertEquals(View.VISIBLE, create.getVisibility());
        assertEquals(View.VISIBLE, filter.getVisibility());
        assertNotNull(((ImageView) create).getDrawable());
        // the strip 健康教室/心理健康/智慧体育 at the top, above its pages
        waitUntil(() -> main.findViewById(R.id.tab_layout) != null && main.findViewById(R.id.tab_layout).getHeight() > 0);
        // Comparing layout edges only means something after a layout pass, hence the wait for a
        // positive strip height; the strip's bottom must not pass the pager's top.
        assertTrue(main.findViewById(R.id.tab_layout).getBottom() <= main.findViewById(R.id.vp).getTop());

        TeacherLogin.enableClicks();
        // Switching to another tab hides both buttons again.
        main.findViewById(R.id.ll_teacher_say).performClick();
        assertEquals(View.GONE, create.getVisibility());
        assertEquals(View.GONE, filter.getVisibility());
    }

    @Test
    public void firstStartOffersTheSpineSelfCheckInADialog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offer is looked up by the tag it was shown with; getShowsDialog and a showing
        // getDialog prove it appears as a floating dialog and not embedded in the layout.
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(offer instanceof DialogFragmentJizhucepingSuccess);
        assertTrue(offer.getShowsDialog());
        assertTrue(offer.getDialog().isShowing());

        // its confirm asks the stand-in for the self-check and opens it
        offer.requireView().findViewById(R.id.tv_confirm).performClick();
        // Polled with nextScreen, as the self-check screen starts only after the request the
        // confirm makes.
        assertEquals(StartAssessmentActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void dailyQuestionCardInTheScrollingRowOpensTheDailyQuestion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dayAsk = main.findViewById(R.id.rl_day_ask);
        // teacher01 has show_teacher_qa 1: the four cards scroll in h_scroll_view
        assertTrue(dayAsk.isShown());
        // A positive height shows the horizontal scroll row was laid out and actually takes up
        // space.
        assertTrue(main.findViewById(R.id.h_scroll_view).getHeight() > 0);

        dayAsk.performClick();
        assertEquals(DayAskActivity.class.getName(), nextScreen(main));
        assertNotNull(StandInServer.lastRequest("teacherDailyQuestion"));
    }

    /** The class of the next screen main opens, past the permission requests it starts. */
    private static String nextScreen(MainActivity main) throws InterruptedException {
        // A one-element array carries the result out of the lambda, which may only capture
        // effectively final locals.
        String[] screen = new String[1];
        waitUntil(() -> {
            // Each call removes one intent from the activity's queue, so repeated polls step past
            // intents without a component until one names a class.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen[0] = next.getComponent().getClassName();
            }
            return screen[0] != null;
        });
        return screen[0];
    }
}
