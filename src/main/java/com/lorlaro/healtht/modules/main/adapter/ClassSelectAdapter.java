/*
 * Shows a list of room entries, each with a name and a three-state check image, highlights one row
 * chosen by index, and reports taps to two optional listeners. onBindViewHolder draws each row
 * from mData and currentSelect. The holder's click handlers forward the tapped position, and for
 * the check image also the entry's selected value. Neither handler changes any state: the
 * highlight moves only when setCurrentSelect is called, which redraws every row.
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
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;

public class ClassSelectAdapter extends MyBaseAdapter<TaskInfoBean.DataBean.SchoolRoomListBean, ClassSelectAdapter.Holder> {
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setCurrentSelect picks another.
     */
    private int currentSelect;

    /**
     * Receives the tapped position and that entry's selected value as it was at the moment of the
     * tap.
     */
    public interface OnItemCheckListener {
        void setOnItemCheckListener(int pos, int selected);
    }

    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private OnItemCheckListener onItemCheckListener;

    public ClassSelectAdapter(Context context) {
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
        // Only the row whose position equals currentSelect gets the rounded background, and every
        // other row is reset to transparent, which matters because holders are reused for other
        // positions.
        if (currentSelect == position) {
            holder.root.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.common_round_drawable));
        } else {
            holder.root.setBackgroundColor(Color.TRANSPARENT);
        }
        // Selected values 0, 1 and 2 each pick one of three check images.
        if (mData.get(position).getSelected() == 0) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_uncheck);
        } else if (mData.get(position).getSelected() == 1) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_little_check);
        }else if (mData.get(position).getSelected() == 2) {
            holder.ivCheck.setImageResource(R.drawable.img_rectangle_checked);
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
                    if (onCommonItemClickListener != null) {
                        // getLayoutPosition gives the row's index in the latest layout, and that
                        // index is what the listener receives.
                        onCommonItemClickListener.setOnCommonItemClickListener(getLayoutPosition());
                    }
                }
            });
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onItemCheckListener != null) {
                        // The check image has its own listener, so a tap on it is reported here
                        // rather than through the root's click handler.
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
        // notifyDataSetChanged rebinds every row; for example, moving from 0 to 3 turns row 0
        // transparent and gives row 3 the rounded background.
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }

}
