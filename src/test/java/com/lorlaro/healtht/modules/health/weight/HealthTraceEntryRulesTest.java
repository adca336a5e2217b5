package com.lorlaro.healtht.modules.health.weight;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.activity.HealthTemperatureChartActivity;
import com.lorlaro.healtht.modules.health.activity.HealthTraceRecordListActivity;
import com.lorlaro.healtht.modules.health.activity.HeartRateChartActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The rules the teacher's trace entries rest on: a typed value moves the level bar to the level
 * whose range holds it (bounds included, one past the last when none does), an empty value is
 * refused before any request, and the history rows show the value of the type they were opened
 * for, with the level its card shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTraceEntryRulesTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    private static int typeAndReadLevel(android.app.Activity activity, int input, String value) {
        ((EditText) activity.findViewById(input)).setText(value);
        return ((TemperatureBarChart) activity.findViewById(R.id.temperature)).cur_position;
    }

    @Test
    public void heartRateLevelsIncludeTheirBoundsAndAnEmptyRateIsRefused() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        HeartRateChartActivity activity = Robolectric.buildActivity(HeartRateChartActivity.class).setup().get();
        // levels 0-59, 60-100, 101-220; the bar starts on 正常 before they arrive
        waitUntil(() -> typeAndReadLevel(activity, R.id.tv_tiwen, "59") == 0);
        assertEquals(1, typeAndReadLevel(activity, R.id.tv_tiwen, "60"));
        assertEquals(1, typeAndReadLevel(activity, R.id.tv_tiwen, "100"));
        assertEquals(2, typeAndReadLevel(activity, R.id.tv_tiwen, "101"));
        assertEquals(3, typeAndReadLevel(activity, R.id.tv_tiwen, "230"));

        ((EditText) activity.findViewById(R.id.tv_tiwen)).setText("");
        TeacherLogin.enableClicks();
        activity.findViewById(R.id.tv_done).performClick();
        assertEquals("请输入心率", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.lastRequest("healthTraceTeacherSubmit"));
    }

    @Test
    public void temperatureLevelsComeFromTheAnswerOneBarEach() throws Exception {
        TeacherLogin.keep();
        HealthTemperatureChartActivity activity = Robolectric.buildActivity(HealthTemperatureChartActivity.class).setup().get();
        // levels 35.0-37.2 正常, 37.3-38.0 低热, 38.1-42.0 高热; 34.9 is in none of them
        waitUntil(() -> typeAndReadLevel(activity, R.id.tv_tiwen, "37.5") == 1);
        assertEquals(0, typeAndReadLevel(activity, R.id.tv_tiwen, "37.2"));
        assertEquals(2, typeAndReadLevel(activity, R.id.tv_tiwen, "38.1"));
        assertEquals(3, typeAndReadLevel(activity, R.id.tv_tiwen, "34.9"));
    }

    @Test
    public void historyRowsShowTheValueOfTheirType() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        View latest = latestHistoryRow("xinlv");
        assertEquals("xinlv", StandInServer.lastRequest("healthTraceTeacherHistoryList").params.get("do_type"));
        assertEquals("104", ((TextView) latest.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("次/分钟", ((TextView) latest.findViewById(R.id.tv_unit)).getText().toString());
        assertEquals("心动过速", ((TextView) latest.findViewById(R.id.tv_status)).getText().toString());
        // the 体温 card reads 37.4 低热; its latest history row reads the same
        View temperature = latestHistoryRow("tiwen");
        assertEquals("37.4", ((TextView) temperature.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("低热", ((TextView) temperature.findViewById(R.id.tv_status)).getText().toString());
    }

    /** The first row of the history list opened for this type, as its chart screen's 更多 opens it. */
    private static View latestHistoryRow(String type) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("health_trace_type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthTraceRecordListActivity.class).putExtra("bundle", bundle);
        HealthTraceRecordListActivity activity = Robolectric.buildActivity(HealthTraceRecordListActivity.class, intent).setup().get();
        RecyclerView rows = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        shadowOf(Looper.getMainLooper()).idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
