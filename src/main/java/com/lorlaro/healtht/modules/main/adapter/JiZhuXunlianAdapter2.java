/*
 * Shows JizhuxunlianBean items in a RecyclerArrayAdapter list; the base class holds the items and
 * this class only supplies the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianBean;
import com.lorlaro.healtht.modules.main.viewholder.JizhuxunlianHolder;

public class JiZhuXunlianAdapter2 extends RecyclerArrayAdapter<JizhuxunlianBean> {

    public JiZhuXunlianAdapter2(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JizhuxunlianHolder(parent, R.layout.item_jizhuxunlian);
    }

}
