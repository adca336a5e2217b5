/*
 * Checks, under Robolectric, the height each of four chart widgets takes after it is given rows,
 * and the text the trends chart draws. Each growth test lays the chart out first, lets the main
 * looper run, sets one row, runs the looper again, then requires a positive height. The label test
 * gives the chart a fixed height, draws it onto a canvas that records drawText calls in order, and
 * compares the first five strings drawn.
 */
package com.lorlaro.healtht.modules.physicaltest.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarBean;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialHorizontalBarNewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The horizontal bar charts whose height follows their rows: one laid out with a wrap_content height
 * before its data comes grows to hold the rows, and the trends chart's axis labels name its grid.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalBarChartsTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own set-up activity
     * and content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Lays the chart out full width with a wrap_content height, then gives it its data. */
    private int heightAfterData(View chart, Runnable setData) {
        activity.setContentView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first idle runs the layout pass with no data; the second lets the layout requested
        // after setData happen, so getHeight reflects the rows.
        shadowOf(Looper.getMainLooper()).idle();
        setData.run();
        shadowOf(Looper.getMainLooper()).idle();
        return chart.getHeight();
    }

    private static List<PhyscialHorizontalBarBean> rows() {
        // One row is enough: the tests only need a height above zero, not a particular size.
        return Collections.singletonList(new PhyscialHorizontalBarBean(45, Color.BLUE, "跳绳"));
    }

    private static List<PhyscialHorizontalBarNewBean> newRows(float num) {
        PhyscialHorizontalBarNewBean row = new PhyscialHorizontalBarNewBean();
        row.num = num;
        row.color = Color.BLUE;
        row.status = "考试焦虑";
        return Collections.singletonList(row);
    }

    @Test
    public void heartFileChartGrowsToItsRows() {
        HeartFileVerticalBarChart chart = new HeartFileVerticalBarChart(activity);
        assertTrue(heightAfterData(chart, () -> chart.setData(rows(), null)) > 0);
    }

    @Test
    public void heartFileTrendsChartGrowsToItsRows() {
        HeartFileVerticalTrendsBarChart chart = new HeartFileVerticalTrendsBarChart(activity);
        assertTrue(heightAfterData(chart, () -> chart.setData(newRows(8))) > 0);
    }

    @Test
    public void sportChartGrowsToItsRows() {
        PhyscialVerticalSportBarChart chart = new PhyscialVerticalSportBarChart(activity);
        assertTrue(heightAfterData(chart, () -> chart.setData(newRows(45))) > 0);
    }

    @Test
    public void physicalChartGrowsToItsRows() {
        PhyscialVerticalBarChart chart = new PhyscialVerticalBarChart(activity);
        assertTrue(heightAfterData(chart, () -> chart.setData(rows(), null)) > 0);
    }

    @Test
    public void trendsChartLabelsItsGridLinesWithTheirValues() {
        // a top score of 12 gives an axis of 22 in five steps of 4.4
        HeartFileVerticalTrendsBarChart chart = new HeartFileVerticalTrendsBarChart(activity);
        // A fixed 600 px height keeps both sides of the bitmap positive; createBitmap throws on a
        // zero size.
        activity.setContentView(chart, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        chart.setData(newRows(12));
        // The looper must run before getWidth and getHeight, or the view still measures 0 by 0.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Only drawText is overridden, so every string lands in texts in draw order while other
        // drawing still goes to the bitmap.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        // The labels are 4.4·k for k = 1 to 5, and the top one prints as "22", not "22.0"; subList
        // throws when fewer than five texts were drawn.
        assertEquals(Arrays.asList("4.4", "8.8", "13.2", "17.6", "22"), texts.subList(0, 5));
    }
}
