/*
 * Feeds AttendanceBean rows to a RecyclerView via RecyclerArrayAdapter, building one holder type
 * for all rows and sending binding through the base class's pre-data binding method.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.AttendanceBean;
import com.lorlaro.healtht.modules.main.viewholder.AttendanceViewHolder;

public class AttendanceAdapter extends RecyclerArrayAdapter<AttendanceBean> {
    public AttendanceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets this holder and layout because viewType is not consulted.
        return new AttendanceViewHolder(parent, R.layout.item_attendance);
    }
    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Binding goes to the base's OnBindViewHolderWithPreData instead of falling through to the
        // inherited OnBindViewHolder.
        super.OnBindViewHolderWithPreData(holder, position);
    }
}
