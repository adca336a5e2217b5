/*
 * ListView adapter that shows one row per physical test project: the project name above a
 * horizontal bar chart fed with that project's bar entries. Recycled rows are reused, so each call
 * sets both the name and the chart data again.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyscialHorizontalBarChart;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class PhyscialRecord1Adapter extends android.widget.BaseAdapter {

    List<PhyscialRecord1Bean> physcialRecord1BeanList;
    LayoutInflater layoutInflater;

    public PhyscialRecord1Adapter(List<PhyscialRecord1Bean> physcialRecord1BeanList, Context context) {
        this.physcialRecord1BeanList = physcialRecord1BeanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return physcialRecord1BeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return physcialRecord1BeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A row is inflated, without a parent view, only when none is offered for reuse.
        if (view == null)
            view = layoutInflater.inflate(R.layout.item_layout_physcial_record1  , null);
        PhyscialHorizontalBarChart barChart = ViewHodler.get(view , R.id.bar_chart);
        TextView tv_name = ViewHodler.get(view, R.id.tv_name);
        tv_name.setText(physcialRecord1BeanList.get(position).project_name);
        // The chart is given this project's barBeanList on each bind, so a reused row shows the
        // current project.
        barChart.setData(physcialRecord1BeanList.get(position).barBeanList);
        return view;
    }
}
