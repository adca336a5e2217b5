/*
 * Shows one health-index record row with its name, school year and start~end time, and colours the
 * name blue when is_select is set and dark grey otherwise.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthExponentRecordBean;

public class HealthExponentRecordViewHolder extends BaseViewHolder<HealthExponentRecordBean> {
    TextView tv_name= $(R.id.tv_name);
    TextView tv_year= $(R.id.tv_year);
    TextView tv_time= $(R.id.tv_time);
    public HealthExponentRecordViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
    @Override
    public void setData(HealthExponentRecordBean data) {
        super.setData(data);

        // Both branches set a colour, so a recycled row never keeps the previous row's selection
        // colour.
        if(data.is_select){
            tv_name.setTextColor(Color.parseColor("#FF408CFF"));
        }else{
            tv_name.setTextColor(Color.parseColor("#ff333333"));
        }
        tv_name.setText(data.name==null?"":data.name);
        tv_year.setText("学年：" + (data.study_year==null?"":data.study_year));
        // The two times are joined as they are, so a start A and an end B give "时间：A~B".
        tv_time.setText("时间：" + data.start_time + "~" + data.end_time);
    }

}
