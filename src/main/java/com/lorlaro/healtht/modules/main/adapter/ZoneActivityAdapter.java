/*
 * Shows ArtActivityBean items in a RecyclerArrayAdapter list, each row drawn by a
 * ZoneActivityViewHolder on item_zone_activity.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.modules.main.viewholder.ZoneActivityViewHolder;

public class ZoneActivityAdapter extends RecyclerArrayAdapter<ArtActivityBean> {

    public ZoneActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoneActivityViewHolder(parent, R.layout.item_zone_activity);
    }
}
