/*
 * Binds one health check chart item. The category and project names go into text views, the bean's
 * chart list goes to the horizontal bar chart, and the category row is shown only when the bean's
 * flag is set.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckChartBean;
import com.lorlaro.healtht.modules.physicaltest.widget.HealthRoomHorizontalBarChart;

/**
 * 健康检查数据图表
 */
public class HealthCheckChartHolder extends BaseViewHolder<HealthCheckChartBean> {

    LinearLayout ll_cate;
    HealthRoomHorizontalBarChart bar_chart;
    TextView tv_cate_name, tv_project_name;

    public HealthCheckChartHolder(ViewGroup parent, int type) {
        super(parent, type);

        ll_cate = $(R.id.ll_cate);
        bar_chart = $(R.id.bar_chart);
        tv_cate_name = $(R.id.tv_cate_name);
        tv_project_name = $(R.id.tv_project_name);
    }

    @Override
    public void setData(HealthCheckChartBean data) {
        super.setData(data);

        tv_cate_name.setText(data.getCate_name());
        tv_project_name.setText((data.getProject_name()));
        bar_chart.setData(data.getChartBeanList());
        // Both branches are needed because holders are reused. GONE also removes the row's space,
        // so the item becomes shorter.
        if (data.isShow_cate()) {
            ll_cate.setVisibility(View.VISIBLE);
        } else {
            ll_cate.setVisibility(View.GONE);
        }
    }

}
