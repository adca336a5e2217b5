/*
 * Lists questionnaires for single selection, showing the title, question count and cover, and
 * checks the row whose id equals selectHeartId. Rows and the count come from MyBaseAdapter's
 * mData. Binding the matching row also records its title in selectHeartName. Row and detail taps
 * go to optional listeners; a row tap does not change the selection itself, which changes only
 * through setSelectHeartId.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;

public class SelectHeartAdapter extends MyBaseAdapter<ItemInfoBean.DataBean.WenjuanListBean, SelectHeartAdapter.Holder> {
    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private OnDetailClickListener onDetailClickListener;

    /**
     * Compared against each bound row's id with equals, so every row's getId() must be non-null.
     */
    private String selectHeartId;
    private String selectHeartName;

    public SelectHeartAdapter(Context mContext, String selectHeartId) {
        this.mContext = mContext;
        this.selectHeartId = selectHeartId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_heart, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getTitle());
        holder.tvCount.setText("共" + mData.get(position).getQ_cnt() + "题");
        // A row is checked only on exact equality; the else branch unchecks recycled holders that
        // were checked for an earlier row.
        if (mData.get(position).getId().equals(selectHeartId)) {
            holder.ivCheck.setSelected(true);
            // The name is set as a side effect of binding, so it matches the selected id only
            // after that row has been bound.
            selectHeartName = mData.get(position).getTitle();
        } else {
            holder.ivCheck.setSelected(false);
        }
        // Glide loads the cover into the row image and shows the placeholder both while loading
        // and on failure.
        Glide.with(mContext)
                .load(mData.get(position).getCover())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .centerCrop()
                .into(holder.img);
    }

    /**
     * A non-static holder, so its click handlers read the adapter's current listeners and mData;
     * the position comes from getLayoutPosition at tap time.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.line)
        View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvDetail.setOnClickListener(new View.OnClickListener() { // 详情点击回调
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener is set.
                    if (onDetailClickListener != null) {
                        onDetailClickListener.setOnDetailClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getId());
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() { // 题目点击回调
                @Override
                public void onClick(View v) {
                    if (onCommonItemClickListener != null) {
                        onCommonItemClickListener.setOnCommonItemClickListener(mData.get(getLayoutPosition()).getId(), mData.get(getLayoutPosition()).getTitle());
                    }
                }
            });
        }
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.onCommonItemClickListener = onCommonItemClickListener;
    }

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    public interface OnDetailClickListener {
        void setOnDetailClickListener(int position, String wenjuan_id);
    }

    public String getSelectHeartId() {
        return selectHeartId;
    }

    /**
     * Rebinding every row moves the check mark and, once the new row is bound, updates
     * selectHeartName.
     */
    public void setSelectHeartId(String selectHeartId) {
        this.selectHeartId = selectHeartId;
        notifyDataSetChanged();
    }

    public String getSelectHeartName() {
        return selectHeartName;
    }

    public void setSelectHeartName(String selectHeartName) {
        this.selectHeartName = selectHeartName;
    }
}
