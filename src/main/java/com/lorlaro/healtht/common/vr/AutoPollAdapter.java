/*
 * Turns a small list of success-case beans into an endless row of cover-and-title items by
 * reporting a huge item count and wrapping every list position back onto the data.
 * onBindViewHolder resolves each position through getItem, sets the title, loads the cover image
 * and installs a click handler that forwards the holder's list position to the optional listener.
 * setmData replaces the list and rebinds every visible row.
 */
package com.lorlaro.healtht.common.vr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnItemClickListener1;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;

import java.util.List;

/**
 * 自动横向滚动的案例展示: 条目无限循环, 位置 position 对应第 position % 数据个数 条数据.
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolder> {

    /**
     * May be null or empty; getItemCount then reports zero rows, so RecyclerView never calls
     * binding or getItem.
     */
    private List<SuccessCaseListBean> mData;
    private Context context;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener1 onItemClickListener1;

    public AutoPollAdapter(List<SuccessCaseListBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    public void setmData(List<SuccessCaseListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * position 为列表中的位置 (可远大于数据个数)
     */
    public SuccessCaseListBean getItem(int position) {
        // With three items, position 7 gives 7 % 3 = 1, the second bean. An empty list makes the
        // modulo divide by zero, so this needs at least one item.
        return mData.get(position % mData.size());
    }

    public void setOnItemClickListener1(OnItemClickListener1 onItemClickListener1) {
        this.onItemClickListener1 = onItemClickListener1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false takes layout params from the list without adding the row to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_poll, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SuccessCaseListBean bean = getItem(position);
        holder.tv_title.setText(bean.getTitle());
        // The ALL strategy caches both the fetched source and the resized result, so a cover
        // scrolling back into view comes from disk.
        Glide.with(context).load(bean.getCover_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_cover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener1 != null) {
                    // The position is read at click time because the holder may have been rebound
                    // to another position since binding. It can be far larger than the data size,
                    // so map it through getItem to reach the bean.
                    onItemClickListener1.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 有数据时条目数取很大, 看起来没有尽头
     */
    @Override
    public int getItemCount() {
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Looks up both child views once per holder, so binding does not search the row each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title;

        ViewHolder(View itemView) {
            super(itemView);
            iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
