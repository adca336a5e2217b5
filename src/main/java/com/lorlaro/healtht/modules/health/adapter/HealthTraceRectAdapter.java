/*
 * Renders AllHealthTraceBean entries as small legend rows in an AdapterView: a DotView in the
 * entry's color next to its status text. getView inflates item_health_trace_multer_ract_status for
 * each position and copies the two fields across, then sizes the dot in density-independent units.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.DotView;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ViewHodler;

import java.util.List;

public class HealthTraceRectAdapter extends BaseAdapter {
    List<AllHealthTraceBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public HealthTraceRectAdapter(List<AllHealthTraceBean> resultListBeans, Context context) {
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
        // Positions double as ids, so ids are not stable when the list changes.
        return position;
    }

    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_health_trace_multer_ract_status, null);
        AllHealthTraceBean bean=resultListBeans.get(position);
        TextView tvTag = ViewHodler.get(view, R.id.tv_tag);
        DotView viewTag = ViewHodler.get(view, R.id.view_tag);
        tvTag.setText(bean.status);
        viewTag.setDotColor(bean.color);
        // Every row gets the same fixed radius of 2.5 dp, converted to pixels through
        // DisplayUtil.dp2px with this adapter's context, so the dot keeps its physical size across
        // screen densities.
        viewTag.setDotRadius(DisplayUtil.dp2px(context,2.5f));


        return view;
    }

}
