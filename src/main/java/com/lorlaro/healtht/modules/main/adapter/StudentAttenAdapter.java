/*
 * Shows a list of students with an attendance icon and a name, reusing rows through a holder kept
 * in each view's tag. The dataType flag picks where the icon comes from: "detail" reads
 * absenteeism, and any other value, including the default "creat", reads isAtten. upDataAtten
 * swaps in a new list. clearData and studentAllAtten change the current list and its beans in
 * place before asking the view to redraw.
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

import java.util.Iterator;
import java.util.List;

/**
 * 类名：StudentAttenAdapter
 */

public class StudentAttenAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Compared with "detail" on every row, so it must not be set to null.
     */
    private String dataType = "creat";

    private List<StudentInfoBean> attenList;

    public StudentAttenAdapter(Context mContext, List<StudentInfoBean> atten) {
        this.inflater = LayoutInflater.from(mContext);
        // Kept without copying, so clearData and studentAllAtten alter the caller's list and its
        // beans.
        this.attenList = atten;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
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
        StudentAttenViewHolder holder;
        if (convertView == null) {
            holder = new StudentAttenViewHolder();
            convertView = inflater.inflate(R.layout.item_atten_student_info, null);
            holder.attenState = convertView.findViewById(R.id.img_item_atten_student_state);
            holder.studentName = convertView.findViewById(R.id.tv_item_atten_student_name);
            // The holder rides in the tag so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (StudentAttenViewHolder) convertView.getTag();
        }
        StudentInfoBean studentInfoBean = attenList.get(position);
        if(dataType.equals("detail")){
            // In detail mode the meaning flips: a true absenteeism shows atten_no, whereas in
            // other modes a true isAtten shows atten_yes.
            if(studentInfoBean.absenteeism){
                holder.attenState.setBackgroundResource(R.mipmap.atten_no);
            }else{
                holder.attenState.setBackgroundResource(R.mipmap.atten_yes);
            }
        }else{
            if (studentInfoBean.isAtten) {
                holder.attenState.setBackgroundResource(R.mipmap.atten_yes);
            } else {
                holder.attenState.setBackgroundResource(R.mipmap.atten_no);
            }
        }

        holder.studentName.setText(studentInfoBean.name);
        return convertView;
    }

    public class StudentAttenViewHolder {
        public ImageView attenState;
        public TextView studentName;
    }

    public void upDataAtten(List<StudentInfoBean> attenList) {
        this.attenList = attenList;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (attenList != null) {
            // Empties the list object itself rather than swapping in a new one, so anyone else
            // holding that list sees it emptied too.
            attenList.clear();
        }
        notifyDataSetChanged();
    }

    public void studentAllAtten() {
        // A null or empty list is left alone and no redraw is requested.
        if (attenList != null && attenList.size() > 0) {
            Iterator iterator = attenList.iterator();
            while (iterator.hasNext()) {
                StudentInfoBean i = (StudentInfoBean) iterator.next();
                // Only isAtten is set, so in detail mode, where icons follow absenteeism, the
                // redraw leaves the icons unchanged.
                i.isAtten = true;
            }
            notifyDataSetChanged();
        }
    }
}
