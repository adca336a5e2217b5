/*
 * Shows SystemMessageBean items in a RecyclerArrayAdapter list, each row drawn by a
 * SystemMessageViewHolder on item_system_message.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;
import com.lorlaro.healtht.modules.main.viewholder.SystemMessageViewHolder;

public class SysMessageAdapter extends RecyclerArrayAdapter<SystemMessageBean> {

    public SysMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SystemMessageViewHolder(parent, R.layout.item_system_message);
    }
}
