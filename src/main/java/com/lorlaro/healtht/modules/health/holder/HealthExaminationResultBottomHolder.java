/*
 * Binds the bottom row of the examination result list. Only the base binding runs, so its content
 * comes entirely from the layout.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthExaminationResultBean;

public class HealthExaminationResultBottomHolder extends BaseViewHolder<HealthExaminationResultBean> {

    public HealthExaminationResultBottomHolder (ViewGroup parent, int layoutResId) {
        super( parent, layoutResId);

    }

    @Override
    public void setData(HealthExaminationResultBean data) {
        super.setData(data);

    }
}
