/*
 * Drives the teacher-say tab of MainActivity end to end under Robolectric. The tab is opened, and
 * its ZoneFragment pages are found through its child fragment manager. Rows are then acted on
 * through their view holders while StandInServer records every request. One long test runs like,
 * all-comments link, comment, report, block and delete in that order. Each step relies on the list
 * the previous one left, so the steps cannot be reordered freely. setUp keeps the login, enables
 * clicks and permissions, forces job type 1 and clears the event bus so only this test's pages
 * react.
 */
package com.lorlaro.healtht.modules.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.widget.AllCommentAndSupportActivity;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.utils.ValueUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StandInServer;

/**
 * A teacher (job type 1) opens tab 2; the "我的" page lists the teacher's own posts, the "最新"
 * page everyone's, where the teacher likes one, comments on it, reports it, blocks its author and
 * deletes an own post.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherSayFragmentTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StandInServer.clearRequests();
        TeacherLogin.keep();
        TeacherLogin.enableClicks();
        TeacherLogin.grantPermissions();
        // Job type 1 is set on the login from the database and also written to preferences under
        // loginInfo, so both stores agree.
        LoginInfo info = AppContext.getInstance().getLoginInfoFromDb();
        info.setJob_type("1");
        ValueUtils.setPrefsJson("loginInfo", info);
        // a fresh event bus: pages of earlier tests stay registered on the app's one bus and
        // would take the rows' option taps too
        Field bus = BusProvider.class.getDeclaredField("instance");
        bus.setAccessible(true);
        // null is passed as the target because instance is a static field; this clears
        // BusProvider's shared bus.
        bus.set(null, null);
    }

    @Test
    public void theFeedListsPostsAndTakesLikesCommentsReportsBlocksAndDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_teacher_say).performClick();
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("getTeacherSayList") != null);
        StandInServer.Recorded list = firstRequest("getTeacherSayList"); // its load-more may follow at once
        // Type 1 and page 1 mark the first request as the first page of 我的; 最新 is asked for later
        // with type 4.
        assertEquals("1", list.params.get("type"));
        assertEquals("1", list.params.get("page"));

        // one tab row: the pinned strip with the four pages, not a second copy above it
        View tab = teacherSayPage(main);
        assertTrue(tab.findViewById(R.id.tab_layout).isShown());
        assertFalse(tab.findViewById(R.id.fl_all).isShown());

        // 我的: teacher01's own posts only
        ZoneFragment mine = zone(main, ZoneFragment.MY_ZONE);
        RecyclerView myRows = mine.recyclerView.getRecyclerView();
        TeacherLogin.waitUntil(() -> myRows.getAdapter() != null && ((RecyclerArrayAdapter<?>) myRows.getAdapter()).getCount() >= 1
                && myRows.findViewHolderForAdapterPosition(1) != null); // 0 is the header
        // The count leaves out the header, which is why it is 1 while the only post sits at
        // adapter position 1.
        assertEquals(1, ((RecyclerArrayAdapter<?>) myRows.getAdapter()).getCount());
        assertEquals("王丽华", text(myRows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));

        // 最新: every teacher's posts
        clickText(tab.findViewById(R.id.tab_layout), "最新");
        // clickText clicks every TextView under the tab row that reads 最新. The wait keys on type 4
        // because the earlier list request was type 1.
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("getTeacherSayList") != null
                && "4".equals(StandInServer.lastRequest("getTeacherSayList").params.get("type")));
        ZoneFragment latest = zone(main, ZoneFragment.NEW_ZONE);
        RecyclerView rows = latest.recyclerView.getRecyclerView();
        TeacherLogin.waitUntil(() -> rows.getAdapter() != null && ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() >= 3
                && rows.findViewHolderForAdapterPosition(0) != null);
        // Unlike 我的, this list has no header at position 0, so the first post is there.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("赵建国", text(first, R.id.tv_name));
        assertEquals("1个赞", text(first, R.id.tv_good));

        // like
        first.findViewById(R.id.image_support).performClick();
        // Liking sends state 1 with the post's evaluation_id 5101. The like count is re-read
        // through the holder until it goes from 1 to 2, since the row may be rebound.
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("teacherSayAddSupport") != null);
        assertEquals("5101", StandInServer.lastRequest("teacherSayAddSupport").params.get("evaluation_id"));
        assertEquals("1", StandInServer.lastRequest("teacherSayAddSupport").params.get("state"));
        TeacherLogin.waitUntil(() -> "2个赞".equals(text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_good)));

        // a post with more than five comments links to all of them
        List<CommentsBean> comments = ((TeacherZoneBean) ((RecyclerArrayAdapter<?>) rows.getAdapter()).getItem(0)).getComment();
        // Pads the first post's comments by repeating its first one until there are six, one past
        // five. This needs at least one comment already, or get(0) throws. notifyItemChanged then
        // rebinds the row so the more-comments link shows.
        while (comments.size() <= 5) {
            comments.add(comments.get(0));
        }
        rows.getAdapter().notifyItemChanged(0);
        TeacherLogin.waitUntil(() -> rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more_comment).isShown());
        assertEquals("查看全部评论", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_more_comment));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_more_comment).performClick();
        // getNextStartedActivity also consumes the intent, so the queue holds nothing from this
        // step afterwards.
        assertEquals(AllCommentAndSupportActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // comment
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comment).performClick();
        latest.et_content.setText("我们班下周也来比一比");
        // The send button gets a raw ACTION_DOWN touch rather than a performClick. It is that
        // touch that must send the comment with type 2 for post 5101.
        long now = SystemClock.uptimeMillis();
        latest.ib_send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("teacherSayAddComment") != null);
        StandInServer.Recorded comment = StandInServer.lastRequest("teacherSayAddComment");
        assertEquals("我们班下周也来比一比", comment.params.get("content"));
        assertEquals("5101", comment.params.get("evaluation_id"));
        assertEquals("2", comment.params.get("type"));

        // report
        rows.scrollToPosition(0); // commenting scrolled the list to the input row: back to its top
        TeacherLogin.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // iv_more opens a dialog of options; ShadowDialog.getLatestDialog returns that dialog, and
        // its report entry sends juBaoTeacherSay.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_jubao).performClick();
        TeacherLogin.waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5101", StandInServer.lastRequest("juBaoTeacherSay").params.get("evaluation_id"));

        // block the author: the author's posts leave the list
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_pingbi).performClick();
        TeacherLogin.waitUntil(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast()));
        // Blocking names the author by b_admin_id, not the post, so every post by that author
        // leaves the list.
        assertEquals("30022", StandInServer.lastRequest("blackListTeacherSay").params.get("b_admin_id"));
        // The list is scrolled back on every check. Once the author's posts are gone, the
        // teacher's own post must be first.
        TeacherLogin.waitUntil(() -> {
            rows.scrollToPosition(0); // the rebuilt list and its load-more footer may leave it scrolled
            return rows.findViewHolderForAdapterPosition(0) != null
                    && "王丽华".equals(text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        });

        // delete the teacher's own post
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_delete).performClick();
        // The delete entry shows a confirmation DialogFragment tagged del; its view's right-hand
        // button confirms the deletion.
        TeacherLogin.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("del") != null);
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("del");
        confirm.requireView().findViewById(R.id.tv_right).performClick();
        TeacherLogin.waitUntil(() -> StandInServer.lastRequest("teacherSayDelete") != null);
        // The deleted post is the teacher's own, 5102, after which the next remaining author's
        // post must be first.
        assertEquals("5102", StandInServer.lastRequest("teacherSayDelete").params.get("evaluation_id"));
        TeacherLogin.waitUntil(() -> {
            rows.scrollToPosition(0);
            return rows.findViewHolderForAdapterPosition(0) != null
                    && "孙晓燕".equals(text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        });
    }

    /**
     * Returns the earliest recorded request whose path ends with /name, or null if none does;
     * unlike lastRequest, a later request to the same name cannot shadow it.
     */
    private static StandInServer.Recorded firstRequest(String name) {
        for (StandInServer.Recorded request : StandInServer.requests()) {
            if (request.path.endsWith("/" + name)) {
                return request;
            }
        }
        return null;
    }

    /** Clicks the view under `parent` whose text is `words`. */
    private static void clickText(View parent, String words) {
        // Recurses into every child, so every TextView with matching text is clicked, not only the
        // first one found.
        if (parent instanceof TextView && words.equals(((TextView) parent).getText().toString())) {
            parent.performClick();
        } else if (parent instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
                clickText(((ViewGroup) parent).getChildAt(i), words);
            }
        }
    }

    /** The page of tab 2 with the given ZoneFragment type. */
    private static ZoneFragment zone(MainActivity main, int type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TeacherSayFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // Pages are told apart only by their type argument; a ZoneFragment added
                    // without arguments would throw here.
                    if (page instanceof ZoneFragment && page.getArguments().getInt("type") == type) {
                        return (ZoneFragment) page;
                    }
                }
            }
        }
        // Thrown as AssertionError so that a missing page fails the test the same way a failed
        // assertion does.
        throw new AssertionError("tab 2 has no page of type " + type);
    }

    /** The view of tab 2. */
    private static View teacherSayPage(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TeacherSayFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("tab 2 is not added");
    }

    /**
     * Asserting the view exists first makes a missing id in the row fail as an assertion instead
     * of a NullPointerException.
     */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
