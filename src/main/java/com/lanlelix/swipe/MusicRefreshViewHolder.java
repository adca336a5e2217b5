/*
 * Shows a pull-to-refresh header. While the user drags, it steps a still image through a 65-frame
 * sequence chosen by the pull scale and resizes it to that scale. Once the pull is released or
 * refreshing begins, it hides that image and plays a frame animation in a second image instead.
 * getRefreshHeaderView creates the layout, both ImageViews and the animation once, and every other
 * method reads those fields, so it must run first.
 */
package com.lanlelix.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lorlaro.healtht.R;

public class MusicRefreshViewHolder extends BGARefreshViewHolder {

    private ImageView image_show;
    private ImageView image_refreshing;
    private AnimationDrawable mHeaderAD;

    /**
     * Frames shown during the drag, in order. handleScale turns the pull scale into an index here,
     * so the frame count times scaleBase sets how much of the scale range the frames cover.
     */
    private int[] imageResource = new int[]{
            R.mipmap.image_refresh_1,R.mipmap.image_refresh_2,
            R.mipmap.image_refresh_3,R.mipmap.image_refresh_4
            ,R.mipmap.image_refresh_5,R.mipmap.image_refresh_6
            ,R.mipmap.image_refresh_7,R.mipmap.image_refresh_8
            ,R.mipmap.image_refresh_9,R.mipmap.image_refresh_10
            ,R.mipmap.image_refresh_11,R.mipmap.image_refresh_12
            ,R.mipmap.image_refresh_13,R.mipmap.image_refresh_14
            ,R.mipmap.image_refresh_15,R.mipmap.image_refresh_16
            ,R.mipmap.image_refresh_17,R.mipmap.image_refresh_18
            ,R.mipmap.image_refresh_19,R.mipmap.image_refresh_20
            ,R.mipmap.image_refresh_21,R.mipmap.image_refresh_22
            ,R.mipmap.image_refresh_23,R.mipmap.image_refresh_24
            ,R.mipmap.image_refresh_25,R.mipmap.image_refresh_26
            ,R.mipmap.image_refresh_27,R.mipmap.image_refresh_28
            ,R.mipmap.image_refresh_29,R.mipmap.image_refresh_30
            ,R.mipmap.image_refresh_31,R.mipmap.image_refresh_32
            ,R.mipmap.image_refresh_33,R.mipmap.image_refresh_34
            ,R.mipmap.image_refresh_35,R.mipmap.image_refresh_36
            ,R.mipmap.image_refresh_37,R.mipmap.image_refresh_38
            ,R.mipmap.image_refresh_39,R.mipmap.image_refresh_40
            ,R.mipmap.image_refresh_41,R.mipmap.image_refresh_42
            ,R.mipmap.image_refresh_43,R.mipmap.image_refresh_44
            ,R.mipmap.image_refresh_45,R.mipmap.image_refresh_46
            ,R.mipmap.image_refresh_47,R.mipmap.image_refresh_48
            ,R.mipmap.image_refresh_49,R.mipmap.image_refresh_50
            ,R.mipmap.image_refresh_51,R.mipmap.image_refresh_52
            ,R.mipmap.image_refresh_53,R.mipmap.image_refresh_54
            ,R.mipmap.image_refresh_55,R.mipmap.image_refresh_56
            ,R.mipmap.image_refresh_57,R.mipmap.image_refresh_58
            ,R.mipmap.image_refresh_59,R.mipmap.image_refresh_60
            ,R.mipmap.image_refresh_61,R.mipmap.image_refresh_62
            ,R.mipmap.image_refresh_63,R.mipmap.image_refresh_64
            ,R.mipmap.image_refresh_65
    };

    /**
     * Each frame gets a slice of the scale this wide: frame i covers 0.015*i up to but not
     * including 0.015*(i+1), so the 65 frames span scale 0 up to 0.975.
     */
    private float scaleBase = 0.015f;

    public MusicRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // The layout is inflated only on the first call, and later calls return the same view.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_music, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            image_refreshing = (ImageView) mRefreshHeaderView.findViewById(R.id.image_refreshing);
            image_show = (ImageView) mRefreshHeaderView.findViewById(R.id.image_show);
            // The layout's image_refreshing must hold an AnimationDrawable, or this cast throws
            // ClassCastException.
            mHeaderAD = (AnimationDrawable) image_refreshing.getDrawable();
        }
        return mRefreshHeaderView;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void handleScale(float scale, int moveYDistance) {
        Log.e("handleScale",scale+"  "+moveYDistance);
        // Above 0.97 the last frame is set directly, because past 0.975 the loop below matches no
        // slice and would leave the previous frame showing.
        if(scale>0.97){
            image_show.setImageResource(imageResource[imageResource.length-1]);
        }

        // Picks the frame whose slice contains the scale. For scale 0.5, i = 33 because 0.495 <=
        // 0.5 < 0.51, which shows image_refresh_34.
        for (int i = 0; i < imageResource.length; i++) {
            if (scale>=scaleBase*i&&scale<scaleBase*(i+1)){
                image_show.setImageResource(imageResource[i]);
                break;
            }
        }
            // The still image grows with the pull, so at scale 0 it is drawn at zero size.
            image_show.setScaleX(scale);
            image_show.setScaleY(scale);
    }

    @Override
    public void changeToIdle() {

    }

    @Override
    public void changeToPullDown() {
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

    /**
     * Release and refreshing both hide the still image, show the animated one and start its
     * animation.
     */
    @Override
    public void changeToReleaseRefresh() {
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

    /**
     * Brings back the drag image for the next pull and hides the animated one.
     */
    @Override
    public void onEndRefreshing() {
        image_show.setVisibility(View.VISIBLE);
        image_refreshing.setVisibility(View.GONE);
    }

}
