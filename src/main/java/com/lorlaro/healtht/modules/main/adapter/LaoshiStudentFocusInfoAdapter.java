/*
 * Shows LaoshiStudentFocusInfoBean items in a RecyclerArrayAdapter list; the base class holds the
 * items and this class only supplies the row holder.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.LaoshiStudentFocusInfoBean;
import com.lorlaro.healtht.modules.main.viewholder.LaoshiStudentFocusInfoViewHolder;

public class LaoshiStudentFocusInfoAdapter extends RecyclerArrayAdapter<LaoshiStudentFocusInfoBean> {

    public LaoshiStudentFocusInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LaoshiStudentFocusInfoViewHolder(parent, R.layout.item_laoshi_student_focus_info);
    }

}
