/*
 * Backs a grid of color choices, one ColorBean per cell. The bean's bg resource becomes the cell
 * background. A selected bean shows the check image and enlarges the rounded content to 1.1 times
 * its size. updateList swaps in a new list and redraws the grid.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RCRelativeLayout;
import com.lorlaro.healtht.modules.main.bean.ColorBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

/**
 * 类名：TeachCourseColorOptionGridAdapter
 */

public class TeachCourseColorOptionGridAdapter extends BaseAdapter {
    private List<ColorBean> colorsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;

    public TeachCourseColorOptionGridAdapter(List<ColorBean> list, Context context){
        this.colorsBeanList = list;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return colorsBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return colorsBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the reference rather than copying, so later changes to the given list show up on
     * the next redraw.
     */
    public void updateList(List<ColorBean> list){
        this.colorsBeanList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and the recycled one is dropped, so no state from
        // an earlier cell can carry over.
        view = layoutInflater.inflate(R.layout.item_paint_match_color_option_grid, null);

        RCRelativeLayout rcFlContent = ViewHodler.get(view, R.id.fl_content);
        FrameLayout flBg = ViewHodler.get(view, R.id.fl_bg);
        ImageView ivChoose = ViewHodler.get(view, R.id.iv_choose);

        ColorBean bean = colorsBeanList.get(i);
        if(bean.selected){
            ivChoose.setVisibility(View.VISIBLE);
            rcFlContent.setScaleX(1.1f);
            rcFlContent.setScaleY(1.1f);
        }else {
            ivChoose.setVisibility(View.GONE);
            rcFlContent.setScaleX(1f);
            rcFlContent.setScaleY(1f);
        }
        flBg.setBackgroundResource(bean.bg);
        return view;
    }
}
