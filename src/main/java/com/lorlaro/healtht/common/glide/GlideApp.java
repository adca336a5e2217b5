package com.lorlaro.healtht.common.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Short way to load a picture by url into an ImageView with Glide.
 */
public class GlideApp {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
