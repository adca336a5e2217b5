/*
 * Renders a mixed list of PhysicalTestEnterBean items in which each bean's own type field picks
 * the row layout. getViewType reports that field, and OnCreateViewHolder turns it into one of
 * three holder and layout pairs.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.physicaltest.bean.PhysicalTestEnterBean;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalTestEnterType1ViewHolder;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalTestEnterType2ViewHolder;
import com.lorlaro.healtht.modules.physicaltest.viewholder.PhysicalTestEnterType3ViewHolder;

public class PhysicalTestEnterAdapter extends RecyclerArrayAdapter<PhysicalTestEnterBean> {

    public PhysicalTestEnterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // The bean's type field is returned unchanged as the view type, so the values stored in
        // the data decide which branch of OnCreateViewHolder runs.
        return getItem(position).type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The type values 1, 2 and 4 each get their own holder. Type 4 maps to the third holder
        // and layout, and type 3 has no branch of its own.
        if(viewType == 1){
            return new PhysicalTestEnterType1ViewHolder(parent,R.layout.item_physical_enter_item_1);
        }else if(viewType == 2) {
            return new PhysicalTestEnterType2ViewHolder(parent, R.layout.item_physical_enter_item_2);
        }else if(viewType == 4) {
            return new PhysicalTestEnterType3ViewHolder(parent, R.layout.item_physical_enter_item_3);
        }
        // Any other type, for example 3 or 0, falls back to the type 1 holder and layout, so an
        // unknown value still produces a row instead of failing.
        return new PhysicalTestEnterType1ViewHolder(parent,R.layout.item_physical_enter_item_1);
    }
}
