/*
 * Supplies rows to a list widget, each row pairing a colored circle with a caption from one
 * WarningLevelBean. A row is inflated from item_warning_level only when the list hands in no
 * recycled view. Recycled rows are refilled in place, so each call resets the row's color and
 * text.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.WarningLevelBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

/**
 * 预警等级图例：每行一个彩色圆点和一行文字
 */
public class WarningLevelAdapter extends BaseAdapter {
    /**
     * Kept as passed in, not copied. Changes to it show up only after the list is told to refresh,
     * and its size drives getCount.
     */
    private List<WarningLevelBean> list;
    private LayoutInflater layoutInflater;

    public WarningLevelAdapter(List<WarningLevelBean> list, Context context) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root the row is not attached here; the list attaches the returned view
            // itself.
            convertView = layoutInflater.inflate(R.layout.item_warning_level, null);
        }
        CircleView circleView = ViewHodler.get(convertView, R.id.circle_view);
        TextView tvContent = ViewHodler.get(convertView, R.id.tv_content);

        WarningLevelBean bean = list.get(position);
        // Both values are set on every call, reused row or not, so no stale color or text carries
        // over from an earlier position.
        circleView.setColor(bean.color);
        tvContent.setText(bean.text);
        return convertView;
    }
}
