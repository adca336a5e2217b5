/*
 * Holds the tag list and tells one listener, set by TagFlowLayout, when notifyDataChanged is
 * called; the subclass builds each tag's view in getView.
 */
package com.lorlaro.healtht.common.views.TagFlow;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 创建每个标签，数据变化后调用 notifyDataChanged 重建标签
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        // A null list becomes an empty one; any other list is kept by reference, so later edits to
        // it show up on the next notifyDataChanged.
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout1 parent, int position, T t);
}
