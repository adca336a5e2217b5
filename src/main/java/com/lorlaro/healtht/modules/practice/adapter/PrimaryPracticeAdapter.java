/*
 * Shows a list of plain String items through RecyclerArrayAdapter, with each row backed by a
 * PrimaryPracticeViewHolder.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.holder.PrimaryPracticeViewHolder;

public class PrimaryPracticeAdapter extends RecyclerArrayAdapter<String> {

    public PrimaryPracticeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_primary_pracitce layout.
        return new PrimaryPracticeViewHolder(parent, R.layout.item_primary_pracitce);
    }
}
