/*
 * Custom pull-to-refresh header for the BGA refresh layout that swaps between two image views.
 * While the user pulls, handleScale picks one of 65 still frames from the pull scale and sizes the
 * still image by that same scale. When the state moves to release-to-refresh or refreshing, the
 * still image is hidden and an AnimationDrawable on the second image view is started. The view
 * fields are set only inside getRefreshHeaderView, so it must run before any state or scale
 * callback.
 */
package com.lorlaro.healtht.common.views.easyrecyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.lorlaro.healtht.R;

public class MusicRefreshViewHolder extends BGARefreshViewHolder {

    /**
     * Still image shown while pulling; its frame and size follow the pull scale.
     */
    private ImageView image_show;
    private ImageView image_refreshing;
    /**
     * Frame animation taken from image_refreshing's drawable, started on release and during
     * refresh.
     */
    private AnimationDrawable mHeaderAD;
    /**
     * Frames in pull order: index i is used for scales in [0.015*i, 0.015*(i+1)), so the 65
     * entries cover scales 0 up to 0.975.
     */
    private int[] imageResource = new int[]{R.mipmap.image_refresh_1, R.mipmap.image_refresh_2, R.mipmap.image_refresh_3,
            R.mipmap.image_refresh_4, R.mipmap.image_refresh_5, R.mipmap.image_refresh_6, R.mipmap.image_refresh_7,
            R.mipmap.image_refresh_8, R.mipmap.image_refresh_9, R.mipmap.image_refresh_10, R.mipmap.image_refresh_11,
            R.mipmap.image_refresh_12, R.mipmap.image_refresh_13, R.mipmap.image_refresh_14, R.mipmap.image_refresh_15,
            R.mipmap.image_refresh_16, R.mipmap.image_refresh_17, R.mipmap.image_refresh_18, R.mipmap.image_refresh_19,
            R.mipmap.image_refresh_20, R.mipmap.image_refresh_21, R.mipmap.image_refresh_22, R.mipmap.image_refresh_23,
            R.mipmap.image_refresh_24, R.mipmap.image_refresh_25, R.mipmap.image_refresh_26, R.mipmap.image_refresh_27,
            R.mipmap.image_refresh_28, R.mipmap.image_refresh_29, R.mipmap.image_refresh_30, R.mipmap.image_refresh_31,
            R.mipmap.image_refresh_32, R.mipmap.image_refresh_33, R.mipmap.image_refresh_34, R.mipmap.image_refresh_35,
            R.mipmap.image_refresh_36, R.mipmap.image_refresh_37, R.mipmap.image_refresh_38, R.mipmap.image_refresh_39,
            R.mipmap.image_refresh_40, R.mipmap.image_refresh_41, R.mipmap.image_refresh_42, R.mipmap.image_refresh_43,
            R.mipmap.image_refresh_44, R.mipmap.image_refresh_45, R.mipmap.image_refresh_46, R.mipmap.image_refresh_47,
            R.mipmap.image_refresh_48, R.mipmap.image_refresh_49, R.mipmap.image_refresh_50, R.mipmap.image_refresh_51,
            R.mipmap.image_refresh_52, R.mipmap.image_refresh_53, R.mipmap.image_refresh_54, R.mipmap.image_refresh_55,
            R.mipmap.image_refresh_56, R.mipmap.image_refresh_57, R.mipmap.image_refresh_58, R.mipmap.image_refresh_59,
            R.mipmap.image_refresh_60, R.mipmap.image_refresh_61, R.mipmap.image_refresh_62, R.mipmap.image_refresh_63,
            R.mipmap.image_refresh_64, R.mipmap.image_refresh_65};

    /**
     * Width of the scale band that each frame covers.
     */
    private float scaleBase = 0.015f;

    public MusicRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The header is inflated once and reused, and the three view fields are filled only here.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_music, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);
            // The cast needs the layout's image_refreshing drawable to be an AnimationDrawable,
            // otherwise it throws ClassCastException.
            mHeaderAD = (AnimationDrawable) image_refreshing.getDrawable();
        }
        return mRefreshHeaderView;
    }

    @Override
    public void changeToIdle() {
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {
        Log.e("handleScale", scale + "  " + moveYDistance);
        // Above 0.97 the last frame is set first; for scales of 0.975 or more the loop finds no
        // band, so this frame stays.
        if (scale > 0.97) {
            image_show.setImageResource(imageResource[imageResource.length - 1]);
        }

        // pick the animation frame that matches the current pull scale
        for (int i = 0; i < imageResource.length; i++) {
            if (scale >= scaleBase * i && scale < scaleBase * (i + 1)) {
                image_show.setImageResource(imageResource[i]);
                break;
            }
        }
        // The same scale sizes the view, so at 0.5 the frame is drawn at half size.
        image_show.setScaleX(scale);
        image_show.setScaleY(scale);


    }

    @Override
    public void changeToPullDown() {
        // Pulling shows the still frame and hides the animated image.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

    @Override
    public void changeToReleaseRefresh() {
        // Release-to-refresh and refreshing both hide the still frame and run the frame animation.
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        mHeaderAD.start();
    }

    @Override
    public void changeToRefreshing() {
        image_show.setVisibility(View.GONE);
        image_refreshing.setVisibility(View.VISIBLE);
        mHeaderAD.start();
    }

    @Override
    public void onEndRefreshing() {
        // After refreshing, the still image is shown again and the animated view is hidden.
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }
}
