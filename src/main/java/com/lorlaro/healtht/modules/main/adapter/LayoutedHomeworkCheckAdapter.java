/*
 * Adapter for HomeworkBean entries on the RecyclerArrayAdapter base. It creates
 * LayoutedHomeworkCheckViewHolder rows on the same item_layouted_homework_info layout that
 * LayoutedHomeworkAdapter uses.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.viewholder.LayoutedHomeworkCheckViewHolder;

public class LayoutedHomeworkCheckAdapter extends RecyclerArrayAdapter<HomeworkBean> {

    public LayoutedHomeworkCheckAdapter(Context context) {
        super(context);
    }

    /**
     * Every viewType maps to this one holder; only the holder class differs from
     * LayoutedHomeworkAdapter.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayoutedHomeworkCheckViewHolder(parent, R.layout.item_layouted_homework_info);
    }

}
