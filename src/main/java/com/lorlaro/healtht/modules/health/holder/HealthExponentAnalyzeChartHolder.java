/*
 * Binds one project row of a health index analysis list: the project name, a horizontal bar chart
 * fed with the bean's bar list, and an optional category header above it.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.weight.HealthHorizontalBarChart;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord1Bean;

public class HealthExponentAnalyzeChartHolder extends BaseViewHolder<PhyscialRecord1Bean> {

    LinearLayout ll_cate_name;
    TextView tv_name;
    TextView tv_cate_name;
    HealthHorizontalBarChart bar_chart;

    public HealthExponentAnalyzeChartHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);

        ll_cate_name = $(R.id.ll_cate_name);
        tv_name = $(R.id.tv_name);
        tv_cate_name = $(R.id.tv_cate_name);
        bar_chart = $(R.id.bar_chart);

    }

    @Override
    public void setData(PhyscialRecord1Bean data) {
        super.setData(data);

        tv_name.setText(data.project_name);

        bar_chart.setData(data.barBeanList);

        // The category header appears only on beans flagged show_cate_name. When it is hidden,
        // tv_cate_name is not updated and keeps its old text, which is never seen while hidden.
        if(data.show_cate_name){
            ll_cate_name.setVisibility(View.VISIBLE);
            tv_cate_name.setText(data.cate_name);
        }else{
            ll_cate_name.setVisibility(View.GONE);
        }
    }
}
