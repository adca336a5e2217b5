package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Loads one image of the browser; the app supplies it (e.g. on Glide).
 */
public interface ImageEngine {
    /**
     * Loads url into imageView. progressView is to be shown while loading and hidden after;
     * customImageView (the page's failure view) is to be shown when the load fails.
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
