/*
 * Feeds a list widget with rows for HealthCourseBean items, showing each item's year name and
 * state. The adapter keeps the list reference it is given. updataList swaps that reference and
 * getHomeHotBeanList returns it, so callers and the adapter share the same list object.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HealthCourseBean;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MainHealthCourseAdapter extends BaseAdapter {

    LayoutInflater layoutInflater;
    Context context;
    List<HealthCourseBean> examBeanList;


    public MainHealthCourseAdapter(Context context, List<HealthCourseBean> list) {
        this.context = context;
        examBeanList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the held list reference rather than copying into it, then notifies so the widget
     * asks again for the count and the rows.
     */
    public void updataList(List<HealthCourseBean> examBeanList) {
        this.examBeanList = examBeanList;
        notifyDataSetChanged();
    }

    public List<HealthCourseBean> getHomeHotBeanList() {
        return examBeanList;
    }

    @Override
    public int getCount() {
        return examBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return examBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The incoming convertView is overwritten by a freshly inflated row on every call, so no
        // recycled row is ever reused.
        convertView = layoutInflater.inflate(
                R.layout.item_list_main_health_course, null);
        TextView title = ViewHodler.get(convertView, R.id.tv_title);
        TextView tvContent = ViewHodler.get(convertView, R.id.tv_content);
        TextView tvStatus = ViewHodler.get(convertView, R.id.tv_status);
        HealthCourseBean bean = examBeanList.get(position);
        // A null year_name or state is shown as an empty string instead of passing null to
        // setText.
        title.setText(bean.year_name == null ? "" : bean.year_name);
        tvStatus.setText(bean.state == null ? "" : bean.state);
        return convertView;
    }


}
