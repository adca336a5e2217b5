/*
 * Binds one school check progress item into the double bar chart. It sets the chart data and the
 * category and project names, and shows the category row only when the bean's flag is set.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolDoubleHorizontalBarChart;

/**
 * 双拼图表
 * <p>
 * 学校检查数据进度图表
 */
public class HealthCheckSchoolDoubleChartHolder extends BaseViewHolder<HealthCheckSchoolProgressBean>{

    HealthSchoolDoubleHorizontalBarChart bar_chart;
    TextView tv_cate_name, tv_name;
    LinearLayout ll_cate;

    public HealthCheckSchoolDoubleChartHolder(ViewGroup parent, int type) {
        super(parent, type);
        bar_chart = $(R.id.bar_chart);
        tv_cate_name = $(R.id.tv_cate_name);
        tv_name = $(R.id.tv_name);
        ll_cate = $(R.id.ll_cate);
    }

    @Override
    public void setData(HealthCheckSchoolProgressBean data) {
        super.setData(data);
        // The chart list is read straight from the bean's field rather than through its getter.
        bar_chart.setData(data.chartBeanList);
        tv_cate_name.setText(data.getCate_name());
        tv_name.setText(data.getProject_name());
        // Both branches are needed because holders are reused; GONE removes the category row's
        // space.
        if (data.isShow_cate()) {
            ll_cate.setVisibility(View.VISIBLE);
        } else {
            ll_cate.setVisibility(View.GONE);
        }
    }
}
