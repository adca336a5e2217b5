package com.lorlaro.healtht.modules.main.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表adapter基类
 */
public abstract class MyBaseAdapter<D, T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    int itemCount = -1;//-1 时使用列表长度

    public List<D> mData;

    @Override
    public int getItemCount() {
        // A null list counts as empty, even when a fixed itemCount is set.
        if (mData == null) {
            return 0;
        }
        // The fixed count is capped at mData.size(), so no row is asked for beyond the list.
        if (itemCount != -1) {
            return Math.min(itemCount, mData.size());
        }
        return mData.size();
    }


    /**
     * 对nList重置
     *
     * @param mData
     */
    public void setDataList(List<D> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public List<D> getData() {
        return mData;
    }

    /**
     * 向列表追加数据
     *
     * @param mData
     */
    public void addDataList(List<D> mData) {
        // With no list set yet, the call is ignored. Otherwise the items are appended into the
        // same list instance that setDataList stored.
        if (this.mData != null) {
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    /**
     * Pass -1 to go back to using the list length.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }
}
