/*
 * Shows JizhuxunlianBean items in a RecyclerArrayAdapter list, with rows from a physicaltest
 * holder rather than the one JiZhuXunlianAdapter2 uses.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianBean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.JizhuXunlianPlayViewHolder;

public class JizhuXunlianPlayAdapter extends RecyclerArrayAdapter<JizhuxunlianBean> {

    public JizhuXunlianPlayAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new JizhuXunlianPlayViewHolder(parent, R.layout.item_xunlian_in_play);
    }

}
