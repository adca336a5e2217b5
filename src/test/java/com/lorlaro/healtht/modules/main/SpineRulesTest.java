/*
 * Checks the rules behind the spine assessment on the same StandInServer setup as
 * SpineAssessmentTest: the server starts once per class and requests are cleared before each test.
 * Setting WATCH_ASSESSMENT_LIUCHENG in shared preferences makes the start screen open the
 * questions straight away. The choose helper then answers questions out of order to follow where
 * "next" goes. The result screen is built from a hand-made bundle with no risks.
 */
package com.lorlaro.healtht.modules.main;

import static com.lorlaro.healtht.modules.main.ClassroomRun.row;
import static com.lorlaro.healtht.modules.main.ClassroomRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.main.activity.AssessmentJizhuViewPageActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentResultActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import server.StandInServer;

/** The rules the spine assessment rests on: the steps shown once, the "next" button's order, and a result without risks. */
@RunWith(RobolectricTestRunner.class)
public class SpineRulesTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        ClassroomRun.keepLogin();
        TeacherLogin.enableClicks();
    }

    /**
     * question and option are zero-based. The page's fragment is created when the pager moves to
     * it, so the helper waits for its view before clicking the row.
     */
    private static void choose(ViewPager pager, int question, int option) throws InterruptedException {
        pager.setCurrentItem(question);
        BaseViewPagerFragmentAdapter pages = (BaseViewPagerFragmentAdapter) pager.getAdapter();
        waitUntil(() -> pages.getItem(question).getView() != null);
        RecyclerView options = pages.getItem(question).getView().findViewById(R.id.listview);
        row(options, option).performClick();
    }

    @Test
    public void laterAssessmentsSkipTheStepsAndNextGoesToTheFirstOpenQuestion() throws Exception {
        // Stored before the start screen is built, so the first tap opens the questions instead of
        // the checking steps.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "WATCH_ASSESSMENT_LIUCHENG", true);
        Bundle data = new Bundle();
        data.putSerializable("data", JsonUtils.deserialize(ClassroomRun.answer("spineTeacherHealthCheckingIndex"), AssessmentTestResponse.class));
        StartAssessmentActivity start = Robolectric.buildActivity(StartAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAssessmentActivity.class).putExtra("bundle", data)).setup().get();
        start.findViewById(R.id.tv_zijian).performClick();
        Intent quizIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(AssessmentJizhuViewPageActivity.class.getName(), quizIntent.getComponent().getClassName());

        AssessmentJizhuViewPageActivity quiz = Robolectric.buildActivity(AssessmentJizhuViewPageActivity.class, quizIntent).setup().get();
        ViewPager pager = quiz.findViewById(R.id.viewpage);
        TextView next = quiz.findViewById(R.id.tv_next);
        // only the last question answered: nothing open after it, so next wraps to the first
        choose(pager, 2, 1);
        // Questions 0 and 1 are still open, so the button still reads "下一题".
        assertEquals("下一题", next.getText().toString());
        ClassroomRun.aSecondLater();
        next.performClick();
        // From question 2, no question after it is open, so next wraps to the start and lands on
        // 0.
        assertEquals(0, pager.getCurrentItem());
        // the first answered: next goes forward to the one still open
        choose(pager, 0, 0);
        ClassroomRun.aSecondLater();
        next.performClick();
        // From question 0, the first open question after it is 1.
        assertEquals(1, pager.getCurrentItem());
        choose(pager, 1, 0);
        // Once all three are answered, the label turns to "提交".
        assertEquals("提交", next.getText().toString());
    }

    @Test
    public void resultWithoutRisksOffersNoRehabilitation() throws Exception {
        Bundle result = new Bundle();
        // An empty disease_info string stands for a result with no risks. The score of 100 and
        // record id 209 are read from the same bundle.
        result.putSerializable("disease_info", "");
        result.putInt("result", 100);
        result.putInt("record_id", 209);
        AssessmentResultActivity screen = Robolectric.buildActivity(AssessmentResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssessmentResultActivity.class).putExtra("bundle", result)).setup().get();
        assertEquals("100", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("风险：0项", ((TextView) screen.findViewById(R.id.tv_fengxian_num)).getText().toString());
        // With zero risks the button leading to the rehabilitation plan is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_kangfu).getVisibility());
    }
}
