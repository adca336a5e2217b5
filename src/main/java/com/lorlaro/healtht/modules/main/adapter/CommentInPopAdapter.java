/*
 * Lists CommentsBean entries by way of RecyclerArrayAdapter, making each row a
 * CommentInPopViewHolder built on the item_comment_in_pop layout.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.viewholder.CommentInPopViewHolder;

public class CommentInPopAdapter extends RecyclerArrayAdapter<CommentsBean> {
    public CommentInPopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one holder class and one layout.
        return new CommentInPopViewHolder(parent, R.layout.item_comment_in_pop);
    }
}
