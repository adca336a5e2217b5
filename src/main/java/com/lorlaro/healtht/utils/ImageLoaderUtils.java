/*
 * Wraps Glide loading into ImageViews. The simple loaders bind Glide directly to the view. The
 * three question-image loaders share loadMarked, which loads a bitmap into an unbound target, sets
 * the view by hand and records the outcome in the view's tag.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;

/**
 * 图片加载（Glide）。The loaders that the callers tap to preview or reload mark the ImageView's tag:
 * "1" once the picture is shown, "0" when it failed (the caller sets "0" before loading). They load
 * into a plain target, since Glide's view targets keep their own request in the view's tag.
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // display and loadImage do the same thing: they cache everything and let Glide's view
        // target size and set the image.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void displayPlaceholderImageByGlide(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable serves as the placeholder while loading and as the image when the load
        // fails.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 大图预览：按原图比例完整显示
     */
    public static void displayPreviewImageByGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageView);
    }

    /**
     * 用户头像；没有头像或加载失败时显示默认头像（男女相同）
     */
    public static void displayUserHeaderByGlide(Context context, String url, String sex, ImageView imageView) {
        // asBitmap decodes only a still bitmap, so an animated source shows a single frame.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(imageView);
    }

    /**
     * 题目图片：加载中显示placeholder，失败显示可点击重新加载的reload图
     */
    public static void displayPlaceholderImageByGlideHaveReLoad(Context context, String url, ImageView imageView,
                                                                 int placeholder, int reload) {
        loadMarked(context, url, imageView, placeholder, reload);
    }

    /**
     * 五线谱/简谱图片，同displayPlaceholderImageByGlideHaveReLoad
     */
    public static void displayWxJpByGlide(Context context, String url, ImageView imageView, int placeholder, int reload) {
        loadMarked(context, url, imageView, placeholder, reload);
    }

    /**
     * 题目说明中的图片（缩略图先行）
     */
    public static void displayPHeaderByGlide(Context context, String url, ImageView imageView) {
        loadMarked(context, url, imageView, R.mipmap.image_day_ask_p, R.mipmap.image_day_ask_failure);
    }

    /**
     * A thumbnail at half the size is requested alongside the full image so that something appears
     * sooner.
     */
    private static void loadMarked(Context context, String url, final ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).asBitmap().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // SimpleTarget draws nothing by itself, so the placeholder has to be set on the
                // view here.
                imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // Thumbnail and full results both arrive here, so the tag becomes "1" as soon as
                // the thumbnail shows.
                imageView.setTag("1");
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // errorDrawable is the error resource passed in: reload for the two question
                // loaders and the failure image for displayPHeaderByGlide.
                imageView.setTag("0");
                imageView.setImageDrawable(errorDrawable);
            }
        });
    }
}
