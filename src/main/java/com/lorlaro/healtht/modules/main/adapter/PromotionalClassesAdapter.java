/*
 * Shows a list of class names as one text row each, for a ListView-style widget.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;

import java.util.List;

/**
 * 活动参与班级，每行一个班级名
 */
public class PromotionalClassesAdapter extends BaseAdapter {
    /**
     * Public and assigned as passed, so changes the caller makes show after notifyDataSetChanged.
     */
    public List<String> list;
    public Context mContext;
    private LayoutInflater layoutInflater;

    public PromotionalClassesAdapter(Context context, List<String> dataList) {
        this.mContext = context;
        this.list = dataList;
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
        // Positions double as ids; there is no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused and only its text is reset, so each row shows the name at its
        // current position.
        if (convertView == null) {
            view = layoutInflater.inflate(R.layout.item_promotional_class, null);
        } else {
            view = convertView;
        }
        TextView item_class_name = (TextView) view.findViewById(R.id.item_class_name);
        item_class_name.setText(list.get(position));
        return view;
    }
}
