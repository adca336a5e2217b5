/*
 * Shows a single-choice list of class rooms: each row displays a room name. The row at
 * currentSelect is highlighted with a coloured name and a visible check icon. Tapping a row
 * reports its position, name and id to the registered OnItemClickListener. The adapter does not
 * move the highlight itself, so the caller must call setCurrentSelect, which redraws all rows.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ClassCodeBean;

import java.util.ArrayList;
import java.util.List;

public class ClassNameAdapter extends MyBaseAdapter<ClassCodeBean.DataBean.RoomInfoBean, ClassNameAdapter.Holder> {
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Index into mData of the highlighted row; it starts at the first row.
     */
    private int currentSelect=0;
    private List<ImageView> imageViewList;
    private List<TextView> textViewList;


    public ClassNameAdapter(Context context) {
        this.mContext = context;
        imageViewList = new ArrayList<>();
        textViewList = new ArrayList<>();
    }

    @Override
    public ClassNameAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_name, parent, false);
        return new ClassNameAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(ClassNameAdapter.Holder holder, int position) {

        if (!imageViewList.contains(holder.ivCheck)) imageViewList.add(holder.ivCheck);
        if (!textViewList.contains(holder.tvName)) textViewList.add(holder.tvName);

        holder.tvName.setText(mData.get(position).getName());

        // Both branches set the colour and the visibility, so a recycled holder never keeps a
        // stale highlight.
        if (position==currentSelect) {
            holder.tvName.setTextColor(Color.parseColor("#205FDE"));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvName.setTextColor(Color.parseColor("#ff666666"));
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.line)
        View line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when no listener is set. The item is read from mData at
                    // the holder's current layout position, so position, name and id all refer to
                    // the same room.
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getName(), mData.get(getLayoutPosition()).getId());
                    }


                }
            });
        }
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    /**
     * Any index is accepted, and one outside mData simply leaves no row highlighted.
     * notifyDataSetChanged rebinds every row, so the old and new highlights both update.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {


        public void setOnItemClickListener(int position, String className, String classId);
    }
}
