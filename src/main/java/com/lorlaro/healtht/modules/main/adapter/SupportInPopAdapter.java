/*
 * Shows ZoneSupportBean items in a RecyclerArrayAdapter list, each row drawn by a
 * SupportInPopViewHolder on item_support_in_pop.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.viewholder.SupportInPopViewHolder;

public class SupportInPopAdapter extends RecyclerArrayAdapter<ZoneSupportBean> {

    public SupportInPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupportInPopViewHolder(parent, R.layout.item_support_in_pop);
    }
}
