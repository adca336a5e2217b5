/*
 * Lists WrongAnswerStudentBean items through RecyclerArrayAdapter, with each row backed by a
 * WrongAnswerStudentsHolder.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.WrongAnswerStudentBean;
import com.lorlaro.healtht.modules.practice.holder.WrongAnswerStudentsHolder;

public class WrongAnswerStudentsAdapter extends RecyclerArrayAdapter<WrongAnswerStudentBean> {

    public WrongAnswerStudentsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the item_wrong_answer_students layout and the
        // same holder class.
        return new WrongAnswerStudentsHolder(parent, R.layout.item_wrong_answer_students);
    }
}
