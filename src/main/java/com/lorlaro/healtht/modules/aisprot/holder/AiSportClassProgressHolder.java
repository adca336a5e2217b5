/*
 * Binds one class entry of an upload-progress list, showing the class name and its upload rate as
 * a percentage in a fixed blue.
 */
package com.lorlaro.healtht.modules.aisprot.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;

public class AiSportClassProgressHolder extends BaseViewHolder<HealthCheckProgressClassBean> {
    TextView tv_class_name;
    TextView tv_class_rate;
    int is_cross_year;

    public AiSportClassProgressHolder(ViewGroup parent, int layoutId,int is_cross_year) {
        super(parent, layoutId);
        tv_class_name= $(R.id.tv_class_name);
        tv_class_rate= $(R.id.tv_class_rate);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public void setData(HealthCheckProgressClassBean data) {
        super.setData(data);
        tv_class_name.setText(data.getName());
        // The rate is printed as returned with "%" appended, e.g. 85 shows as "85%". No scaling or
        // rounding happens here.
        tv_class_rate.setText(data.getUpload_rate()+"%");
        tv_class_rate.setTextColor(Color.parseColor("#ff408cff"));
    }
}
