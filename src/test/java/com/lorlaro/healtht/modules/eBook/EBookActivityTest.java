/*
 * Covers the e-book home, the practice player and the appreciation summary screens against the
 * JSON served by StandInServer. Before each test, the log of recorded requests is cleared and a
 * login is restored from the stub file. Each test can then check the parameters sent, with
 * lastRequest, by endpoint name. Screens are built from the intents they start, and a local
 * waitUntil advances the main looper while background work completes. The second test rewrites a
 * stub response on disk to make a refresh return an empty list, then deletes the file.
 */
package com.lorlaro.healtht.modules.eBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.service.TestingService;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.HorizontalListView;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.fragment.AppreciationMissFragment;
import com.lorlaro.healtht.modules.eBook.widget.AppreciationDetailActivity;
import com.lorlaro.healtht.modules.eBook.widget.EBookActivity;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The e-book home lists the stand-in's books and appreciation tasks; a book opens its tracks
 * in the practice screen (the testing service bound as the system would), each page showing the
 * song, its score and the player, and a task opens its summary with the per-class rows.
 */
@RunWith(RobolectricTestRunner.class)
public class EBookActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void keepLogin() throws Exception {
        // Clearing the log means lastRequest only ever sees requests made during the current test.
        StandInServer.clearRequests();
        // The path is relative to the working directory the tests run in.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
    }

    @Test
    public void homeListsBooksAndTasksAndOpensThem() throws Exception {
        EBookActivity home = Robolectric.buildActivity(EBookActivity.class).setup().get();
        ListView tasks = home.findViewById(R.id.list_appreciation);
        GridView books = home.findViewById(R.id.gv_ebook_other);
        // The adapter is null until the tasks arrive, so it is checked for null before counting.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2);
        // The grid is read right after the task wait, with no wait of its own.
        assertEquals(2, books.getAdapter().getCount());
        View task = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("《彼得与狼》赏析", text(task, R.id.tv_appreciation_name));
        assertEquals("3", text(task, R.id.tv_appreciation_done_num));
        // The done count and the total are separate labels, giving "3" and "/4".
        assertEquals("/4", text(task, R.id.tv_appreciation_totle_num));

        // a tap on the first book asks for its content and opens its tracks, unit by unit
        View book = books.getAdapter().getView(0, null, books);
        assertEquals("人音版 三年级音乐上册", text(book, R.id.tv_item_mine_ebook_grade));
        // Dispatches real touch events instead of calling performClick, so the press goes through
        // the view's touch handling.
        tap(book.findViewById(R.id.ll_book));
        // Peeking leaves the intent in the queue for getNextStartedActivity below.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("801", StandInServer.lastRequest("getEBookContent").params.get("textbook_id"));
        Intent practice = shadowOf(home).getNextStartedActivity();
        assertEquals(TestingActivity.class.getName(), practice.getComponent().getClassName());
        Bundle tracks = practice.getBundleExtra("bundle");
        assertEquals(10, tracks.getInt("type"));
        assertEquals(3, tracks.getParcelableArrayList("questions").size());
        assertEquals("三年级音乐上册", tracks.getString("book_name"));
        // the practice screen pages through the tracks, the first one of unit one first
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric does not bind real services; mapping the component to a fresh
        // TestingService's binder makes the player's bind call receive that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TestingService.class), new TestingService().binder);
        TestingActivity player = Robolectric.buildActivity(TestingActivity.class, practice).setup().get();
        // "(1/3)" means the first of the three tracks put in the intent.
        assertEquals("(1/3)", text(player.getWindow().getDecorView(), R.id.practice_num));
        // The unit view is added after setup, so it is waited for before its text is read.
        waitUntil(() -> player.findViewById(R.id.tv_e_book_unit) != null);
        assertEquals("第1单元", text(player.getWindow().getDecorView(), R.id.tv_e_book_unit));
        // the first page shows the song, its score and the player, the analysis views hidden, all in a scroll
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = player.findViewById(R.id.viewpager);
        View page = ((PracticeFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("1.歌唱祖国", text(page, R.id.tv_practice_type));
        assertEquals("点击播放", text(page, R.id.tb_time_remaining));
        for (int shown : new int[] {R.id.tv_practice_type, R.id.jianpu, R.id.wuxianpu, R.id.iv_high, R.id.tb_time_remaining, R.id.hlv_music}) {
            // isShown alone would pass for a view of height zero, so a positive height is required
            // as well.
            assertTrue(page.findViewById(shown).isShown() && page.findViewById(shown).getHeight() > 0);
        }
        assertEquals(2, ((HorizontalListView) page.findViewById(R.id.hlv_music)).getAdapter().getCount());
        assertFalse(page.findViewById(R.id.ll_score_analysis).isShown());
        assertTrue(page instanceof ScrollView);

        // a tap on the first task opens its summary
        tasks.performItemClick(task, 0, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(AppreciationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(9101, ((AppreciationTaskBean) detail.getBundleExtra("bundle").getSerializable("data")).id);
        AppreciationDetailActivity summary = Robolectric.buildActivity(AppreciationDetailActivity.class, detail).setup().get();
        // Waits for both the request and the two rows, since the rows arrive after the request is
        // recorded.
        waitUntil(() -> StandInServer.lastRequest("getAppreicationPandect") != null
                && ((RecyclerView) summary.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("9101", StandInServer.lastRequest("getAppreicationPandect").params.get("record_id"));
        assertEquals("总人数: 4", text(summary.getWindow().getDecorView(), R.id.ttv_appreciation_pandect_total));
        assertEquals("50%", text(summary.getWindow().getDecorView(), R.id.tv_appreciation_pandect_finish_rate));
        assertEquals("2分5秒", text(summary.getWindow().getDecorView(), R.id.tv_appreciation_pandect_time));

        // the second task, 四年级(1)班's, opens its own summary (taps within a second of the last are dropped)
        waitUntil(() -> tasks.performItemClick(tasks.getAdapter().getView(1, null, tasks), 1, 1)
                && shadowOf(home).peekNextStartedActivity() != null);
        AppreciationDetailActivity second = Robolectric.buildActivity(AppreciationDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The summary loads asynchronously, so the test waits for its total rather than reading it
        // at once.
        waitUntil(() -> "总人数: 2".equals(text(second.getWindow().getDecorView(), R.id.ttv_appreciation_pandect_total)));
        assertEquals("9102", StandInServer.lastRequest("getAppreicationPandect").params.get("record_id"));
        RecyclerView rooms = second.findViewById(R.id.recyclerView);
        // A view holder exists only after layout, so a count of one alone is not enough.
        waitUntil(() -> rooms.getAdapter().getItemCount() == 1 && rooms.findViewHolderForAdapterPosition(0) != null);
        assertEquals("四年级(1)班", text(rooms.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_appreciation_class));

        // its 赏析详情 lists its own two pupils, each once (page 2 ends the list), the unfinished one marked 未完成
        ((TabLayout) second.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 relies on the fragment manager listing the tab fragments in tab order.
        View pupilsTab = second.getSupportFragmentManager().getFragments().get(1).requireView();
        waitUntil(() -> {
            ArrayList<View> end = new ArrayList<>();
            pupilsTab.findViewsWithText(end, "没有更多了", View.FIND_VIEWS_WITH_TEXT);
            // The "没有更多了" footer becomes visible only once paging has stopped, which is taken as
            // the end of the list.
            return !end.isEmpty() && end.get(0).isShown();
        });
        assertEquals("9102", StandInServer.lastRequest("getAppreicationStudentTime").params.get("record_id"));
        RecyclerView pupils = ((EasyRecyclerView) pupilsTab.findViewById(R.id.recyclerView)).getRecyclerView();
        // Two rows means the second page added no duplicates.
        assertEquals(2, ((RecyclerArrayAdapter<?>) pupils.getAdapter()).getCount());
        assertEquals("孙嘉怡", text(pupils.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_appreciation_stu_name));
        assertEquals("未完成", text(pupils.findViewHolderForAdapterPosition(1).itemView, R.id.tv_item_appreciation_stu_time));
    }

    @Test
    public void aRefreshOnceAllHaveFinishedEmptiesTheUnfinishedList() throws Exception {
        AppreciationTaskBean task = new AppreciationTaskBean();
        task.id = 9101;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", task);
        // Only the id is set on the task; it is enough for the screen to request record 9101.
        AppreciationDetailActivity detail = Robolectric.buildActivity(AppreciationDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its type, so the order of the fragments does not matter here.
        AppreciationMissFragment missed = (AppreciationMissFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AppreciationMissFragment).findFirst().get();
        RecyclerView pupils = ((EasyRecyclerView) missed.requireView().findViewById(R.id.recyclerView)).getRecyclerView();
        // Four unfinished pupils are served before the rewrite.
        waitUntil(() -> ((RecyclerArrayAdapter<?>) pupils.getAdapter()).getCount() == 4);
        // every pupil has finished since: the platform now answers an empty list
        Path nowEmpty = Paths.get("stubs/server/api2/getAppreicationDetail.record_id-9101.json");
        // The file name carries the endpoint and the record_id; writing it makes the next request
        // for record 9101 return an empty student_list.
        Files.write(nowEmpty, "{\"code\":0,\"msg\":\"success\",\"data\":{\"student_list\":[]}}".getBytes(StandardCharsets.UTF_8));
        try {
            // Calls the refresh directly, as a pull-to-refresh would.
            missed.onRefresh();
            waitUntil(() -> ((RecyclerArrayAdapter<?>) pupils.getAdapter()).getCount() == 0);
        } finally {
            // Deleted in finally so the file is gone even when the wait times out.
            Files.delete(nowEmpty);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger press and release on the view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // The down and up events are 50 ms apart at (1,1), a point inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The ten-second limit is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass moves the main looper forward 50 ms, then sleeps 20 ms of real time so
            // background threads can deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // The condition is evaluated once more for the assertion, so any side effect inside it
        // runs again.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
