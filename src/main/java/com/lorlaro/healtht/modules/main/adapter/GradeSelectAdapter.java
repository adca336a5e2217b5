/*
 * Shows a checkable list of room entries in a RecyclerView, where an entry's selected value of 0
 * means unchecked and any other value means checked. Selection is set in bulk from a
 * comma-separated id string through setSelectRooms, or toggled one entry at a time by tapping a
 * row. A tap also reports the new value and the entry id to the registered listener. Both paths
 * write into the entries of mData held by the base class and then redraw every row.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.interfaces.OnCommonItemClickListener;
import com.lorlaro.healtht.modules.main.bean.TaskInfoBean;

public class GradeSelectAdapter extends MyBaseAdapter<TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean, GradeSelectAdapter.Holder> {
    private Context mContext;
    private OnCommonItemClickListener onCommonItemClickListener;
    private String selectArea;

    public GradeSelectAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public GradeSelectAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_check_item, parent, false);
        return new GradeSelectAdapter.Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int i) {
        holder.tvName.setText(mData.get(i).getName());
        // Any nonzero selected value counts as checked, and the image's selected state is set to
        // match so it follows the entry.
        if (mData.get(i).getSelected() == 0) {
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
            holder.ivCheck.setSelected(false);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#0091FF"));
            holder.ivCheck.setSelected(true);
        }
    }


    /**
     * Does nothing, not even a redraw, when the string is null or empty. With "3,7", an entry with
     * id "7" gets 1 and one with id "5" gets 0; with "3", only an id equal to "3" gets 1. Ids are
     * compared as exact strings, so " 7" does not match "7".
     */
    public void setSelectRooms(String selectArea) {
        this.selectArea = selectArea;
        if (!TextUtils.isEmpty(selectArea)) {
            for (TaskInfoBean.DataBean.SchoolRoomListBean.ChildBean im : mData) {
                if (selectArea.contains(",")) {
                    String[] split = selectArea.split(",");
                    boolean mSelect = false;
                    for (String sl : split) {
                        if (sl.equals(im.getId())) {
                            im.setSelected(1);
                            mSelect = true;
                        }
                    }
                    if (!mSelect) {
                        im.setSelected(0);
                    }
                } else {
                    if (selectArea.equals(im.getId())) {
                        im.setSelected(1);
                    } else {
                        im.setSelected(0);
                    }
                }

            }
            notifyDataSetChanged();
        }

    }

    /**
     * The listener may stay null, and taps then only toggle and redraw.
     */
    public void setOnCommonItemClickListener(OnCommonItemClickListener onCommonItemClickListener) {
        this.onCommonItemClickListener = onCommonItemClickListener;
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
                    // Flips between 0 and 1; any value other than 0 becomes 0.
                    if (mData.get(getLayoutPosition()).getSelected() == 0) {
                        mData.get(getLayoutPosition()).setSelected(1);
                    } else {
                        mData.get(getLayoutPosition()).setSelected(0);
                    }

                    if (onCommonItemClickListener != null) {
                        onCommonItemClickListener.setOnCommonItemClickListener(mData.get(getLayoutPosition()).getSelected(), mData.get(getLayoutPosition()).getId());
                    }
                    // Refreshes the whole list rather than just the tapped row.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
