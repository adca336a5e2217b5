/*
 * Drives the spine training screens under Robolectric against StandInServer. A training page is
 * built with an id extra, and its bottom button starts a session. The intent it starts is fed into
 * the play activity. Simulated playback completions then step through the videos, and the
 * completion report and end screen are checked. Each test asserts on views and on the parameters
 * StandInServer recorded for named requests, so setUp clears those records and keeps the login
 * before every test.
 */
package com.lorlaro.healtht.modules.main;

import static com.lorlaro.healtht.modules.main.ClassroomRun.row;
import static com.lorlaro.healtht.modules.main.ClassroomRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.healtht.modules.main.activity.JizhuXunlianActivity;
import com.lorlaro.healtht.modules.main.activity.JizhuXunlianEndActivity;
import com.lorlaro.healtht.modules.main.activity.JizhuXunlianPlayActivity;
import com.lorlaro.healtht.modules.main.activity.MyJizhuXunlianActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import server.StandInServer;

/**
 * A spine training session of teacher01 — the training's page, the session started, its
 * videos played one after another, the completion reported, the end screen, and past sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class SpineTrainingTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Runs once for the whole class; between tests setUp only clears the recorded requests and
        // does not restart the server.
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Clearing first makes every lastRequest lookup in a test see only that test's requests,
        // never one left over from an earlier test.
        StandInServer.clearRequests();
        ClassroomRun.keepLogin();
    }

    /** Playback of the current video reaches its end. */
    private static void videoEnds(JizhuXunlianPlayActivity play) throws Exception {
        // getDeclaredMethod finds onAutoCompletion only if JZVideoPlayerStandard itself declares
        // it, not a superclass. setAccessible is needed because the method is not reachable from
        // this class. Invoking it takes the place of playback reaching its end, so no media has to
        // run.
        Method completion = JZVideoPlayerStandard.class.getDeclaredMethod("onAutoCompletion");
        completion.setAccessible(true);
        // The target is the jz_video view in the play activity's layout; invoke accepts it as a
        // plain Object, so no cast is needed.
        completion.invoke(play.findViewById(R.id.jz_video));
    }

    @Test
    public void sessionStartsPlaysEveryVideoReportsCompletionAndShowsTheEnd() throws Exception {
        // the home page's training card opens the training with its id
        JizhuXunlianActivity training = Robolectric.buildActivity(JizhuXunlianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JizhuXunlianActivity.class).putExtra("id", 21)).setup().get();
        TextView trainNum = training.findViewById(R.id.tv_xunlian_num);
        // The button text is filled in from the detail reply, so this expected text marks that the
        // reply for id 21 has arrived. The assertions on the request and titles that follow depend
        // on that.
        waitUntil(() -> "开始第3次训练".equals(trainNum.getText().toString()));
        assertEquals("21", StandInServer.lastRequest("teacherHealthTrainDetail").params.get("id"));
        assertEquals("课间颈肩放松操", ((TextView) training.findViewById(R.id.tv_xunlian_title)).getText().toString());
        assertEquals("共2个", ((TextView) training.findViewById(R.id.tv_num)).getText().toString());

        // start the session from the bottom button that reads 开始第3次训练: the player gets the new record
        View startButton = (View) trainNum.getParent();
        // The text's parent is taken as the clickable button. Pinning its id to fl_bottom makes a
        // layout that nests the text deeper fail here instead of at the click.
        assertEquals(R.id.fl_bottom, startButton.getId());
        startButton.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still consume it.
        waitUntil(() -> shadowOf(training).peekNextStartedActivity() != null);
        Intent playIntent = ClassroomRun.delivered(shadowOf(training).getNextStartedActivity());
        assertEquals("7305", playIntent.getBundleExtra("bundle").getString("record_id"));
        // The player is built from the very intent the training page started, so it gets the
        // record id 7305 that the start reply carried.
        JizhuXunlianPlayActivity play = Robolectric.buildActivity(JizhuXunlianPlayActivity.class, playIntent).setup().get();
        TextView videoName = play.findViewById(R.id.tv_xunlian_name);
        assertEquals("颈部放松", videoName.getText().toString());

        // the first video ends: the second follows; the second ends: the session is complete
        videoEnds(play);
        // The name changes synchronously inside the completion call, so it is checked without
        // waiting; the second completion then ends the last of the two videos.
        assertEquals("扩胸运动", videoName.getText().toString());
        videoEnds(play);
        // Only after the last video does the completion report go out, and its record_id must be
        // the one the session started with.
        waitUntil(() -> StandInServer.lastRequest("teacherHealthTrainComplete") != null);
        assertEquals("7305", StandInServer.lastRequest("teacherHealthTrainComplete").params.get("record_id"));
        // The player finishing marks that it has handed over to the end screen, whose intent is
        // then taken from the player's queue.
        waitUntil(play::isFinishing);
        Intent endIntent = ClassroomRun.delivered(shadowOf(play).getNextStartedActivity());
        assertEquals(JizhuXunlianEndActivity.class.getName(), endIntent.getComponent().getClassName());
        JizhuXunlianEndActivity end = Robolectric.buildActivity(JizhuXunlianEndActivity.class, endIntent).setup().get();
        assertEquals("课间颈肩放松操", ((TextView) end.findViewById(R.id.tv_name)).getText().toString());
        // The end screen shows the session just completed, 3. The training page built at the start
        // is still alive, and its trainNum, read next, must already have moved on to 4.
        assertEquals("成功完成第3次训练", ((TextView) end.findViewById(R.id.tv_num)).getText().toString());
        // the training's page counts the next session
        assertEquals("开始第4次训练", trainNum.getText().toString());

        // the home page's second card, 眼保健操 (62), opens its own training
        JizhuXunlianActivity eyes = Robolectric.buildActivity(JizhuXunlianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JizhuXunlianActivity.class).putExtra("id", 62)).setup().get();
        // A second training page with id 62 checks two things: the detail request carries the new
        // id, and a training with no past sessions counts from 1.
        TextView eyesTitle = eyes.findViewById(R.id.tv_xunlian_title);
        waitUntil(() -> "眼保健操".equals(eyesTitle.getText().toString()));
        assertEquals("62", StandInServer.lastRequest("teacherHealthTrainDetail").params.get("id"));
        assertEquals("开始第1次训练", ((TextView) eyes.findViewById(R.id.tv_xunlian_num)).getText().toString());
    }

    @Test
    public void pastSessionsListAndRestartATraining() throws Exception {
        MyJizhuXunlianActivity mine = Robolectric.buildActivity(MyJizhuXunlianActivity.class).setup().get();
        EasyRecyclerView list = mine.findViewById(R.id.recyclerView);
        // row picks the second row, index 1, of the past-sessions list inside the
        // EasyRecyclerView.
        View second = row(list.getRecyclerView(), 1);
        assertEquals("腰背核心训练", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());

        second.performClick();
        waitUntil(() -> shadowOf(mine).peekNextStartedActivity() != null);
        // Tapping a past session sends a start request with that training's id, 22, and opens the
        // player directly, without passing through the training's page.
        assertEquals("22", StandInServer.lastRequest("teacherHealthTrainStart").params.get("id"));
        assertEquals(JizhuXunlianPlayActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStartAfterTheTrainingsPageWasRefusedOpensNoPlayer() throws Exception {
        // the server refuses training 63's page; its start button is still there and the session starts
        JizhuXunlianActivity training = Robolectric.buildActivity(JizhuXunlianActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JizhuXunlianActivity.class).putExtra("id", 63)).setup().get();
        // The refused detail request's dialog must close before the click, so that the dialog
        // checked after the start request below is the start's own.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        training.findViewById(R.id.fl_bottom).performClick();
        waitUntil(() -> StandInServer.lastRequest("teacherHealthTrainStart") != null);
        // Waiting for the start request's dialog to close as well ensures its reply is handled
        // before the test asserts that no activity was started.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // with no training data to hand over, no player opens
        assertNull(shadowOf(training).peekNextStartedActivity());
    }
}
