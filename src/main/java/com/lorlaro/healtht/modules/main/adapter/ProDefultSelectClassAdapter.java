/*
 * Lists rooms as tappable class labels, styling each as selected (blue fill, white text) or
 * unselected (blue outline, accent text). A room counts as selected when its id is in the
 * selected-id list given at construction, or when its own isSelect flag is set. A match against
 * that list also sets the flag on the bean. Rows are reused through a holder stored in the view's
 * tag.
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

public class ProDefultSelectClassAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<RoomBean> roomList;
    private Context context;
    /**
     * Room ids to preselect. This may be null or empty, in which case only each bean's isSelect
     * flag decides the styling.
     */
    private List<String> selectedList;

    public ProDefultSelectClassAdapter(Context context, List<RoomBean> roomList, List<String> selectedIdLis) {
        inflater = LayoutInflater.from(context);
        this.roomList = roomList;
        this.context = context;
        this.selectedList = selectedIdLis;
    }

    public List<RoomBean> getRoomList() {
        return roomList;
    }

    @Override
    public int getCount() {
        return roomList.size();
    }

    @Override
    public Object getItem(int i) {
        return roomList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ClassHomeworkViewHolder holder;
        // The label view is inflated and cached only for a fresh row; a recycled row brings its
        // holder back through getTag.
        if (convertView == null) {
            holder = new ClassHomeworkViewHolder();
            convertView = inflater.inflate(R.layout.item_class_homework_info, null);
            holder.className = (TextView) convertView.findViewById(R.id.tv_item_homework_class_name);
            convertView.setTag(holder);
        } else {
            holder = (ClassHomeworkViewHolder) convertView.getTag();
        }

        RoomBean info = roomList.get(i);

        if (selectedList != null && selectedList.size()>0) {
            // setSelect(true) writes to the bean itself, so on later draws the room keeps showing
            // as selected from its flag alone.
            if (selectedList.contains(info.room_id)) {
                info.setSelect(true);
                holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                if(info.isSelect){
                    holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
                }else {
                    holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                    holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
                }
            }
        } else {
            if(info.isSelect){
                holder.className.setBackgroundResource(R.drawable.bg_round_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.white));
            }else {
                holder.className.setBackgroundResource(R.drawable.bg_corner_blue);
                holder.className.setTextColor(ContextCompat.getColor(context, R.color.atten_color));
            }
        }
        holder.className.setText(info.name);
        return convertView;

    }

    public void upClassData(List<RoomBean> roomList) {
        this.roomList = roomList;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list in place, which also empties the caller's list when it is the one
     * passed in. A null list is skipped, but the redraw is still requested.
     */
    public void clearData() {
        if (roomList != null) {
            roomList.clear();
        }
        notifyDataSetChanged();
    }

    public class ClassHomeworkViewHolder {
        public TextView className;
    }
}
