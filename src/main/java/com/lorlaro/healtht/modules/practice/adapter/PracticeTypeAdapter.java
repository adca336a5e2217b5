/*
 * Shows PracticeTypeBean items in a RecyclerArrayAdapter list, creating a PracticeTypeViewHolder
 * for each row.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.PracticeTypeBean;
import com.lorlaro.healtht.modules.practice.holder.PracticeTypeViewHolder;

public class PracticeTypeAdapter extends RecyclerArrayAdapter<PracticeTypeBean> {

    public PracticeTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_practice_select layout and the same
        // holder class.
        return new PracticeTypeViewHolder(parent, R.layout.item_practice_select);
    }
}
