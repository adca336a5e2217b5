/*
 * Maps a list of PhyscialRecord3Bean items onto rows of a RecyclerArrayAdapter, creating a
 * PhysicalRecord3ViewHolder on item_physical_record_3 for every row.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord3Bean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalRecord3ViewHolder;

public class PhysicalRecord3Adapter extends RecyclerArrayAdapter<PhyscialRecord3Bean> {

    public PhysicalRecord3Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder class and one layout, with no per-item
        // variation.
        return new PhysicalRecord3ViewHolder(parent,R.layout.item_physical_record_3);
    }
}
