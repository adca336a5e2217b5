/*
 * Adapts a flat list of StudentBindBean rows that mixes grade headers and class rows, choosing
 * each row's look from its status field. Rows are recycled with a StudentViewHolder kept in the
 * view's tag, so the four child views are looked up once per inflated row. Each status branch sets
 * the visibility of the grade, class and bind texts, so a recycled view can switch between header
 * and class row.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.personal.bean.StudentBindBean;

import java.util.List;

public class ListClassBindAdapter extends BaseAdapter {
    private List<StudentBindBean> studentList;
    private LayoutInflater layoutInflater;
    private Context context;
    private String grade;

    public ListClassBindAdapter(Context context, List<StudentBindBean> studentList) {
        this.context = context;
        this.studentList = studentList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return studentList.size();
    }

    @Override
    public Object getItem(int position) {
        return studentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StudentViewHolder holder;
        if (convertView == null) {
            holder = new StudentViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_student_bind_detail, null);
            holder.ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
            holder.tv_grade = (TextView) convertView.findViewById(R.id.tv_grade);
            holder.tv_class = (TextView) convertView.findViewById(R.id.tv_class);
            holder.tv_bind = (TextView) convertView.findViewById(R.id.tv_bind);
            convertView.setTag(holder);
        } else {
            holder = (StudentViewHolder) convertView.getTag();
        }
        StudentBindBean studentInfo = studentList.get(position);
        // Status 1 is a grade header. Its background is an eight-digit ARGB colour with alpha 4c
        // (about 30%), only the grade text is shown, and tv_bind is INVISIBLE rather than GONE, so
        // its space stays reserved.
        if (studentInfo.status == 1) {// 年级
            holder.ll_bg.setBackgroundColor(Color.parseColor("#4cA2CCF5"));
            holder.tv_bind.setVisibility(View.INVISIBLE);
            holder.tv_class.setVisibility(View.GONE);
            holder.tv_grade.setVisibility(View.VISIBLE);
            holder.tv_grade.setText(studentInfo.grade);
        } else if (studentInfo.status == 2) {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_bind.setVisibility(View.VISIBLE);
            holder.tv_class.setVisibility(View.VISIBLE);
            holder.tv_bind.setText(studentInfo.conversion_rate);
            holder.tv_class.setText(studentInfo.name);
            holder.tv_grade.setVisibility(View.GONE);
        } else if (studentInfo.status == 3) {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#65F0F3F6"));
            holder.tv_bind.setVisibility(View.VISIBLE);
            holder.tv_class.setVisibility(View.VISIBLE);
            holder.tv_bind.setText(studentInfo.conversion_rate);
            holder.tv_class.setText(studentInfo.name);
            holder.tv_grade.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class StudentViewHolder {
        public LinearLayout ll_bg;
        public TextView tv_grade;
        public TextView tv_class;
        public TextView tv_bind;
    }
}
