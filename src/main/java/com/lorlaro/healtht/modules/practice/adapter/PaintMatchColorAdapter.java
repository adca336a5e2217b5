/*
 * Outer adapter for color-matching groups. Each row shows a numbered title, the group's name, and
 * a nested MyGridView filled by a new PaintMatchColorGridAdapter built from that group's
 * optionBeanList. test_index and size are not used here except to be passed to each inner grid
 * adapter.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.modules.practice.beans.MatchColorGroupBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorAdapter extends BaseAdapter {

    private List<MatchColorGroupBean> optionsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    private int test_index;
    private int size;

    public PaintMatchColorAdapter(List<MatchColorGroupBean> optionsBeanList, Context context, int test_index, int size) {
        this.optionsBeanList = optionsBeanList;
        this.context = context;
        this.test_index = test_index;
        this.size = size;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return optionsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<MatchColorGroupBean> optionsBeanList) {
        this.optionsBeanList = optionsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_paint_match_color_list, null);
        MyGridView gridview_color = ViewHodler.get(convertView, R.id.gridview_color);
        TextView tv_title = ViewHodler.get(convertView, R.id.tv_title);
        TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        MatchColorGroupBean optionsBean = optionsBeanList.get(position);
        // Titles count from 1, so position 0 shows as group 1 and position 2 as group 3.
        tv_title.setText("第" + (position + 1) + "组：");
        tv_content.setText(optionsBean.group_name);
        // A new inner adapter is built on every getView, so the grid always shows the group's
        // current option list.
        PaintMatchColorGridAdapter adapter = new PaintMatchColorGridAdapter(optionsBean.optionBeanList, context, test_index, size);
        // When DisplayUtil.getWidthInPx reports 480 or less, the grid is forced to one column.
        // Otherwise the layout's column count stays, because setNumColumns is called only in this
        // branch.
        if (DisplayUtil.getWidthInPx(context)<=480) {
            gridview_color.setNumColumns(1);
        }
        gridview_color.setAdapter(adapter);
        return convertView;
    }

}
