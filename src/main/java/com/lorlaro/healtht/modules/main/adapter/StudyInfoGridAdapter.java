/*
 * Feeds a grid of entries, each with an icon resource and a name from MainGridTypeBean. addAll
 * appends to the held list and notifies, and getView binds each row by position through a cached
 * holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.MainGridTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry grid of the study-info hub: one icon and one name per entry. The fragment handles the
 * taps by position.
 */
public class StudyInfoGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty and only grows, since addAll never clears it, so calling addAll twice shows
     * each entry twice.
     */
    private List<MainGridTypeBean> typeList = new ArrayList<>();

    /**
     * Kept in the row's tag so recycled rows skip the findViewById lookups.
     */
    public class StudyInfoGridViewHolder {
        public ImageView typeImage;
        public TextView typeName;
    }

    public StudyInfoGridAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void addAll(List<MainGridTypeBean> list) {
        typeList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return typeList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudyInfoGridViewHolder holder;
        if (convertView == null) {
            holder = new StudyInfoGridViewHolder();
            // Inflated with the parent for layout params but not attached, as an adapter row must
            // be.
            convertView = inflater.inflate(R.layout.item_study_info_grid, parent, false);
            holder.typeImage = (ImageView) convertView.findViewById(R.id.iv_item_study_info_type);
            holder.typeName = (TextView) convertView.findViewById(R.id.tv_item_study_info_type);
            convertView.setTag(holder);
        } else {
            holder = (StudyInfoGridViewHolder) convertView.getTag();
        }
        MainGridTypeBean bean = typeList.get(position);
        // image_res must be a drawable resource id.
        holder.typeImage.setImageResource(bean.image_res);
        holder.typeName.setText(bean.type_name);
        return convertView;
    }
}
