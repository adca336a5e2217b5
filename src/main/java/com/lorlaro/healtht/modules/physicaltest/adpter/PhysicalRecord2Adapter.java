/*
 * Maps a list of PhyscialRecord2Bean items onto rows of a RecyclerArrayAdapter, creating a
 * PhysicalRecord2ViewHolder on item_physical_record_2 for every row.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalRecord2ViewHolder;

public class PhysicalRecord2Adapter extends RecyclerArrayAdapter<PhyscialRecord2Bean> {

    public PhysicalRecord2Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same holder class and layout whatever its
        // position or data.
        return new PhysicalRecord2ViewHolder(parent,R.layout.item_physical_record_2);
    }
}
