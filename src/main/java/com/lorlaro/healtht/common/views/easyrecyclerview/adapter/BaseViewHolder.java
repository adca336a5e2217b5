package com.lorlaro.healtht.common.views.easyrecyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of RecyclerArrayAdapter. The row layout is inflated into the parent list, and the
 * adapter hands each row its item through setData.
 */
public class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public static final String TAG = "BaseViewHolder";

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /**
     * Binds the item of this row. Subclasses fill their views here.
     */
    public void setData(M data) {
    }

    /**
     * Binds the item of this row together with the item of the row above it (null for the first
     * row); used by adapters that bind through OnBindViewHolderWithPreData.
     */
    public void setData(M data, M dataPre) {
    }

    /**
     * Finds a view of this row by id.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
