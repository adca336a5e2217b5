/*
 * Binds one image answer option of a day-ask question into a recycled row. It loads the picture,
 * labels the option with a letter taken from its adapter position and colours it by its checked,
 * right or wrong flags. GIF URLs play through a Fresco controller. Other URLs go through Glide
 * into a SimpleTarget that displayPHeaderByGlide stores in glideTarget, so the next setData call
 * can cancel it first. When the bitmap arrives, setImageViewSize sizes the view from the screen
 * width and the bitmap's aspect ratio, and tapping the image opens MNImageBrowser on that one
 * picture.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RCRelativeLayout;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.DayAskItemBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class DayAskItemImageHolder extends BaseViewHolder<DayAskItemBean> {

    /**
     * gotoPop reads these browser settings on every tap, so a change made through the public
     * fields applies to later taps.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Engine the image browser uses to load pictures inside the viewer.
     */
    private ImageEngine imageEngine = new GlideImageEngine();
    RCRelativeLayout fl_image;
    View view_status;
    TextView text_index;
    SimpleDraweeView image;
    /**
     * Last Glide load this holder started; it is kept so a recycled holder can cancel it before an
     * older request delivers its bitmap into a row that now shows different data.
     */
    private SimpleTarget<Bitmap> glideTarget;

    public DayAskItemImageHolder(ViewGroup parent, int type) {
        super(parent, type);
        fl_image = $(R.id.fl_image);
        view_status = $(R.id.view_status);
        text_index = $(R.id.text_index);
        image = $(R.id.image);
    }

    @Override
    public void setData(final DayAskItemBean data) {
        super.setData(data);
        // The cancel comes before every branch, including the GIF and null-image cases, so only
        // the current item's Glide load can reach the view.
        if (glideTarget != null) {
            Glide.clear(glideTarget);
        }

        // With a null image no load is started here.
        if (data.image != null) {
            Uri uri = Uri.parse(data.image);
            // The check ignores case, so ".GIF" also goes to Fresco with autoplay. Any other URL
            // gets a query asking the server for a 200 by 180, quality-70 JPEG.
            if (data.image.toLowerCase().endsWith(".gif")) {
                AbstractDraweeController mDraweeController1 = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                image.setController(mDraweeController1);
            } else {
                displayPHeaderByGlide(getContext(),
                        data.image + "?x-oss-process=image/resize,w_200,h_180/auto-orient,0/quality,q_70/format,jpg",
                        image, fl_image);
            }
        }
        // 选项序号 A、B、C...
        text_index.setText(String.valueOf((char) ('A' + getAdapterPosition())));
        // The unselected look is restored first because the holder is reused; without it, a row
        // that was once checked would keep its white letter and status background. After that, the
        // first true flag among checked, right and wrong wins. Position 0 shows "A" and position 2
        // shows "C".
        text_index.setTextColor(Color.parseColor("#333333"));
        text_index.setBackgroundResource(R.drawable.dot_day_ask_normal);
        view_status.setVisibility(View.GONE);
        if (data.showCheckBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_check);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_check);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showRightBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_right);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_right);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showWrongBg) {
            view_status.setVisibility(View.VISIBLE);
            view_status.setBackgroundResource(R.drawable.gj_bg_4_day_ask_wrong);
            text_index.setBackgroundResource(R.drawable.dot_day_ask_wrong);
            text_index.setTextColor(Color.parseColor("#ffffff"));
        }

        // A new listener is set on each bind and captures this item's data, so a tap opens the
        // current picture as a one-element list at position 0.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(data.image);

                gotoPop(getContext(),image, imageList, 0);
            }
        });

    }

    /**
     * Builds the browser from the holder's settings; position indexes into imageList, and the
     * tapped view is passed to show.
     */
    private void gotoPop(Context context, ImageView imageView, ArrayList<String> imageList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                //页面Indicator
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                //设置自定义覆盖的view
                .setCustomShadeView(null)
                //预览当前position
                .setCurrentPosition(position)
                //初始化ImageView
                .setImageEngine(imageEngine)
                //设置图片地址，对应position
                .setImageList(imageList)
                //设置屏幕旋转方向
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }

    public void displayPHeaderByGlide(Context context, String headerUrl, final ImageView imageView,
                                         final RCRelativeLayout layout) {
        // Loads the image as a bitmap, shows a half-size thumbnail first, caches all versions on
        // disk and shows the placeholder while waiting. setData later cancels the returned target.
        glideTarget = Glide.with(context).load(headerUrl).asBitmap().thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_day_ask_p).error(R.mipmap.image_day_ask_failure).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setTag("1");
                setImageViewSize(image, bitmap, layout);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A SimpleTarget is not bound to a view, so the failure image has to be set by
                // hand; tag "0" marks the failure, where a success sets "1".
                super.onLoadFailed(e, errorDrawable);
                imageView.setTag("0");
                imageView.setImageResource(R.mipmap.image_day_ask_failure);
            }
        });
    }

    /**
     * Width is the screen width minus 180 dp, and height keeps the bitmap's aspect ratio. For
     * example, on a 1080 px screen where 180 dp is 540 px, a 400 by 300 bitmap gives 540 * 300 /
     * 400 = 405 px. Integer division truncates, and FIT_XY fills exactly that box.
     */
    private void setImageViewSize(final ImageView imageView, Bitmap bitmap, RCRelativeLayout layout) {
        int height = imageView.getLayoutParams().height;
        int width = DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 180);
        int imageHeight = width * bitmap.getHeight() / bitmap.getWidth();
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = imageHeight;
        params.width = width;
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // The enclosing layout gets the same height as the picture.
        layoutParams.height = imageHeight;
    }

}
