/*
 * Backs a list or grid of class rooms, drawing each RoomBean's name as a chip whose look reflects
 * two states: whether its room_id appears in selectedList, and the bean's own isSelect flag.
 * getView also writes the first state back into the bean through setArranged, so a room's arranged
 * flag is only refreshed when its row is drawn. The room list can be swapped with upClassData or
 * emptied with clearData, and each is followed by a redraw.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.List;

public class ClassHomeworkAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<RoomBean> roomList;
    private Context context;
    /**
     * Room ids that count as already arranged; it may be null or empty, and then no room is
     * treated as arranged.
     */
    private List<String> selectedList;

    public class ClassHomeworkViewHolder {
        public TextView className;
    }

    /**
     * Both lists are kept by reference, not copied, and roomList must be non-null before getCount
     * runs.
     */
    public ClassHomeworkAdapter(Context context, List<RoomBean> roomList, List<String> selectedList) {
        inflater = LayoutInflater.from(context);
        this.roomList = roomList;
        this.context = context;
        this.selectedList = selectedList;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassHomeworkViewHolder holder;
        // Fresh rows cache their TextView in a tag holder and recycled rows read it back, saving a
        // findViewById on each bind.
        if (convertView == null) {
            holder = new ClassHomeworkViewHolder();
            convertView = inflater.inflate(R.layout.item_class_homework_info, null);
            holder.className = (TextView) convertView.findViewById(R.id.tv_item_homework_class_name);
            convertView.setTag(holder);
        } else {
            holder = (ClassHomeworkViewHolder) convertView.getTag();
        }
        RoomBean roomBean = roomList.get(position);
        if (selectedList != null && selectedList.size() > 0) {
            // Arranged rooms take the orange style whatever isSelect says; for example, a room
            // whose id is in selectedList and whose isSelect is true still shows orange.
            if (selectedList.contains(roomBean.room_id)) {
                roomBean.setArranged(true);
                holder.className.setBackgroundResource(R.drawable.bg_round_orange);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                roomBean.setArranged(false);
                if (roomBean.isSelect) {
                    holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
                }
            }
        } else {
            roomBean.setArranged(false);
            if (roomBean.isSelect) {
                holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
            }
        }

        holder.className.setText(roomBean.name);
        return convertView;

    }


    public void upClassData(List<RoomBean> classList) {
        this.roomList = classList;
        notifyDataSetChanged();

    }

    public void clearData() {
        if (roomList != null) {
            // Clears the list object itself, so any caller still holding the same reference sees
            // it emptied.
            roomList.clear();
        }
        notifyDataSetChanged();
    }


}
