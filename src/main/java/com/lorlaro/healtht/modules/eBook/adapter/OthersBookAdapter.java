/*
 * RecyclerArrayAdapter for EBookBean items whose base class stores the list. Each row is an
 * OthersBookViewHolder over item_others_book, which does all the binding.
 */
package com.lorlaro.healtht.modules.eBook.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.EBookBean;
import com.lorlaro.healtht.modules.eBook.holder.OthersBookViewHolder;

public class OthersBookAdapter extends RecyclerArrayAdapter<EBookBean> {
    public OthersBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every row shares this holder and layout.
        return new OthersBookViewHolder(parent, R.layout.item_others_book);
    }
}
