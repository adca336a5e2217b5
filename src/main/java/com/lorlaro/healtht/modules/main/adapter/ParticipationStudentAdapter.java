/*
 * Renders a list of students, each with an attendance icon and a name, and recycles row views
 * through a holder stored as the view tag. The list can be replaced, emptied in place or marked as
 * fully present, and each change notifies the widget to redraw.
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
import com.lorlaro.healtht.modules.main.bean.StudentInfoBean;

import java.util.List;

public class ParticipationStudentAdapter extends BaseAdapter {
    private List<StudentInfoBean> attenList;
    private LayoutInflater inflater;

    public ParticipationStudentAdapter(Context context, List<StudentInfoBean> list) {
        inflater = LayoutInflater.from(context);
        attenList = list;
    }

    @Override
    public int getCount() {
        return attenList.size();
    }

    @Override
    public Object getItem(int position) {
        return attenList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentAttenViewHolder holder = null;
        View view = null;
        // A new row is inflated and its two child views are looked up once; the holder is stored
        // as the tag so that recycled rows skip the lookups in the else branch.
        if (convertView == null) {
            holder = new StudentAttenViewHolder();
            view = inflater.inflate(R.layout.item_atten_student_info, null);
            holder.attenState = (ImageView) view.findViewById(R.id.img_item_atten_student_state);
            holder.studentName = (TextView) view.findViewById(R.id.tv_item_atten_student_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (StudentAttenViewHolder) convertView.getTag();
        }
        StudentInfoBean bean = attenList.get(position);
        // Both branches set the icon, because a recycled row still shows the previous student's
        // icon.
        if (bean.isAtten) {
            holder.attenState.setBackgroundResource(R.mipmap.atten_yes);
        } else {
            holder.attenState.setBackgroundResource(R.mipmap.atten_no);
        }
        holder.studentName.setText(bean.name);
        return view;
    }

    public void upDataAtten(List<StudentInfoBean> list) {
        attenList = list;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list object itself, which is the one passed to the constructor or to
     * upDataAtten, so the caller's list becomes empty too; the notify runs even when the list is
     * null.
     */
    public void clearData() {
        if (attenList != null) {
            attenList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Sets isAtten on every bean; for a null or empty list nothing changes, so the notify is
     * skipped.
     */
    public void studentAllAtten() {
        if (attenList != null && attenList.size() > 0) {
            for (StudentInfoBean bean : attenList) {
                bean.isAtten = true;
            }
            notifyDataSetChanged();
        }
    }


    public class StudentAttenViewHolder {
        public ImageView attenState;
        public TextView studentName;
    }

}
