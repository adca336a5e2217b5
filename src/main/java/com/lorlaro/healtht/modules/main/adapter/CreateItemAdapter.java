/*
 * Shows project entries with a three-state check image and lets a row tap toggle an entry between
 * unchecked and fully checked. onBindViewHolder draws each row from the entry's selected value and
 * mirrors it in the check image's selected flag, which is true only for value 2. The root click
 * handler reads that flag, writes the new value into mData, updates the row's views directly and
 * then notifies the common listener. A tap on the check image only reports the position and the
 * current value.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.ItemInfoBean;

public class CreateItemAdapter extends MyBaseAdapter<ItemInfoBean.DataBean.ProjectListBean, CreateItemAdapter.Holder> {
    private int currentSelect;

    /**
     * Receives the tapped position and that entry's current selected value.
     */
    public interface OnItemCheckListener {
        void setOnItemCheckListener(int pos, int selected);
    }

    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private OnItemCheckListener onItemCheckListener;

    public CreateItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_lab, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.tvName.setText(mData.get(position).getName());
        // Values 0 and 1 leave the flag false and the name grey; value 2 sets the flag true and
        // turns the name blue. The flag is what the click handler later tests.
        if (mData.get(position).getSelected() == 0) {
            holder.ivCheck.setSelected(false);
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_uncheck);
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
        } else if (mData.get(position).getSelected() == 1) {
            holder.ivCheck.setSelected(false);
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_little_check);
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
        }else if (mData.get(position).getSelected() == 2) {
            holder.ivCheck.setSelected(true);
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_checked);
            holder.tvName.setTextColor(Color.parseColor("#0091FF"));
        }

    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.root)
        LinearLayout root;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag, not mData, decides the toggle: a row at 2 goes to 0, while a row
                    // at 0 or at 1 goes to 2.
                    if (ivCheck.isSelected()) {
                        // The data and the views are updated here without a rebind, so the row
                        // changes at once and the next bind draws the same state.
                        mData.get(getLayoutPosition()).setSelected(0);
                        ivCheck.setSelected(false);
                        ivCheck.setImageResource(R.drawable.img_rectangle_uncheck);
                        tvName.setTextColor(Color.parseColor("#ff666666"));
                    } else {
                        mData.get(getLayoutPosition()).setSelected(2);
                        ivCheck.setSelected(true);
                        ivCheck.setImageResource(R.drawable.img_rectangle_checked);
                        tvName.setTextColor(Color.parseColor("#0091FF"));
                    }

                    // The listener runs after the change, so it sees the new value in mData.
                    if (onCommonItemClickListener != null) {
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition());
                    }
                }
            });
            // Because the check image handles its own clicks, tapping it does not toggle the
            // entry; it only passes on the position and the unchanged value.
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemCheckListener != null) {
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

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        // Rebinds every row, redrawing each one from its stored selected value.
        notifyDataSetChanged();
    }

}
