/*
 * Loads one picture for the image browser with Glide into a plain target and toggles two optional
 * views around it. The progress view is shown from the start until the load ends either way. The
 * custom view is hidden on start and shown only on failure. The ImageView itself is set only when
 * the picture arrives.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 大图浏览器的图片加载（Glide）：the progress view shows while loading; a failed load shows the
 * browser's custom view instead of the picture.
 */
public class GlideImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final View progressView, final View customImageView) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the fitted result on disk.
        // The target is not bound to any view, so each callback below has to update the views
        // itself.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        if (customImageView != null) {
                            customImageView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        if (progressView != null) {
                            progressView.setVisibility(View.GONE);
                        }
                        if (customImageView != null) {
                            customImageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
