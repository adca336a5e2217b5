/*
 * Adapter for ZoneSupportBean entries on the RecyclerArrayAdapter base. It supplies only the
 * holder factory, and every row is a HeadImageViewHolder on item_head_image.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.viewholder.HeadImageViewHolder;

/**
 * 点赞名单adapter
 */

public class HeadImageAdapter extends RecyclerArrayAdapter<ZoneSupportBean>{
    public HeadImageAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is not checked, so every row gets the same holder and layout.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeadImageViewHolder(parent,R.layout.item_head_image);
    }
}
