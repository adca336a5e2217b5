/*
 * Drives the spine self-assessment screens under Robolectric against the local StandInServer.
 * Robolectric records a started activity but does not launch it, so each test takes the Intent the
 * previous screen started with shadowOf(...).getNextStartedActivity(). It then builds the next
 * activity from that Intent, clicks its views and asserts on both the texts shown and the
 * parameters the server recorded. The server starts once for the class and its request log is
 * cleared before every test, so lastRequest only sees requests made by the current test.
 * ClassroomRun.waitUntil holds each assertion back until fragment views or server replies have
 * arrived.
 */
package com.lorlaro.healtht.modules.main;

import static com.lorlaro.healtht.modules.main.ClassroomRun.row;
import static com.lorlaro.healtht.modules.main.ClassroomRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.main.activity.AssessmentJizhuViewPageActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentLiuChengActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentResultActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentVideoGuideViewPagerActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentVideoListActivity;
import com.lorlaro.healtht.modules.main.activity.HVideoPlayActivity;
import com.lorlaro.healtht.modules.main.activity.JizhuLiuchengScrollPopActivity;
import com.lorlaro.healtht.modules.main.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;

import server.StandInServer;

/**
 * The spine self-assessment of teacher01 — the first run through the checking steps, the
 * answers uploaded, the result with its risks, the rehabilitation plan and its videos, and the
 * list of past assessments.
 */
@RunWith(RobolectricTestRunner.class)
public class SpineAssessmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once for the whole class, so all three tests share one server.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Without this, lastRequest could return a request left over from an earlier test and pass
        // an assertion on stale parameters.
        StandInServer.clearRequests();
        ClassroomRun.keepLogin();
        TeacherLogin.enableClicks();
    }

    @Test
    public void assessmentGoesThroughTheStepsUploadsTheAnswersAndShowsTheRisksAndThePlanVideos() throws Exception {
        // the home page opens the start screen with the index answer under "data"
        Bundle data = new Bundle();
        // The start screen reads an AssessmentTestResponse under key "data" inside the "bundle"
        // extra, so the canned index answer is deserialized into that type here.
        data.putSerializable("data", JsonUtils.deserialize(ClassroomRun.answer("spineTeacherHealthCheckingIndex"), AssessmentTestResponse.class));
        StartAssessmentActivity start = Robolectric.buildActivity(StartAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAssessmentActivity.class).putExtra("bundle", data)).setup().get();
        // Before any assessment has been made, the link to the last result is hidden.
        assertEquals(View.GONE, start.findViewById(R.id.tv_check_last_result).getVisibility());

        // the first assessment shows the checking steps before the questions
        start.findViewById(R.id.tv_zijian).performClick();
        // getNextStartedActivity removes the Intent from the shadow's queue, so a second call
        // would return the next one or null.
        Intent stepsIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(AssessmentLiuChengActivity.class.getName(), stepsIntent.getComponent().getClassName());
        AssessmentLiuChengActivity steps = Robolectric.buildActivity(AssessmentLiuChengActivity.class, stepsIntent).setup().get();
        steps.findViewById(R.id.tv_i_know).performClick();
        Intent quizIntent = shadowOf(steps).getNextStartedActivity();
        AssessmentJizhuViewPageActivity quiz = Robolectric.buildActivity(AssessmentJizhuViewPageActivity.class, quizIntent).setup().get();

        // answer: shoulders level, back not symmetric, ears in line
        ViewPager pager = quiz.findViewById(R.id.viewpage);
        // The option index chosen on each of the three questions: option 0 on the first, option 1
        // on the second, option 0 on the third.
        int[] answers = {0, 1, 0};
        for (int i = 0; i < answers.length; i++) {
            // Moving the pager makes it create that question's fragment, but the fragment's view
            // can still be null at this point, hence the wait below.
            pager.setCurrentItem(i);
            BaseViewPagerFragmentAdapter pages = (BaseViewPagerFragmentAdapter) pager.getAdapter();
            // A copy of i, because the lambda can only capture an effectively final variable.
            final int page = i;
            waitUntil(() -> pages.getItem(page).getView() != null);
            RecyclerView options = pages.getItem(i).getView().findViewById(R.id.listview);
            row(options, answers[i]).performClick();
        }
        TextView next = quiz.findViewById(R.id.tv_next);
        // Only after all three questions are answered does the button read "提交" and the progress
        // read "3/3"; before that it reads "下一题", as SpineRulesTest checks.
        assertEquals("提交", next.getText().toString());
        assertEquals("3/3", ((TextView) quiz.findViewById(R.id.tv_progress)).getText().toString());
        // ClassroomRun.aSecondLater is called before every tap on next, in this class and in
        // SpineRulesTest.
        ClassroomRun.aSecondLater();
        next.performClick();

        // each answer goes up as id:choice:mark (2 right, 1 wrong)
        waitUntil(() -> StandInServer.lastRequest("spineTeacherHealthCheckingUpload") != null);
        // The entries keep question order and are joined with "|". Question 12, answered with
        // option 1, is the only one that gets mark 1.
        assertEquals("11:0:2|12:1:1|13:0:2", StandInServer.lastRequest("spineTeacherHealthCheckingUpload").params.get("result"));
        // The result screen starts only after the upload reply has come back.
        // peekNextStartedActivity waits without using up the Intent, and getNextStartedActivity
        // then takes it.
        waitUntil(() -> shadowOf(quiz).peekNextStartedActivity() != null);
        Intent resultIntent = shadowOf(quiz).getNextStartedActivity();
        assertEquals(AssessmentResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        // the start screen now offers this result
        assertEquals(View.VISIBLE, start.findViewById(R.id.tv_check_last_result).getVisibility());

        AssessmentResultActivity result = Robolectric.buildActivity(AssessmentResultActivity.class, resultIntent).setup().get();
        // The score and the risk count are the ones the result screen receives through
        // resultIntent.
        assertEquals("72", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("风险：2项", ((TextView) result.findViewById(R.id.tv_fengxian_num)).getText().toString());
        // row comes from ClassroomRun and gives the view of the numbered row in a list, here row
        // 0.
        View firstRisk = row(result.findViewById(R.id.recyclerView), 0);
        assertEquals("风险1：脊柱侧弯风险", ((TextView) firstRisk.findViewById(R.id.tv_name)).getText().toString());

        // the plan: one tab per risk, the first tab loads its days
        result.findViewById(R.id.tv_kangfu).performClick();
        AssessmentVideoGuideViewPagerActivity guide = Robolectric.buildActivity(AssessmentVideoGuideViewPagerActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        waitUntil(() -> StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlan") != null);
        // The plan is requested for record 208, the record of this assessment as it appears in
        // pastAssessmentsOpenTheirResult. The disease id is that of the first risk tab.
        assertEquals("208", StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlan").params.get("record_id"));
        assertEquals("4", StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlan").params.get("disease_id"));
        ViewPager guidePager = guide.findViewById(R.id.view_pager);
        // Two tabs, one for each of the two risks counted on the result screen.
        assertEquals(2, guidePager.getAdapter().getCount());
        BaseViewPagerFragmentAdapter risks = (BaseViewPagerFragmentAdapter) guidePager.getAdapter();
        waitUntil(() -> risks.getItem(0).getView() != null);
        // EasyRecyclerView wraps a RecyclerView, so row gets the inner list through
        // getRecyclerView().
        EasyRecyclerView days = risks.getItem(0).getView().findViewById(R.id.recyclerView);
        View firstDay = row(days.getRecyclerView(), 0);
        assertEquals("第1天", ((TextView) firstDay.findViewById(R.id.tv_time_name)).getText().toString());

        // a day's videos; the second one is watched to the end
        firstDay.performClick();
        AssessmentVideoListActivity videos = Robolectric.buildActivity(AssessmentVideoListActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        RecyclerView videoList = videos.findViewById(R.id.recyclerView);
        assertEquals("脊柱侧弯风险", ((TextView) row(videoList, 0).findViewById(R.id.tv_project_name)).getText().toString());
        // Row 0 carries the risk's name and row 1 is the second video, so the list mixes a heading
        // row with the video rows.
        assertEquals("2.侧向拉伸", ((TextView) row(videoList, 1).findViewById(R.id.tv_content)).getText().toString());
        row(videoList, 1).performClick();
        HVideoPlayActivity play = Robolectric.buildActivity(HVideoPlayActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        // onAutoCompletion is not public, so it is called by reflection on the player view. This
        // simulates the video reaching its end without playing it.
        Method completion = JZVideoPlayerStandard.class.getDeclaredMethod("onAutoCompletion");
        completion.setAccessible(true);
        completion.invoke(play.findViewById(R.id.jz_video));
        waitUntil(() -> StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlanVedioComplete") != null);
        // The parameter names are matched exactly as the app sends them: plan_vedio_id identifies
        // the watched video and plan_id identifies the plan.
        assertEquals("502", StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlanVedioComplete").params.get("plan_vedio_id"));
        assertEquals("31", StandInServer.lastRequest("spineTeacherHealthCheckingDiseasePlanVedioComplete").params.get("plan_id"));
        // ClassroomRun.shown can return null, so the null check comes first. The wait ends once
        // the done icon on row 1 is visible, after the completion has been reported.
        waitUntil(() -> {
            View watched = ClassroomRun.shown(videoList, 1);
            return watched != null && watched.findViewById(R.id.iv_done).getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void pastAssessmentsOpenTheirResult() throws Exception {
        // Built without extras, so the list of past assessments comes from the server.
        MyAssessmentViewPagerActivity mine = Robolectric.buildActivity(MyAssessmentViewPagerActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.view_pager);
        BaseViewPagerFragmentAdapter pages = (BaseViewPagerFragmentAdapter) pager.getAdapter();
        waitUntil(() -> pages.getItem(0).getView() != null);
        EasyRecyclerView list = pages.getItem(0).getView().findViewById(R.id.recyclerView);
        // Row 0 is record 208, the newer assessment with score 72. Row 1 is the older record 173.
        View first = row(list.getRecyclerView(), 0);
        assertEquals("风险：2项", ((TextView) first.findViewById(R.id.tv_fengxian)).getText().toString());
        assertNotNull(row(list.getRecyclerView(), 1));

        first.performClick();
        // A tap first fetches that record's result from the server, and the result screen starts
        // only after the reply. The request key is matched with the spelling the app uses.
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        assertEquals("208", StandInServer.lastRequest("spineTeahcerHealthCheckingRecordResult").params.get("record_id"));
        Intent resultIntent = shadowOf(mine).getNextStartedActivity();
        assertEquals(AssessmentResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        // The score travels as the int "result" inside the "bundle" extra; 72 is the same score as
        // the assessment run in the first test.
        assertEquals(72, resultIntent.getBundleExtra("bundle").getInt("result"));

        // the older assessment opens its own result: 85, one risk
        row(list.getRecyclerView(), 1).performClick();
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        // lastRequest returns the latest request of that name, so it now holds record 173, not
        // 208.
        assertEquals("173", StandInServer.lastRequest("spineTeahcerHealthCheckingRecordResult").params.get("record_id"));
        AssessmentResultActivity older = Robolectric.buildActivity(AssessmentResultActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("85", ((TextView) older.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("风险：1项", ((TextView) older.findViewById(R.id.tv_fengxian_num)).getText().toString());
        assertEquals("风险1：颈椎前倾风险", ((TextView) row(older.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aTapOnTheFlowWordsOpensTheCheckingFlow() throws Exception {
        Bundle data = new Bundle();
        data.putSerializable("data", JsonUtils.deserialize(ClassroomRun.answer("spineTeacherHealthCheckingIndex"), AssessmentTestResponse.class));
        StartAssessmentActivity start = Robolectric.buildActivity(StartAssessmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartAssessmentActivity.class).putExtra("bundle", data)).setup().get();
        start.findViewById(R.id.tv_zijian).performClick();
        AssessmentLiuChengActivity steps = Robolectric.buildActivity(AssessmentLiuChengActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        steps.findViewById(R.id.tv_i_know).performClick();
        AssessmentJizhuViewPageActivity quiz = Robolectric.buildActivity(AssessmentJizhuViewPageActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        BaseViewPagerFragmentAdapter pages = (BaseViewPagerFragmentAdapter) ((ViewPager) quiz.findViewById(R.id.viewpage)).getAdapter();
        // The width check also waits for a layout pass, because the bounds compared below stay
        // empty until views are measured.
        waitUntil(() -> pages.getItem(0).getView() != null && pages.getItem(0).getView().getWidth() > 0);

        // the words on the first question's page, and the view the page makes tappable
        ViewGroup page = (ViewGroup) pages.getItem(0).getView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string. get(0) throws if
        // there is no such view, which fails the test.
        page.findViewsWithText(found, "查看自检流程", View.FIND_VIEWS_WITH_TEXT);
        View words = found.get(0);
        View link = page.findViewById(R.id.iv_go_to_liucheng);
        // The rectangle starts in the view's own coordinates. offsetDescendantRectToMyCoords moves
        // it into the page's coordinates, so both rectangles can be compared. A 120×30 view at
        // (40,100) in the page becomes (40,100,160,130).
        Rect wordsBounds = new Rect(0, 0, words.getWidth(), words.getHeight());
        page.offsetDescendantRectToMyCoords(words, wordsBounds);
        Rect linkBounds = new Rect(0, 0, link.getWidth(), link.getHeight());
        page.offsetDescendantRectToMyCoords(link, linkBounds);
        // The words must have a size and lie wholly inside the tappable view, so a tap anywhere on
        // them reaches the link; the message prints both rectangles.
        assertTrue(linkBounds + " holds " + wordsBounds, !wordsBounds.isEmpty() && linkBounds.contains(wordsBounds));

        link.performClick();
        Intent flow = shadowOf(quiz).getNextStartedActivity();
        assertEquals(JizhuLiuchengScrollPopActivity.class.getName(), flow.getComponent().getClassName());
        // The flow screen receives the checking_desc text from the index answer, under
        // "liucheng_content" in its "bundle" extra.
        assertEquals(((AssessmentTestResponse) data.getSerializable("data")).getData().getChecking_desc(),
                flow.getBundleExtra("bundle").getString("liucheng_content"));
    }
}
