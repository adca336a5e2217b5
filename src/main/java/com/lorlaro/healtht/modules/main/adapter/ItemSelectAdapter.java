/*
 * Lists project groups, drawing one row as current with a rounded background and giving each row a
 * check icon chosen from its selected value. The adapter never changes selection on its own: row
 * taps and icon taps go to two separate listeners along with the position. Nothing on screen
 * changes until the host updates the beans and notifies, or calls setCurrentSelect, which redraws.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;

public class ItemSelectAdapter extends MyBaseAdapter<ItemInfoBean.DataBean.ProjectListBean, ItemSelectAdapter.Holder> {

    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Position of the highlighted row. It starts at 0, so the first row is highlighted until
     * setCurrentSelect is called.
     */
    private int currentSelect;
    public ItemSelectAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_lab, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getName());
        if (currentSelect == position) {
            holder.root.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.common_round_drawable));
        } else {
            // Clearing the background here stops a holder that once showed the current row from
            // keeping the highlight.
            holder.root.setBackgroundColor(Color.TRANSPARENT);
        }
        // Values 0, 1 and 2 each map to their own icon; any other value leaves whatever icon the
        // holder showed before.
        if (mData.get(position).getSelected() == 0) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_uncheck);
        } else if (mData.get(position).getSelected() == 1) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_little_check);
        } else if (mData.get(position).getSelected() == 2) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_checked);
        }

    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.tv_name)
        TextView tvName;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            root.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onCommonItemClickListener != null) {
                        // Only the position goes out; what a row tap means is up to the listener.
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition());
                    }
                }
            });
            ivCheck.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemCheckListener != null) {
                        // The row's current selected value is sent with the position, so the
                        // listener can pick the next state.
                        onItemCheckListener.setOnItemCheckListener(getLayoutPosition(), mData.get(getLayoutPosition()).getSelected());
                    }
                }
            });
        }
    }


    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.onCommonItemClickListener = onCommonItemClickListener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public interface OnItemCheckListener {
        void setOnItemCheckListener(int position, int selected);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        // Any int is accepted; a position outside the list leaves no row highlighted.
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }
}
