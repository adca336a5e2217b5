/*
 * Generic RecyclerView adapter base that keeps a list reference and an optional row cap, and
 * refreshes the whole list whenever either one changes. Subclasses create and bind holders from
 * mData; the click listener is only stored here for them to call.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.interfaces.OnItemClickListener;

import java.util.List;

public abstract class BaseAdapter <D ,T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {


    protected OnItemClickListener onItemClickListener ;
    protected List<D> mData;

    /**
     * -1 means "use the list size"; any other value caps the row count at no more than the list
     * holds.
     */
    protected int itemCount = -1;

    @Override
    public int getItemCount() {
        if (mData == null){
            return 0;
        }
        if (itemCount != -1){
            return Math.min(itemCount, mData.size());
        } else {
            return mData.size();
        }

    }

    public void setDataList(List<D> list){
        this.mData = list;
        notifyDataSetChanged();

    }

    public List<D> getData(){
       return mData;
    }

    /**
     * Appends into the same list object that was passed to setDataList, so the caller's list grows
     * too; while no list is set, the call does nothing.
     */
    public void addDataList(List<D> list){
        if (mData != null){
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setItemCount(int count){
        this.itemCount = count;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
