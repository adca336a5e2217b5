/*
 * Opens MNImageBrowser from a plain activity at position 2 of four addresses, with an ImageEngine
 * that records every load. It then builds the browser activity from the started intent. It checks
 * that the pager, the number indicator and the loaded images follow that position and a later page
 * change.
 */
package com.lorlaro.healtht.common.views.imagebrowser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.MNImageBrowserActivity;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The image browser as the screens open it on a tapped picture of a list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageBrowserTest {

    @Test
    public void opensOnTheTappedImageAndPagesThroughTheList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> loaded = new ArrayList<>();
        ImageEngine engine = new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView) {
                loaded.add(url);
                // Hiding the progress view here stands in for a finished load, so the page shows
                // its image view.
                progressView.setVisibility(View.GONE);
            }
        };
        ArrayList<String> imgList = new ArrayList<>(Arrays.asList("http://x/1.jpg", "http://x/2.jpg", "http://x/3.jpg", "http://x/4.jpg"));

        // setCurrentPosition is 0-based, so 2 opens the third image.
        MNImageBrowser.with(host)
                .setTransformType(ImageBrowserConfig.TransformType.Transform_Default)
                .setIndicatorType(ImageBrowserConfig.IndicatorType.Indicator_Number)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(2)
                .setImageEngine(engine)
                .setImageList(imgList)
                .show(new View(host));

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MNImageBrowserActivity.class.getName(), started.getComponent().getClassName());

        // The browser is built from the intent the library started, the same way the system would
        // start it.
        Activity browser = Robolectric.buildActivity(MNImageBrowserActivity.class, started).setup().get();
        ViewPager pager = browser.findViewById(R.id.mn_browser_view_pager);
        TextView indicator = browser.findViewById(R.id.mn_browser_indicator);
        assertEquals(2, pager.getCurrentItem());
        // The number indicator is 1-based, so position 2 of 4 shows "3/4".
        assertEquals("3/4", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // contains is used instead of equality because the pager may also load the pages next to
        // the current one.
        assertEquals(true, loaded.contains("http://x/3.jpg"));

        pager.setCurrentItem(3);
        // The indicator text follows setCurrentItem directly, so moving to the last page shows
        // "4/4".
        assertEquals("4/4", indicator.getText().toString());
    }
}
