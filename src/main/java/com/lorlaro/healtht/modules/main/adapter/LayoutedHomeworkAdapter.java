/*
 * Adapter for HomeworkBean entries on the RecyclerArrayAdapter base. It creates
 * LayoutedHomeworkViewHolder rows on item_layouted_homework_info.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;
import com.lorlaro.healtht.modules.main.viewholder.LayoutedHomeworkViewHolder;

public class LayoutedHomeworkAdapter extends RecyclerArrayAdapter<HomeworkBean> {

    public LayoutedHomeworkAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is not used; LayoutedHomeworkCheckAdapter shares this layout but binds it with a
     * different holder.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LayoutedHomeworkViewHolder(parent,R.layout.item_layouted_homework_info);
    }

}
