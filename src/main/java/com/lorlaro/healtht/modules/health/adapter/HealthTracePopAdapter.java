/*
 * Turns a list of TracePopListBean entries into rows for an AdapterView, each row pairing a
 * colored CircleView with a text label. The adapter keeps the caller's list reference rather than
 * its own copy, so count and items follow that list once the adapter is told its data changed.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.health.bean.TracePopListBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthTracePopAdapter extends BaseAdapter {
    List<TracePopListBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public HealthTracePopAdapter(List<TracePopListBean> resultListBeans, Context context) {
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
        // Positions serve as ids, so an id is not tied to a particular bean.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates item_trace_status_pop anew without a parent. The bean's color and
        // content are then applied unchanged.
        View view = inflater.inflate(R.layout.item_trace_status_pop, null);
        CircleView circleView = ViewHodler.get(view, R.id.circle_view);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final TracePopListBean bean = resultListBeans.get(position);
        circleView.setColor(bean.color);
        tvContent.setText(bean.content);
        return view;
    }
}
