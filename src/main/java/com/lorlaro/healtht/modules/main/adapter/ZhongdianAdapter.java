/*
 * Shows ZhongdianBean items in a RecyclerArrayAdapter list, each row drawn by a ZhongdianHolder on
 * item_zhongdian_news.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.ZhongdianBean;
import com.lorlaro.healtht.modules.main.viewholder.ZhongdianHolder;

public class ZhongdianAdapter extends RecyclerArrayAdapter<ZhongdianBean> {

    public ZhongdianAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZhongdianHolder(parent,R.layout.item_zhongdian_news);
    }
}
