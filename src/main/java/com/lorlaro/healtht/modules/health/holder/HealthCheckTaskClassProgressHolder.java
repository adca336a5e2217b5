/*
 * Binds one class in a check task's progress list. It shows the class name and either an upload
 * count or an upload rate, chosen by the is_cross_year value given when the holder was built.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 班级检查任务，班级列表
 */
public class HealthCheckTaskClassProgressHolder extends BaseViewHolder<HealthCheckProgressClassBean> {

    TextView tv_class_name, tv_class_rate;
    /**
     * Fixed for the holder's lifetime; only the value 1 selects the count display.
     */
    int is_cross_year;

    public HealthCheckTaskClassProgressHolder(ViewGroup parent, int type, int is_cross_year) {
        super(parent, type);
        tv_class_name = $(R.id.tv_class_name);
        tv_class_rate = $(R.id.tv_class_rate);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public void setData(HealthCheckProgressClassBean data) {
        super.setData(data);
        tv_class_name.setText(data.getName());
        // With 1, the text is the count plus "人" (people) in dark grey. Otherwise it is the rate
        // plus "%", in blue when state parses to 1 and dark grey in every other case.
        if (is_cross_year == 1) {
            tv_class_rate.setText(data.getUpload_num() + "人");
            tv_class_rate.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_class_rate.setText(data.getUpload_rate() + "%");
            if (StringUtils.parseInt(data.getState()) == 1) {
                tv_class_rate.setTextColor(Color.parseColor("#ff408cff"));
            } else {
                tv_class_rate.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

}
