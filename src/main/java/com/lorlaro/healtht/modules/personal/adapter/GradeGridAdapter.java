/*
 * Fills a grid with the class names (RoomBean) of one grade, which is fixed at construction, and
 * classes are appended through addAll. Tapping a class name posts a ClassStudentDetailEvent on the
 * bus from BusProvider, carrying the room id, the grade and the class name. Whatever subscribes to
 * that event decides what happens next.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ClassStudentDetailEvent;
import com.lorlaro.healtht.modules.login.beans.RoomBean;

import java.util.ArrayList;

/**
 * 年级gridView适配
 */
public class GradeGridAdapter extends BaseAdapter {
    private ArrayList<RoomBean> classList;
    private LayoutInflater layoutInflater;
    private Context context;
    private String grade;

    public GradeGridAdapter(Context context, String grade) {
        this.context = context;
        this.grade = grade;
        classList = new ArrayList<RoomBean>();
        this.layoutInflater = LayoutInflater.from(context);
    }


    /**
     * This appends without clearing, so adding the same list twice shows each class twice.
     * notifyDataSetChanged makes the grid redraw with the new count.
     */
    public void addAll(ArrayList<RoomBean> list) {
        this.classList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classList.size();
    }

    @Override
    public Object getItem(int position) {
        return classList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_grade_gridview, null);
        final RoomBean typeBean = classList.get(position);
        TextView classView = (TextView) convertView.findViewById(R.id.tv_class);
        classView.setText(typeBean.getName());
        classView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // typeBean is final and captured here, so each row's listener posts the room it
                // was built for.
                BusProvider.getBusInstance().post(new ClassStudentDetailEvent(typeBean.room_id, grade, typeBean.name));
            }
        });
        return convertView;
    }
}
