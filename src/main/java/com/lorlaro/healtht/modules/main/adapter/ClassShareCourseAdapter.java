/*
 * Feeds a list-style view with one text cell per RoomBean. Selected rooms are drawn bold in the
 * theme blue on a blue rounded background, and the others in plain grey. getView reuses
 * convertView when one is given and keeps the looked-up TextView in its tag, so later calls skip
 * findViewById. The list is shared by reference: upClassData swaps it and clearData empties it in
 * place, and both are followed by a redraw.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.List;

public class ClassShareCourseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RoomBean> roomList;
    private Context context;

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    public ClassShareCourseAdapter(Context context, List<RoomBean> roomList) {
        this.inflater = LayoutInflater.from(context);
        this.roomList = roomList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    @Override
    public Object getItem(int position) {
        return roomList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes whenever the list order or contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHomeworkViewHolder viewHolder = null;
        // A fresh row is inflated only when no recycled view is passed in, and its holder rides
        // along as the view's tag.
        if (convertView == null) {
            viewHolder = new ClassHomeworkViewHolder();
            convertView = inflater.inflate(
                    R.layout.item_class_homework_info, null);
            viewHolder.className = (TextView) convertView
                    .findViewById(R.id.tv_item_homework_class_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ClassHomeworkViewHolder) convertView.getTag();
        }

        RoomBean bean = roomList.get(position);
        // Every time a row is drawn, its bean's arranged flag is cleared, so displaying the list
        // also changes the data.
        bean.setArranged(false);
        if (bean.isSelect) {
            viewHolder.className.setBackgroundResource(R.drawable.gj_bg_round_blue_5);
            viewHolder.className.setTextColor(ContextCompat.getColor(context, R.color.theme_blue));
            viewHolder.className.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            viewHolder.className.setBackgroundResource(R.drawable.border_item_no_checked_grey);
            viewHolder.className.setTextColor(Color.parseColor("#636363"));
            viewHolder.className.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        viewHolder.className.setText(bean.name);
        return convertView;
    }

    public class ClassHomeworkViewHolder {
        public TextView className;
    }


    public void upClassData(List<RoomBean> roomList) {
        this.roomList = roomList;
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clearing empties the list object itself, so any other holder of the same list sees it
        // empty too; a null list is skipped, but the redraw still runs.
        if (roomList != null)
            roomList.clear();
        notifyDataSetChanged();
    }
}
