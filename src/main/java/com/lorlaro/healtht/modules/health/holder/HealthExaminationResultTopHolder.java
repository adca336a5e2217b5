/*
 * Binds the category header of the examination result list. Tapping its report-error area posts a
 * ShowHealthReportDialogEvent for this category.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ShowHealthReportDialogEvent;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;

public class HealthExaminationResultTopHolder extends BaseViewHolder<HealthExaminationResultBean> {

    TextView cate_name;
    LinearLayout ll_report_error;

    public HealthExaminationResultTopHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId);

        cate_name = $(R.id.cate_name);
        ll_report_error = $(R.id.ll_report_error);
    }

    @Override
    public void setData(HealthExaminationResultBean data) {
        super.setData(data);

        // A null category name shows as empty text. The event below still carries the raw value,
        // which may be null.
        cate_name.setText(data.cate_name == null ? "" : data.cate_name);

        // The name and id are copied into final locals when bound, so the click posts the values
        // from this bind even if the bean changes later.
        final String name = data.cate_name;
        final int cate_id = data.cate_id;
        ll_report_error.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new ShowHealthReportDialogEvent(name, cate_id));
            }
        });
    }
}
