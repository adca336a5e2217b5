/*
 * Shows image URLs in a list and opens a full-screen image browser over the same images when one
 * is tapped. Each row loads its URL with Glide. The click handler copies the adapter's current
 * data and starts the browser at the tapped row's position, using the public transform, indicator
 * and orientation fields set on the adapter.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class HealthAITTAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * These three public settings are read at click time, so changing them affects only browsers
     * opened afterwards.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    LayoutInflater mInflater;

    //加载图片引擎
    private ImageEngine imageEngine = new GlideImageEngine();

    public HealthAITTAdapter(List<String> data, Context context) {
        super(R.layout.item_health_aitt, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String url) {

        final ImageView imageView = helper.getView(R.id.iv_pic);
        // Each bind starts a new Glide load into the view, so a recycled row shows the new URL.
        Glide.with(imageView.getContext()).load(url).into(imageView);

        // Opens the image browser over all images, starting at the tapped one
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Copies the data at click time, so the browser gets the images as they are at
                // that moment.
                ArrayList<String> imageList = new ArrayList<>();
                for (String item : getData()) {
                    imageList.add(item);
                }
                // The start position is the holder's current layout position, not the position at
                // bind time, so it still matches the list after items move.
                MNImageBrowser.with(getContext())
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setIndicatorHide(false)
                        .setCustomShadeView(null)
                        .setCurrentPosition(helper.getLayoutPosition())
                        .setImageEngine(imageEngine)
                        .setImageList(imageList)
                        .setScreenOrientationType(screenOrientationType)
                        .show(view);

            }
        });

    }
}
