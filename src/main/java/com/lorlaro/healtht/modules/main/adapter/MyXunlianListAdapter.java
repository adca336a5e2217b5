/*
 * Supplies JizhuxunlianDetailBean rows to a RecyclerArrayAdapter-based list, which keeps the data;
 * this subclass only decides how a row's view holder is built.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;
import com.lorlaro.healtht.modules.main.viewholder.XunlianRecordListHolder;

public class MyXunlianListAdapter extends RecyclerArrayAdapter<JizhuxunlianDetailBean> {

    public MyXunlianListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets a XunlianRecordListHolder on item_my_xunlian.
        return new XunlianRecordListHolder(parent, R.layout.item_my_xunlian);
    }
}
