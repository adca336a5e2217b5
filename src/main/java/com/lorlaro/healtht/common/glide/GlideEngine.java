/*
 * Gives PictureSelector one shared Glide-backed loader: createGlideEngine builds it on its first
 * call and returns that same instance on later calls.
 */
package com.lorlaro.healtht.common.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image loader on Glide: previews load urls, uris and file paths.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Caches both the original and the transformed image on disk, and scales the picture to
        // fit inside the view while keeping its aspect ratio.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView);
    }
}
