/*
 * Builds legend rows for an AdapterView from MultiHealthStatusListBean entries, each showing the
 * status text beside a CircleTwoView filled with statu_color. getView looks up the bean at the
 * position, inflates item_health_trace_multer_status and copies both fields across. Count and item
 * come straight from the caller's list, and the position serves as the id.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusListBean;
import com.lorlaro.healtht.modules.main.widget.CircleTwoView;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class MulterStatusAdapter extends BaseAdapter {
    List<MultiHealthStatusListBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public MulterStatusAdapter(List<MultiHealthStatusListBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh, parentless row on every call means no earlier item's circle color can remain on
        // a reused view.
        View view = inflater.inflate(R.layout.item_health_trace_multer_status, null);
        MultiHealthStatusListBean bean=resultListBeans.get(position);
        TextView tvTag = ViewHodler.get(view, R.id.tv_tag);
        CircleTwoView circleView = ViewHodler.get(view, R.id.circle_view);
        tvTag.setText(bean.status);
        circleView.setColor(bean.statu_color);


        return view;
    }

}
