package com.lorlaro.healtht.modules.health.weight;

import static com.lorlaro.healtht.modules.personal.widget.TeacherLogin.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.modules.health.activity.BloodSugarActivity;
import com.lorlaro.healtht.modules.health.activity.HealthTemperatureChartActivity;
import com.lorlaro.healtht.modules.health.activity.HealthTraceRecordListActivity;
import com.lorlaro.healtht.modules.health.activity.HealthWeightChartActivity;
import com.lorlaro.healtht.modules.health.activity.HeartRateChartActivity;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.utils.CommonUtils;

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
 * for, with the level its card shows, and no loading spinner left over them. Each type reads its
 * own levels and records.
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
    public void weightAndBloodSugarReadTheirOwnLevelsAndRecords() throws Exception {
        TeacherLogin.keep();
        StandInServer.clearRequests();
        HealthWeightChartActivity weight = Robolectric.buildActivity(HealthWeightChartActivity.class).setup().get();
        HealthWeightChart weights = weight.findViewById(R.id.weight_chart);
        waitUntil(() -> weights.gradeEyeSightBeans != null);
        assertEquals("tizhong", StandInServer.lastRequest("healthTraceTeacherProjectIndex").params.get("do_type"));
        // the latest point is the card's 54.6 kg, 正常 in its colour
        HealthWeightBean latest = weights.gradeEyeSightBeans.get(2);
        assertEquals("54.6", latest.value);
        assertEquals("正常", latest.status);
        assertEquals(CommonUtils.getWeightColor(1), latest.bmi_color);
        // BMI levels: 163 cm and 75 kg is BMI 28.2
        ((EditText) weight.findViewById(R.id.tv_weight)).setText("75");
        assertEquals("肥胖", ((TextView) weight.findViewById(R.id.tv_weight_status)).getText().toString());

        // the 血糖 card has nothing recorded, nor has its chart; 7.0 is 偏高 fasting, 正常 after a meal
        BloodSugarActivity sugar = Robolectric.buildActivity(BloodSugarActivity.class).setup().get();
        BloodSugarChart sugars = sugar.findViewById(R.id.blood_sugar_chart);
        waitUntil(() -> sugars.gradeEyeSightBeans != null);
        assertTrue(sugars.gradeEyeSightBeans.isEmpty());
        assertEquals(2, typeAndReadLevel(sugar, R.id.tv_xuetang, "7.0"));
        TeacherLogin.enableClicks();
        sugar.findViewById(R.id.tv_canhou).performClick();
        waitUntil(() -> typeAndReadLevel(sugar, R.id.tv_xuetang, "7.0") == 1);
        assertEquals("2", StandInServer.lastRequest("healthTraceTeacherProjectIndex").params.get("xuetang_type"));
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
        // nor has the 血糖 history a row while its card has nothing recorded
        HealthTraceRecordListActivity sugar = history("xuetang");
        waitUntil(() -> shows(sugar.getWindow().getDecorView(), "暂无数据"));
    }


    @Test
    public void aTimePickerConfirmedAsOpenedKeepsTheShownTime() throws Exception {
        TeacherLogin.keep();
        TeacherLogin.enableClicks();
        HealthWeightChartActivity weight = Robolectric.buildActivity(HealthWeightChartActivity.class).setup().get();
        TextView time = weight.findViewById(R.id.tv_date);
        String shown = time.getText().toString();
        time.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_ensure).performClick();
        assertEquals(shown, time.getText().toString());
    }

    private static boolean shows(View view, String words) {
        if (view instanceof TextView && view.isShown() && words.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    private static HealthTraceRecordListActivity history(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("health_trace_type", type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthTraceRecordListActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(HealthTraceRecordListActivity.class, intent).setup().get();
    }

    /** The first row of the history list opened for this type, as its chart screen's 更多 opens it. */
    private static View latestHistoryRow(String type) throws Exception {
        HealthTraceRecordListActivity activity = history(type);
        RecyclerView rows = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 3);
        shadowOf(Looper.getMainLooper()).idle();
        // the loading spinner is gone once the rows show
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.easy_ptr_layout)).isRefreshing());
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }
}
