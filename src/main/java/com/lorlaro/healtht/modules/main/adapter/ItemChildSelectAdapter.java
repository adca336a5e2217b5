/*
 * Shows child items as a checklist whose state lives in each bean's selected flag, 0 meaning
 * unchecked and any other value checked. A row tap flips the flag inside mData, reports the new
 * value and the item id to the OnCommonItemClickListener, then redraws the list. setSelectRooms
 * sets the flags in bulk from a comma-separated id string and only affects items already in mData.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;

public class ItemChildSelectAdapter extends MyBaseAdapter<ItemInfoBean.DataBean.ProjectListBean.ChildBean, ItemChildSelectAdapter.Holder> {
    private Context mContext;
    private String selectArea;
    private OnCommonItemClickListener onCommonItemClickListener;

    public ItemChildSelectAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText((mData.get(position)).getName());
        // Only 0 counts as unchecked; 1 or any other value gives the checked icon state and the
        // highlight colour.
        if ((mData.get(position)).getSelected() == 0) {
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
            holder.ivCheck.setSelected(false);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#0091FF"));
            holder.ivCheck.setSelected(true);
        }
    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The toggle writes to the bean itself, so the state survives rebinding and
                    // the listener reads the new value.
                    if (mData.get((getLayoutPosition())).getSelected() == 0) {
                        mData.get((getLayoutPosition())).setSelected(1);
                    } else {
                        mData.get((getLayoutPosition())).setSelected(0);
                    }
                    if (onCommonItemClickListener != null) {
                        onCommonItemClickListener.setOnCommonItemClickListener(mData.get((getLayoutPosition())).getSelected(), mData.get((getLayoutPosition())).getId());
                    }

                    // The whole list is redrawn, not just this row.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.onCommonItemClickListener = onCommonItemClickListener;
    }

    /**
     * A null or empty string changes nothing and skips the redraw. Otherwise every item is set to
     * 1 or 0: with "3,7" the items with id 3 and 7 are checked and all others cleared.
     */
    public void setSelectRooms(String areas) {
        selectArea = areas;
        if (!TextUtils.isEmpty(areas)) {
            for (ItemInfoBean.DataBean.ProjectListBean.ChildBean m : mData) {
                // Both branches compare whole ids with equals, so "3" does not select an item
                // whose id is "13".
                if (areas.contains(",")) {
                    String[] rooms = areas.split(",");
                    boolean select = false;
                    for (String room : rooms) {
                        if (room.equals(m.getId())) {
                            m.setSelected(1);
                            select = true;
                        }
                    }
                    if (!select)
                        m.setSelected(0);
                } else {
                    // With a single id only an exact match is checked; all other items are
                    // cleared.
                    if (areas.equals(m.getId()))
                        m.setSelected(1);
                    else
                        m.setSelected(0);
                }
            }
            notifyDataSetChanged();
        }
    }
}
