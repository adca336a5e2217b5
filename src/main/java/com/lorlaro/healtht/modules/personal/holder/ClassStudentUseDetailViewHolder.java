/*
 * Binds one day of student use to a row showing the day and its utilization rate. Tapping the rate
 * asks, through the event bus, for a rate dialog for that day.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ShowRateDialogEvent;
import com.lorlaro.healtht.modules.personal.bean.StudentUseBean;

public class ClassStudentUseDetailViewHolder  extends BaseViewHolder<StudentUseBean> {
    public ClassStudentUseDetailViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView tv_item_use_date =$(R.id.tv_item_use_date);
    TextView tv_item_use_rate =$(R.id.tv_item_use_rate);

    @Override
    public void setData(StudentUseBean data) {
        super.setData(data);
        tv_item_use_date.setText(data.days);
        tv_item_use_rate.setText(data.utilization_rate);

        tv_item_use_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set again on every bind, so a recycled row always posts the days
                // of the bean it currently shows, together with the fixed values 2 and 0.
                BusProvider.getBusInstance().post(new ShowRateDialogEvent(2,0,data.days));
            }
        });
    }
}
