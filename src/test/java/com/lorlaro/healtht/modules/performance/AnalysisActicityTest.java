/*
 * Builds AnalysisActicity from an Intent whose "bundle" extra carries a type and ids. The practice
 * case logs in from a stub login JSON and waits for the record to load from the server. The exam
 * case passes a deserialized result as a Parcelable, so its total is shown from the bundle alone.
 * The local waitUntil advances the main looper until a condition holds.
 */
package com.lorlaro.healtht.modules.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.login.vo.LoginResponse;
import com.lorlaro.healtht.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.lorlaro.healtht.modules.performance.widget.AnalysisActicity;
import com.lorlaro.healtht.utils.JsonUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Performance: a practice record (type 1000) loads the stand-in's record and shows its evaluation
 * and the music questions' total score (2 single-choice questions at 5 and 1 rhythm question at 10).
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysisActicityTest {

    /**
     * Starts the server once for both tests.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        StandInServer.start();
    }

    @Test
    public void practiceRecordShowsItsScoreAndEvaluation() throws Exception {
        // Clears recorded requests, so lastRequest below only sees this test's call.
        StandInServer.clearRequests();
        // The path is relative to the working directory; loginSuccess stores the session that the
        // record request needs.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherLogin.json")), StandardCharsets.UTF_8);
        AppContext.getInstance().loginSuccess(JsonUtils.deserialize(json, LoginResponse.class));
        Bundle bundle = new Bundle();
        // Type 1000 selects a practice record, which is fetched by practice_id.
        bundle.putInt("type", 1000);
        bundle.putString("practice_id", "97001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisActicity.class).putExtra("bundle", bundle);
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, intent).setup().get();
        TextView score = analysis.findViewById(R.id.tv_music_score);
        // The music score only becomes visible once the record has loaded.
        waitUntil(() -> score.getVisibility() == View.VISIBLE);
        assertNotNull(StandInServer.lastRequest("getPracticeResult"));
        // Two single-choice questions at 5 plus one rhythm question at 10: 2 × 5 + 10 = 20.
        assertEquals("总分值：20分", score.getText().toString());
        LinearLayout evaluation = analysis.findViewById(R.id.ll_evaluate);
        // The evaluation text is read from the last row of the evaluation layout.
        assertEquals("节奏题掌握较好，单选题中乐器音色辨认还需加强。",
                ((TextView) evaluation.getChildAt(evaluation.getChildCount() - 1).findViewById(R.id.tv_evaluate)).getText().toString());
    }

    @Test
    public void anExamResultWithADecimalTotalShowsItsTotal() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/api2/mobileTeacherExamResult.json")), StandardCharsets.UTF_8);
        PerformanceAnalysisResponse result = JsonUtils.deserialize(json, PerformanceAnalysisResponse.class);
        // The total is set as a decimal string; the screen shows "100.0" as "100分".
        result.data.paper_score = "100.0";
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("practice_id", "6201");
        bundle.putString("student_id", "5001");
        // The result travels as a Parcelable, so this test needs no server request.
        bundle.putParcelable("analysisBean", result);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalysisActicity.class).putExtra("bundle", bundle);
        AnalysisActicity analysis = Robolectric.buildActivity(AnalysisActicity.class, intent).setup().get();
        assertEquals("总分: 100分", ((TextView) analysis.findViewById(R.id.tv_score)).getText().toString());
    }

    /**
     * Polls for up to 10 seconds. Each round advances the main looper by 50 ms and sleeps 20 ms so
     * background responses can post, and a final assert fails with "timed out".
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
