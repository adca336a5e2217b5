/*
 * Binds one school check progress item. The category and project names go into text views, the
 * bean's chart list goes to the school bar chart, and the category row is shown only when the
 * bean's flag is set.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckSchoolProgressBean;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthSchoolHorizontalBarChart;

/**
 * 学校检查数据进度图表
 */
public class HealthCheckSchoolChartHolder extends BaseViewHolder<HealthCheckSchoolProgressBean> {

    HealthSchoolHorizontalBarChart bar_chart;
    LinearLayout ll_cate;
    TextView tv_cate_name, tv_project_name;

    public HealthCheckSchoolChartHolder(ViewGroup parent, int type) {
        super(parent, type);
        bar_chart = $(R.id.bar_chart);
        ll_cate = $(R.id.ll_cate);
        tv_cate_name = $(R.id.tv_cate_name);
        tv_project_name = $(R.id.tv_project_name);
    }

    @Override
    public void setData(HealthCheckSchoolProgressBean data) {
        super.setData(data);

        tv_cate_name.setText((data.getCate_name()));
        tv_project_name.setText(data.getProject_name());

        bar_chart.setData(data.getChartBeanList());
        // Both branches are needed because holders are reused. GONE also removes the category
        // row's space, so the item becomes shorter.
        if (data.isShow_cate()) {
            ll_cate.setVisibility(View.VISIBLE);
        } else {
            ll_cate.setVisibility(View.GONE);
        }
    }

}
