/*
 * Lists InformationMessageBean.Information items through RecyclerArrayAdapter and hands each row's
 * view creation to InformationMessageViewHolder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.InformationMessageBean;
import com.lorlaro.healtht.modules.main.viewholder.InformationMessageViewHolder;

public class InformationMessageAdapter extends RecyclerArrayAdapter<InformationMessageBean.Information> {

    public InformationMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder built from item_information_message, since viewType
        // is never read here.
        return new InformationMessageViewHolder(parent, R.layout.item_information_message);
    }


}
