/*
 * Shows the same PhyscialRecord2Bean type as PhysicalRecord2Adapter, but through
 * PhysicalRecordViewHolder and the item_physical_record layout, one holder per row.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalRecordViewHolder;

public class PhysicalRecordAdapter extends RecyclerArrayAdapter<PhyscialRecord2Bean> {

    public PhysicalRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row kind: viewType is not consulted, so every item uses this holder and layout.
        return new PhysicalRecordViewHolder(parent,R.layout.item_physical_record);
    }
}
