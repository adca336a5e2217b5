package com.lorlaro.healtht.modules.health.activity;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.HealthTraceBean;
import com.lorlaro.healtht.modules.health.holder.HealthTraceHolder;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The teacher's own health trace: the card list, then a blood sugar entry from its card.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTraceListActivityTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // Started once for every test in the class. Unlike the other classes, the request log is
        // cleared inside each test that reads it.
        StandInServer.start();
    }

    /**
     * Without a layout pass the RecyclerView creates no view holders, so
     * findViewHolderForAdapterPosition would return null.
     */
    static void layout(RecyclerView list) {
        // The first idle applies adapter changes that are still posted to the main looper, so the
        // layout below sees every row.
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 × 3000 pixel size is made EXACTLY, so the result does not depend on the
        // parent. The 3000-pixel height is what lets rows as far down as position 4 be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        // The second idle runs work that the layout itself posts, such as rebinding rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBloodSugarCardOpensTheEntryWhoseValueIsSubmitted() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        HealthTraceListActivity list = Robolectric.buildActivity(HealthTraceListActivity.class).setup().get();
        waitUntil(() -> list.adapter.getCount() == 7);
        // blood pressure values are labelled by their place
        assertEquals("收缩压：142", list.adapter.getItem(2).result_list.get(0).value);
        assertEquals("舒张压：92", list.adapter.getItem(2).result_list.get(1).value);

        layout(list.recyclerView.getRecyclerView());
        // the card's 血压偏高 is red, as the 偏高 of its chart
        Spanned pressure = (Spanned) ((TextView) list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.tv_content)).getText();
        // Only spans from the start of 血压偏高 to the end of the text are taken, so colour[0] is the
        // first foreground colour span covering those words.
        ForegroundColorSpan[] colour = pressure.getSpans(pressure.toString().indexOf("血压偏高"), pressure.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#FF6474"), colour[0].getForegroundColor());
        // Position 4 is the blood sugar card, which the tv_project text check on the next line
        // confirms.
        View sugarCard = list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(4).itemView;
        assertEquals("血糖", ((TextView) sugarCard.findViewById(R.id.tv_project)).getText().toString());
        sugarCard.performClick();
        // The card click starts BloodSugarActivity within the click, so the intent is there
        // without a wait.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(BloodSugarActivity.class.getName(), intent.getComponent().getClassName());

        BloodSugarActivity sugar = Robolectric.buildActivity(BloodSugarActivity.class, intent).setup().get();
        // The response field is set once the project index answer arrives, and only then is the
        // entry screen ready to submit.
        waitUntil(() -> sugar.response != null);
        // The entry screen asks for its project by the same do_type that the submit request later
        // carries.
        assertEquals("xuetang", StandInServer.lastRequest("healthTraceTeacherProjectIndex").params.get("do_type"));
        ((EditText) sugar.findViewById(R.id.tv_xuetang)).setText("5.8");
        sugar.findViewById(R.id.tv_done).performClick();
        // The toast comes only after the submit request has been answered, so reading lastRequest
        // after it sees the submit.
        waitUntil(() -> "完成记录健康状况，获得+2健康豆".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.Recorded submit = StandInServer.lastRequest("healthTraceTeacherSubmit");
        assertEquals("xuetang", submit.params.get("do_type"));
        assertEquals("5.8", submit.params.get("xuetang"));
        assertEquals("1", submit.params.get("xuetang_type"));
        // The time submitted is the screen's date label text exactly, without any reformatting.
        assertEquals(((TextView) sugar.findViewById(R.id.tv_date)).getText().toString(), submit.params.get("do_time"));
    }

    @Test
    public void aVisionCardInAReusedRowShowsTheVisionIcon() throws Exception {
        TeacherLogin.keep();
        HealthTraceListActivity list = Robolectric.buildActivity(HealthTraceListActivity.class).setup().get();
        waitUntil(() -> list.adapter.getCount() == 7);
        layout(list.recyclerView.getRecyclerView());
        // the weight card's row now shows a vision card
        HealthTraceHolder row = (HealthTraceHolder) list.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(0);
        HealthTraceBean vision = new HealthTraceBean();
        vision.name = "视力";
        vision.type = "shili";
        // Only name and type are set on the bean; setData must choose the icon from the type
        // alone.
        row.setData(vision);
        // getCreatedFromResId shows which resource the background drawable was inflated from, so
        // the check compares resource ids rather than bitmaps.
        assertEquals(R.mipmap.image_tab_shili, shadowOf(row.itemView.findViewById(R.id.iv_project).getBackground()).getCreatedFromResId());
    }

    @Test
    public void theBodyStateIsTickedOnItsRowAndSubmitted() throws Exception {
        TeacherLogin.keep();
        TeacherLogin.enableClicks();
        StandInServer.clearRequests();
        // The body-state screen is built directly, without going through the card list.
        PhyStatusChartActivity body = Robolectric.buildActivity(PhyStatusChartActivity.class).setup().get();
        waitUntil(() -> StandInServer.lastRequest("healthTraceTeacherProjectIndex") != null);
        // the row the code makes clickable shows its check box
        assertTrue(body.findViewById(R.id.iv_normal).getWidth() > 0);
        body.findViewById(R.id.ll_normal).performClick();
        TeacherLogin.enableClicks();
        // tv_done submits the state ticked through ll_normal.
        body.findViewById(R.id.tv_done).performClick();
        waitUntil(() -> StandInServer.lastRequest("healthTraceTeacherSubmit") != null);
        assertEquals("shenti", StandInServer.lastRequest("healthTraceTeacherSubmit").params.get("do_type"));
        // The ticked row is sent as a JSON object that maps its key to "1".
        assertEquals("{\"zhengchang\":\"1\"}", StandInServer.lastRequest("healthTraceTeacherSubmit").params.get("shenti_json"));
    }
}
