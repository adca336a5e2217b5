/*
 * Lists ProjectInfoBean entries as tappable tiles whose look depends on whether the entry's type
 * is in selectId. onBindViewHolder reads each row from mData and styles it by that membership. A
 * tap on a row toggles its type in selectId and redraws every row. getSelectId exposes the live
 * selection list to callers.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.lorlaro.healtht.common.glide.GlideApp;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAiSportProjectAdapter extends MyBaseAdapter<ProjectInfoBean, SelectAiSportProjectAdapter.Holder> {

    private Context mContext;
    /**
     * Types of the selected projects; membership, not position, decides selection, so rows with
     * the same type are selected together.
     */
    private List<String> selectId = new ArrayList<>();

    public SelectAiSportProjectAdapter(Context mContext, List<String> selectId) {
        this.mContext = mContext;
        // Copies the caller's list, so later changes to it do not change this adapter's selection.
        this.selectId.addAll(selectId);

    }

    @NonNull
    @Override
    public SelectAiSportProjectAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_ai_sport_project, parent, false);

        return new SelectAiSportProjectAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAiSportProjectAdapter.Holder holder, int position) {

        ProjectInfoBean bean = mData.get(position);
        holder.tv_name.setText(bean.getName());
        // Selected rows get the pressed background, the check icon and text color #2A8CF8; other
        // rows get the normal background, the uncheck icon and #606266.
        if (selectId.contains(bean.getType())){
            holder.iv_bg.setBackgroundResource(R.drawable.ic_select_probject_pressed);
            GlideApp.loadImage(bean.getCheck_icon(), holder.iv_pic);
            holder.tv_name.setTextColor(Color.parseColor("#2A8CF8"));

        }else {
            holder.iv_bg.setBackgroundResource(R.drawable.ic_select_probject_normal);
            GlideApp.loadImage(bean.getUncheck_icon(), holder.iv_pic);
            holder.tv_name.setTextColor(Color.parseColor("#606266"));
        }

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getLayoutPosition maps the tapped holder to its current row in mData.
                    String type = mData.get(getLayoutPosition()).getType();
                    if (selectId.contains(type)) {
                        selectId.remove(type);
                    } else {
                        selectId.add(type);
                    }
                    // A full refresh rebinds every row, because any row sharing this type changes
                    // its look too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public List<String> getSelectId() {
        return selectId;
    }

    /**
     * Stores the given list itself rather than a copy, so the caller and the adapter share it;
     * rows are not refreshed here.
     */
    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
    }
}
