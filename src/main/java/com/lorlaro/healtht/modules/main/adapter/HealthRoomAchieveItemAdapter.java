/*
 * Renders each sub-list entry of a task as one cell in the outer card's grid. The entry's name
 * chooses between a plain name-and-value layout and a score layout. onBindViewHolder switches the
 * visibility of rlCommon and llZhishu so only one shows, then fills the visible one. Holder saves
 * the score and level views' starting colours and background when the cell is created. A bind
 * falls back to these when an entry has no colour, so a recycled cell does not keep an earlier
 * entry's colour.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.CustomSpecialButton;
import com.lorlaro.healtht.modules.main.bean.GetHealthRoomAchieveBean;

public class HealthRoomAchieveItemAdapter extends MyBaseAdapter<GetHealthRoomAchieveBean.DataBean.TaskListBean.SubListBean, HealthRoomAchieveItemAdapter.Holder> {

    private Context mContext;

    public HealthRoomAchieveItemAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_room_achieve_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // The name tests run in this order using contains. So an entry whose name holds both
        // 报告送达家长 and 率 takes this first branch.
        if (mData.get(position).getName().contains("报告送达家长")) {
            holder.rlCommon.setVisibility(View.VISIBLE);
            holder.llZhishu.setVisibility(View.GONE);
            holder.tvPercentage.setVisibility(View.VISIBLE);
            holder.tvCommonName.setText(mData.get(position).getName());
            holder.tvCount.setText(mData.get(position).getVal());
            // Only this branch shows tvPercentage; a rate of "45" appears as (45%).
            holder.tvPercentage.setText("(" + mData.get(position).getRate() + "%)");
        } else if (mData.get(position).getName().contains("健康指数")) {
            holder.rlCommon.setVisibility(View.GONE);
            holder.llZhishu.setVisibility(View.VISIBLE);
            holder.tvScore.setText(mData.get(position).getVal());
            // The colour must be a string Color.parseColor accepts, such as "#RRGGBB"; anything
            // else throws IllegalArgumentException. When the colour is empty, the score and level
            // label get back the colours they had when the cell was created.
            if (!TextUtils.isEmpty(mData.get(position).getColor())) {
                holder.tvScore.setTextColor(Color.parseColor(mData.get(position).getColor()));
                holder.tvScore.setTextColor(Color.parseColor(mData.get(position).getColor()));
                // With a colour, the level label gets that colour as a solid background, with
                // white text.
                holder.tvRate.setBackgroundColor(Color.parseColor(mData.get(position).getColor()));
                holder.tvRate.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvScore.setTextColor(holder.scoreColors);
                holder.tvRate.setTextColor(holder.rateColors);
                // newDrawable gives each cell its own background instance built from the saved
                // state, rather than one drawable shared across cells.
                holder.tvRate.setBackground(holder.rateBackground == null ? null : holder.rateBackground.newDrawable());
            }
            holder.tvZhishuName.setText(mData.get(position).getName());
            holder.tvRate.setText(mData.get(position).getLevel_name());
        } else if (mData.get(position).getName().contains("率")) {
            holder.rlCommon.setVisibility(View.VISIBLE);
            holder.llZhishu.setVisibility(View.GONE);
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvCommonName.setText(mData.get(position).getName());
            holder.tvCount.setText(mData.get(position).getVal());
        } else {
            holder.rlCommon.setVisibility(View.VISIBLE);
            holder.llZhishu.setVisibility(View.GONE);
            holder.tvPercentage.setVisibility(View.GONE);
            holder.tvCommonName.setText(mData.get(position).getName());
            holder.tvCount.setText(mData.get(position).getVal());
        }

    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;
        @BindView(R.id.tv_common_name)
        TextView tvCommonName;
        @BindView(R.id.rl_common)
        RelativeLayout rlCommon;
        @BindView(R.id.tv_rate)
        CustomSpecialButton tvRate;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_zhishu_name)
        TextView tvZhishuName;
        @BindView(R.id.ll_zhishu)
        RelativeLayout llZhishu;
        /**
         * Colours and background of the score views as inflated. They are captured once, in the
         * constructor, and used to undo a colour applied by an earlier bind.
         */
        ColorStateList scoreColors;
        ColorStateList rateColors;
        Drawable.ConstantState rateBackground;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            scoreColors = tvScore.getTextColors();
            rateColors = tvRate.getTextColors();
            // A ConstantState lets each restore build a fresh drawable. It is null when the button
            // has no background, and then restoring clears the background.
            rateBackground = tvRate.getBackground() == null ? null : tvRate.getBackground().getConstantState();
        }
    }
}
