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

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.service.TestingService;
import com.lorlaro.healtht.common.views.HorizontalListView;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationTaskBean;
import com.lorlaro.healtht.modules.eBook.widget.AppreciationDetailActivity;
import com.lorlaro.healtht.modules.eBook.widget.EBookActivity;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.main.ClassroomRun;
import com.lorlaro.healtht.modules.practice.adapter.PracticeFragmentPagerAdapter;
import com.lorlaro.healtht.modules.practice.widget.TestingActivity;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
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
 * L1: the e-book home lists the stand-in's books and appreciation tasks; a book opens its tracks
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
        StandInServer.clearRequests();
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
    }

    @Test
    public void homeListsBooksAndTasksAndOpensThem() throws Exception {
        EBookActivity home = Robolectric.buildActivity(EBookActivity.class).setup().get();
        ListView tasks = home.findViewById(R.id.list_appreciation);
        GridView books = home.findViewById(R.id.gv_ebook_other);
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2);
        assertEquals(2, books.getAdapter().getCount());
        View task = tasks.getAdapter().getView(0, null, tasks);
        assertEquals("《彼得与狼》赏析", text(task, R.id.tv_appreciation_name));
        assertEquals("3", text(task, R.id.tv_appreciation_done_num));
        assertEquals("/4", text(task, R.id.tv_appreciation_totle_num));

        // a tap on the first book asks for its content and opens its tracks, unit by unit
        View book = books.getAdapter().getView(0, null, books);
        assertEquals("人音版 三年级音乐上册", text(book, R.id.tv_item_mine_ebook_grade));
        tap(book.findViewById(R.id.ll_book));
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
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TestingService.class), new TestingService().binder);
        TestingActivity player = Robolectric.buildActivity(TestingActivity.class, practice).setup().get();
        assertEquals("(1/3)", text(player.getWindow().getDecorView(), R.id.practice_num));
        waitUntil(() -> player.findViewById(R.id.tv_e_book_unit) != null);
        assertEquals("第1单元", text(player.getWindow().getDecorView(), R.id.tv_e_book_unit));
        // the first page shows the song, its score and the player, the analysis views hidden, all in a scroll
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = player.findViewById(R.id.viewpager);
        View page = ((PracticeFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        assertEquals("1.歌唱祖国", text(page, R.id.tv_practice_type));
        assertEquals("点击播放", text(page, R.id.tb_time_remaining));
        for (int shown : new int[] {R.id.tv_practice_type, R.id.jianpu, R.id.wuxianpu, R.id.iv_high, R.id.tb_time_remaining, R.id.hlv_music}) {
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
        waitUntil(() -> StandInServer.lastRequest("getAppreicationPandect") != null
                && ((RecyclerView) summary.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("9101", StandInServer.lastRequest("getAppreicationPandect").params.get("record_id"));
        assertEquals("总人数: 4", text(summary.getWindow().getDecorView(), R.id.ttv_appreciation_pandect_total));
        assertEquals("50%", text(summary.getWindow().getDecorView(), R.id.tv_appreciation_pandect_finish_rate));
        assertEquals("2分5秒", text(summary.getWindow().getDecorView(), R.id.tv_appreciation_pandect_time));

        // the second task, 四年级(1)班's 《四小天鹅舞曲》赏析, tapped after the fast-click guard, opens its own summary
        ClassroomRun.aSecondLater();
        tasks.performItemClick(tasks.getAdapter().getView(1, null, tasks), 1, 1);
        AppreciationDetailActivity second = Robolectric.buildActivity(AppreciationDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rooms = second.findViewById(R.id.recyclerView);
        waitUntil(() -> "9102".equals(StandInServer.lastRequest("getAppreicationPandect").params.get("record_id"))
                && rooms.getAdapter().getItemCount() == 1);
        assertEquals("总人数: 2", text(second.getWindow().getDecorView(), R.id.ttv_appreciation_pandect_total));
        rooms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rooms.layout(0, 0, 1080, rooms.getMeasuredHeight());
        assertEquals("四年级(1)班", text(rooms.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_appreciation_class));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger press and release on the view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
