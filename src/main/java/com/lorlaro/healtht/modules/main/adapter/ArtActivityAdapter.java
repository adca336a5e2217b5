/*
 * Supplies ArtActivityBean rows to a RecyclerView through the shared RecyclerArrayAdapter base,
 * which holds the item list, so this subclass only decides how each row's view holder is built.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.viewholder.ArtActivityViewHolder;

public class ArtActivityAdapter extends RecyclerArrayAdapter<ArtActivityBean> {
    public ArtActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is an ArtActivityViewHolder inflated from
        // item_art_activity.
        return new ArtActivityViewHolder(parent, R.layout.item_art_activity);
    }

}
