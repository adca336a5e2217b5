/*
 * Renders StudentWenjuanHomeBean entries through RecyclerArrayAdapter, each row being a
 * FamilyArchivesViewHolder built on the item_family_archives layout.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeBean;
import com.lorlaro.healtht.modules.main.viewholder.FamilyArchivesViewHolder;

public class FamilyArchivesAdapter extends RecyclerArrayAdapter<StudentWenjuanHomeBean> {
    public FamilyArchivesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All view types map to this one holder and layout, so rows differ only in the data the
        // holder binds.
        return new FamilyArchivesViewHolder(parent, R.layout.item_family_archives);
    }
}
