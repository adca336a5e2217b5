/*
 * Supplies ChangeJkdRecordBean rows to a RecyclerArrayAdapter. Every row, whatever viewType is
 * passed, is built as a ChangeJkdViewHolder over the item_change_jkd_record layout, and that
 * holder binds the bean's fields.
 */
package com.lorlaro.healtht.modules.personal.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.personal.bean.ChangeJkdRecordBean;
import com.lorlaro.healtht.modules.personal.holder.ChangeJkdViewHolder;

public class ChangeJkdAdapter extends RecyclerArrayAdapter<ChangeJkdRecordBean> {
    public ChangeJkdAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChangeJkdViewHolder(parent, R.layout.item_change_jkd_record);
    }
}
