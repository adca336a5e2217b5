/*
 * Shows a day's student report list made of three row kinds. The kind comes from each bean's
 * item_type, read in getViewType with the header rows taken off. OnCreateViewHolder builds a
 * center, normal or empty-state holder from that value.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.DayHealthStudentUpdateListBean;
import com.lorlaro.healtht.modules.health.holder.DayHealthStudnetUpdateCenterHolder;
import com.lorlaro.healtht.modules.health.holder.DayHealthStudnetUpdateEmptyHolder;
import com.lorlaro.healtht.modules.health.holder.DayHealthStudnetUpdateNormalHolder;

public class DayStudentUpdateAdapter extends RecyclerArrayAdapter<DayHealthStudentUpdateListBean> {
    /**
     * Keeps the most recently created holder. OnCreateViewHolder assigns it and returns it, so
     * only types 2, 3 and 4 get a fresh holder.
     */
    private BaseViewHolder healthListViewHolder;

    public DayStudentUpdateAdapter(Context context) {
        super(context);
    }

    // 2: center, 3: normal, 4: empty
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 2) {
            healthListViewHolder = new DayHealthStudnetUpdateCenterHolder(parent, R.layout.item_day_health_trace_center);
        }else if(viewType == 3) {
            healthListViewHolder = new DayHealthStudnetUpdateNormalHolder(parent, R.layout.item_day_health_trace_noraml);
        }else if(viewType == 4){
            // Type 4 is the empty-state row, inflated from a layout for this screen.
            healthListViewHolder = new DayHealthStudnetUpdateEmptyHolder(parent, R.layout.view_empty_in__health_trace);
        }

        return healthListViewHolder;

    }

    @Override
    public int getViewType(int position) {
        // position counts the header rows, so the data item is position minus the headers.
        return this.getItem(position - getHeaderCount()).item_type;
    }
}
