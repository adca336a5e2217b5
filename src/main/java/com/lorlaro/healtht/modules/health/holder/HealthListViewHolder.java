/*
 * Shows one entry of the health list response: the year, the name, and a start - end time range.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.response.GetHealthListResponse;

public class HealthListViewHolder extends BaseViewHolder<GetHealthListResponse.DataBean> {
    TextView tv_semester= $(R.id.tv_semester);
    TextView tv_name= $(R.id.tv_name);
    TextView tv_time= $(R.id.tv_time);
    public HealthListViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
    @Override
    public void setData(GetHealthListResponse.DataBean data) {
        super.setData(data);

        tv_semester.setText(data.getYear()==null?"":data.getYear());
        tv_name.setText(data.getName()==null?"":data.getName());

        // Null times become empty strings, so a missing end time renders as the start time
        // followed by " - " with nothing after it.
        String startTime=data.getStart_time()==null?"":data.getStart_time();
        String endTime=data.getEnd_time()==null?"":data.getEnd_time();
        tv_time.setText(startTime + " - " + endTime);
    }

}
