/*
 * RecyclerArrayAdapter for ClassAppreciationStateBean items, where the base class holds the data
 * and this subclass only supplies the view holder. Every row becomes an
 * AppreciationPandectViewHolder over item_appreciation_pandect, and that holder does the binding.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.ClassAppreciationStateBean;
import com.lorlaro.healtht.modules.eBook.holder.AppreciationPandectViewHolder;

public class AppreciationPandectAdapter extends RecyclerArrayAdapter<ClassAppreciationStateBean> {
    public AppreciationPandectAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout.
        return new AppreciationPandectViewHolder(parent, R.layout.item_appreciation_pandect);
    }
}
