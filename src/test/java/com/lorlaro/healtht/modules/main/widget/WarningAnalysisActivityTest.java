/*
 * Opens the warning analysis screen with a warning_type of 2 for vision or 1 for BMI, then checks
 * the title, the stage cards and which analysis request reached StandInServer. A title that has
 * moved off the default "预警防控" and visible content mark the response as handled; only then are
 * cards and requests read. The vision test also opens the warning-level dialog and reads its list.
 */
package com.lorlaro.healtht.modules.main.widget;

import static com.lorlaro.healtht.modules.main.widget.HomeRun.text;
import static com.lorlaro.healtht.modules.main.widget.HomeRun.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.widget.TeacherLogin;
import com.lorlaro.healtht.modules.main.bean.StudyWarningBean;
import com.lorlaro.healtht.modules.main.bean.WarningLevelBean;



import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The vision and BMI warning analysis as the home page opens it. */
@RunWith(RobolectricTestRunner.class)
public class WarningAnalysisActivityTest {

    /**
     * Started once for the class; every test shares this server.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Before
    public void setUp() throws Exception {
        // Cleared per test, so the asserts on bmiSchoolPreventWarningAnalysis see only that test's
        // requests.
        StandInServer.clearRequests();
        HomeRun.keepLogin();
        TeacherLogin.enableClicks();
    }

    /**
     * The type travels inside the "bundle" extra, which the screen reads at creation.
     */
    private WarningAnalysisActivity open(int warningType) {
        Bundle bundle = new Bundle();
        bundle.putInt("warning_type", warningType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarningAnalysisActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(WarningAnalysisActivity.class, intent).setup().get();
    }

    @Test
    public void visionWarningShowsTheStagesWithDataAndTheirWarningLevels() throws Exception {
        WarningAnalysisActivity activity = open(2);
        // Visible content alone could come before the response; the changed title shows the screen
        // has applied it.
        waitUntil(() -> activity.ll_content.getVisibility() == View.VISIBLE && !text(activity.toolbar_title).equals("预警防控"));
        assertEquals("近视预警防控", text(activity.toolbar_title));
        // For type 2 the BMI analysis must not be asked for at all.
        assertNull(StandInServer.lastRequest("bmiSchoolPreventWarningAnalysis"));

        // only the primary stage has data (is_data 1): one card, second-level warning, 31.5%
        RecyclerView cards = activity.findViewById(R.id.recyclerView);
        // Only stages with data become cards, so one stage with data gives exactly one card.
        assertEquals(1, cards.getAdapter().getItemCount());
        StudyWarningBean card = activity.adapter.getItem(0);
        assertEquals("小学", card.study_level_name);
        assertEquals("31.5", card.rate);
        assertEquals("二级预警", card.sort_name);

        // the warning levels dialog lists the stage's four levels
        activity.tv_warn_level.performClick();
        // The dialog's view and its list appear only after the fragment transaction runs, so both
        // are waited for before reading.
        waitUntil(() -> activity.warningLevelFragmentDialog.getView() != null
                && activity.warningLevelFragmentDialog.getView().findViewById(R.id.recyclerView) != null);
        ListView levels = activity.warningLevelFragmentDialog.getView().findViewById(R.id.recyclerView);
        assertEquals(4, levels.getAdapter().getCount());
        // Item 0 is the first of the four levels, with its threshold text.
        assertEquals("一级预警：近视率≥40%", ((WarningLevelBean) levels.getAdapter().getItem(0)).text);
    }

    @Test
    public void bmiWarningAsksForTheBmiAnalysis() throws Exception {
        WarningAnalysisActivity activity = open(1);
        waitUntil(() -> activity.ll_content.getVisibility() == View.VISIBLE && !text(activity.toolbar_title).equals("预警防控"));
        assertEquals("BMI预警防控", text(activity.toolbar_title));
        // Type 1 must send the BMI request, and its answer fills the first card with rate 12.5.
        assertNotNull(StandInServer.lastRequest("bmiSchoolPreventWarningAnalysis"));
        assertEquals("12.5", activity.adapter.getItem(0).rate);
    }
}
