/*
 * Builds an ImageBrowserConfig through chained setters and hands it to MNImageBrowserActivity
 * through the static sCurrentConfig, which show sets just before starting the activity and
 * onCreate reads back. Each with call starts from a fresh config with default values, and each
 * show replaces the published one, so only the most recently shown config is reachable. The list
 * setters store new lists, so the caller's list can change afterwards without affecting the
 * browser.
 */
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens MNImageBrowserActivity on a list of image urls:
 * MNImageBrowser.with(context).setImageList(urls).setCurrentPosition(i).setImageEngine(engine).show(view).
 * The engine and the shade view are objects, so the config reaches the activity through
 * getCurrentConfig rather than the intent.
 */
public class MNImageBrowser {

    /**
     * Keeps referring to the engine and shade view after the browser closes, until the next show
     * replaces it.
     */
    private static ImageBrowserConfig sCurrentConfig;

    private final Context context;
    private final ImageBrowserConfig config = new ImageBrowserConfig();

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    /**
     * The config of the browser shown last.
     */
    static ImageBrowserConfig getCurrentConfig() {
        return sCurrentConfig;
    }

    public MNImageBrowser setTransformType(ImageBrowserConfig.TransformType transformType) {
        config.transformType = transformType;
        return this;
    }

    public MNImageBrowser setIndicatorType(ImageBrowserConfig.IndicatorType indicatorType) {
        config.indicatorType = indicatorType;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType screenOrientationType) {
        config.screenOrientationType = screenOrientationType;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        config.indicatorHide = indicatorHide;
        return this;
    }

    public MNImageBrowser setCustomShadeView(View customShadeView) {
        config.customShadeView = customShadeView;
        return this;
    }

    /**
     * Not checked here; the activity clamps it into the list's range.
     */
    public MNImageBrowser setCurrentPosition(int currentPosition) {
        config.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(List<String> imageList) {
        // Copies the urls; a null list throws NullPointerException.
        config.imageList = new ArrayList<>(imageList);
        return this;
    }

    public MNImageBrowser setImageUrl(String url) {
        config.imageList = new ArrayList<>();
        config.imageList.add(url);
        return this;
    }

    /**
     * Opens the browser, zooming out of view (the tapped image).
     */
    public void show(View view) {
        sCurrentConfig = config;
        Intent intent = new Intent(context, MNImageBrowserActivity.class);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A view with no size yet cannot anchor the scale-up, so the activity then starts without
        // it.
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            // Grows the new screen from the view's bounds: offset 0,0 and the view's full width
            // and height.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            ContextCompat.startActivity(context, intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }
}
