/*
 * Holder for the centre row type of the student update list. It binds nothing beyond
 * BaseViewHolder.setData, so the row shows its inflated layout unchanged.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.DayHealthStudentUpdateListBean;

public class DayHealthStudnetUpdateCenterHolder extends BaseViewHolder<DayHealthStudentUpdateListBean> {

    public DayHealthStudnetUpdateCenterHolder(ViewGroup parent, int type) {
        super(parent, type);
    }

    @Override
    public void setData(DayHealthStudentUpdateListBean data) {
        super.setData(data);

    }

}
