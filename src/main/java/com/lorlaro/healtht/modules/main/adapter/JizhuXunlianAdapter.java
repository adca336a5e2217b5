/*
 * Shows JizhuXunlianHomeBean items in a RecyclerArrayAdapter list; the base class holds the items
 * and this class only supplies the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.JizhuXunlianHomeBean;
import com.lorlaro.healtht.modules.main.viewholder.JizhuXunlianViewHolder;

public class JizhuXunlianAdapter extends RecyclerArrayAdapter<JizhuXunlianHomeBean> {

    public JizhuXunlianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JizhuXunlianViewHolder(parent, R.layout.item_xunlian_in_home_horizontal);
    }

}
