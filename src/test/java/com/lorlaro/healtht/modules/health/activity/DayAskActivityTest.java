/*
 * Drives the daily-question flow from the start screen through the question pager to the result
 * screen, using HomeRun's login and waitUntil. The choose helper jumps the pager to a page, waits
 * for that page's fragment view, lays out its option list and clicks one option. The test then
 * submits, checks the "result" parameter recorded by StandInServer and checks the counts carried
 * to the result screen.
 */
package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.widget.HomeRun;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The daily questions are answered and submitted, and the result opens with the stand-in's counts. */
@RunWith(RobolectricTestRunner.class)
public class DayAskActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing the log lets lastRequest see only this test's upload.
        StandInServer.clearRequests();
        HomeRun.keepLogin();
    }

    /** Taps option row `option` of the question page `page`, scrolling the pager to it first. */
    private static void choose(DayAskViewPageActivity quiz, int page, int option) throws InterruptedException {
        // Passing false jumps straight to the page with no scroll animation.
        quiz.viewpage.setCurrentItem(page, false);
        // The page's fragment view is created lazily, so the test waits for it.
        waitUntil(() -> quiz.mAdapter.getItem(page).getView() != null);
        RecyclerView options = quiz.mAdapter.getItem(page).getView().findViewById(R.id.listview);
        waitUntil(() -> {
            // The height is AT_MOST 1920, and the layout uses the measured height, so all options
            // fit; this is retried until the chosen holder exists.
            options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            options.layout(0, 0, 1080, options.getMeasuredHeight());
            return options.findViewHolderForAdapterPosition(option) != null;
        });
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
    }

    @Test
    public void answersAreSubmittedAndTheResultShowsTheCounts() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("day_ask_jkd", "2");
        bundle.putString("day_ask_condition", "1");
        DayAskActivity start = Robolectric.buildActivity(DayAskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DayAskActivity.class).putExtra("bundle", bundle)).setup().get();
        start.findViewById(R.id.iv_start).performClick();
        waitUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent quizIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(DayAskViewPageActivity.class.getName(), quizIntent.getComponent().getClassName());

        DayAskViewPageActivity quiz = Robolectric.buildActivity(DayAskViewPageActivity.class, quizIntent).setup().get();
        // The pager holds three questions.
        assertEquals(3, quiz.mAdapter.getCount());
        // Options 2, 1 and 1 appear in the upload as question id:option joined by "|", giving
        // "3101:2|3102:1|3103:1".
        choose(quiz, 0, 2);
        choose(quiz, 1, 1);
        choose(quiz, 2, 1);
        quiz.tv_submit.performClick();

        waitUntil(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        assertEquals("3101:2|3102:1|3103:1", StandInServer.lastRequest("teacherDailyQuestionUpload").params.get("result"));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(DayAskResultActivity.class.getName(), result.getComponent().getClassName());
        // The counts are passed as strings in the result screen's "bundle" extra.
        assertEquals("2", result.getBundleExtra("bundle").getString("correct_num"));
        assertEquals("1", result.getBundleExtra("bundle").getString("error_num"));
    }
}
