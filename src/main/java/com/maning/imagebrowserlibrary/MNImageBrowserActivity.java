/*
 * onCreate takes the config MNImageBrowser published, applies full screen and the optional
 * portrait lock, moves any shade view into its overlay frame, then fills a ViewPager whose adapter
 * inflates one page per url and passes its PhotoView, spinner and failure view to the config's
 * ImageEngine. A page change listener rewrites the indicator as pages change. The config must be
 * published before this activity is created.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.healtht.R;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full screen pager over the images given to MNImageBrowser, opened at its current position. The
 * images can be zoomed; a tap closes the browser. The indicator shows "page/total".
 */
public class MNImageBrowserActivity extends Activity {

    private ImageBrowserConfig config;
    private ViewPager viewPager;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = MNImageBrowser.getCurrentConfig();
        if (config == null) {
            // re-created without its config (e.g. after the process was killed)
            finish();
            return;
        }
        // Window features must be requested before setContentView, so the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the Portrait value locks the orientation; the default leaves it to the device.
        if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.mn_image_browser_activity);
        viewPager = (ViewPager) findViewById(R.id.mn_browser_view_pager);
        tvIndicator = (TextView) findViewById(R.id.mn_browser_indicator);
        FrameLayout shadeLayout = (FrameLayout) findViewById(R.id.mn_browser_custom_shade);
        if (config.customShadeView != null) {
            // A view can have only one parent, so a shade view still attached elsewhere, e.g. in
            // an earlier browser, is detached first; addView would throw otherwise.
            if (config.customShadeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) config.customShadeView.getParent()).removeView(config.customShadeView);
            }
            shadeLayout.addView(config.customShadeView);
        }

        final int count = config.imageList.size();
        viewPager.setAdapter(new BrowserPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // Clamps the requested page into the list: with 5 images, 7 becomes 4 and -2 becomes 0; an
        // empty list also gives 0.
        int position = Math.max(0, Math.min(config.currentPosition, count - 1));
        viewPager.setCurrentItem(position, false);
        // The indicator is hidden when asked or with at most one image, but its text is still kept
        // current.
        tvIndicator.setVisibility(config.indicatorHide || count <= 1 ? View.GONE : View.VISIBLE);
        // Set directly so the opening page has its text even when no page change is dispatched.
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Positions are zero-based: position 2 of 5 images shows 3/5.
        tvIndicator.setText((position + 1) + "/" + config.imageList.size());
    }

    private class BrowserPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated against container for its layout parameters but not attached; the explicit
            // addView below attaches it.
            View page = LayoutInflater.from(MNImageBrowserActivity.this).inflate(R.layout.mn_image_browser_item, container, false);
            PhotoView photoView = (PhotoView) page.findViewById(R.id.mn_browser_photo_view);
            View progressView = page.findViewById(R.id.mn_browser_progress);
            View customImageView = page.findViewById(R.id.mn_browser_custom_view);
            // A single tap anywhere on the image closes the browser.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            if (config.imageEngine != null) {
                config.imageEngine.loadImage(MNImageBrowserActivity.this, config.imageList.get(position), photoView, progressView, customImageView);
            } else {
                // Without an engine nothing is loaded and only the spinner is hidden, leaving an
                // empty page.
                progressView.setVisibility(View.GONE);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // A dropped page is discarded; returning to it inflates and loads it again.
            container.removeView((View) object);
        }
    }
}
