/*
 * Binds one point-change record to a list row, showing its point name and amount, the day and time
 * taken from create_time, and a colour for the amount chosen by change_type.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.bean.ChangeJkdRecordBean;
import com.lorlaro.healtht.utils.StringUtils;

public class ChangeJkdViewHolder  extends BaseViewHolder<ChangeJkdRecordBean> {
    public ChangeJkdViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }
    TextView tv_type =$(R.id.tv_type);
    TextView tv_num =$(R.id.tv_num);
    TextView tv_date_day =$(R.id.tv_date_day);
    TextView tv_date_time =$(R.id.tv_date_time);

    @Override
    public void setData(ChangeJkdRecordBean bean) {
        super.setData(bean);
        tv_type.setText(bean.point_name);
        tv_num.setText(bean.jkd_num);
        // create_time is split on single spaces, so a value such as "day time" puts "day" in the
        // day view and "time" in the time view; with fewer than two parts both views keep the text
        // they showed before.
        String[] times=bean.create_time.split(" ");
        if(times!=null&&times.length>=2){
            tv_date_day.setText(times[0]);
            tv_date_time.setText(times[1]);
        }
        // Only a change_type that parses to 1 gets the first colour, and every other value gets
        // the second.
        if(StringUtils.parseInt(bean.change_type)==1){
            tv_num.setTextColor(Color.parseColor("#F5A623"));
        }else {
            tv_num.setTextColor(Color.parseColor("#FF9797"));
        }
    }

}
