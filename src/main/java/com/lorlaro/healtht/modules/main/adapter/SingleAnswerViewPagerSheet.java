/*
 * Pages through image addresses with one zoomable PhotoView per page, loaded with Glide.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览的分页：每页一张可缩放的图片（sheetList 的地址）
 */
public class SingleAnswerViewPagerSheet extends PagerAdapter {
    private ArrayList<String> sheetList;
    private Context mContext;

    public SingleAnswerViewPagerSheet(ArrayList<String> sheetList, Context context) {
        this.sheetList = sheetList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return sheetList == null ? 0 : sheetList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new view is built each time a page is created; nothing is reused.
        PhotoView photoView = new PhotoView(mContext);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(mContext).load(sheetList.get(position)).into(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view is the only cleanup, done when the pager drops a page outside its kept
        // range.
        container.removeView((View) object);
    }
}
