/*
 * Shows question-and-answer entries in a recycler list, choosing a text row or an image row for
 * each bean. getViewType classifies each item, and OnCreateViewHolder turns that type into the
 * matching holder and layout.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.health.bean.DayAskItemBean;
import com.lorlaro.healtht.modules.health.holder.DayAskItemImageHolder;
import com.lorlaro.healtht.modules.health.holder.DayAskItemTextHolder;
import com.lorlaro.healtht.utils.StringUtils;

public class DayAskItemAdapter extends RecyclerArrayAdapter<DayAskItemBean> {

    public DayAskItemAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 2 falls back to the text holder, so an unexpected value still yields
        // a row.
        if(viewType == 1) {
            return new DayAskItemTextHolder(parent, R.layout.item_day_ask_text);
        }else if(viewType == 2) {
            return new DayAskItemImageHolder(parent, R.layout.item_day_ask_img);
        }else {
            return new DayAskItemTextHolder(parent, R.layout.item_day_ask_text);
        }
    }

    // 1: text item, 2: image item
    @Override
    public int getViewType(int position) {
        // Text wins: a bean with both text and an image is shown as a text row. A bean with
        // neither is also typed 1.
        if(!StringUtils.isEmpty(this.getItem(position).text)) {
            return 1;
        }else if(!StringUtils.isEmpty(this.getItem(position).image)) {
            return 2;
        }
        return 1;
    }
}
