/*
 * Shows AI sport projects as cards inflated from item_ai_sport_project_2, one ProjectInfoBean per
 * row read from MyBaseAdapter's mData list. Each bind paints the colour block, name and icon,
 * picks a device label from the bean's use value, shows or hides the time-limit views according to
 * limit_ts, and fills in the target number and unit. ButterKnife fills the Holder's fields when
 * the holder is constructed.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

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
import com.lorlaro.healtht.common.glide.GlideApp;
import com.lorlaro.healtht.common.views.RoundAngleRelativeLayout;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;

public class AiSportShowProject2Adapter extends MyBaseAdapter<ProjectInfoBean, AiSportShowProject2Adapter.Holder> {
    private Context mContext;


    public AiSportShowProject2Adapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ai_sport_project_2, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProjectInfoBean bean = mData.get(position);
        // Color.parseColor throws IllegalArgumentException when a colour string cannot be parsed,
        // so getColor must return a valid colour string for every row.
        holder.iv_bg2.setBackgroundColor(Color.parseColor(bean.getColor()));
        holder.tv_name.setText(bean.getName());
        GlideApp.loadImage(bean.getIcon(), holder.iv_pic);
        // The combined check must come first, because a use value holding both tags would
        // otherwise match the iot_ai branch alone. Anything without iot_ai, including a value with
        // neither tag, gets the hardware label.
        if (bean.getUse().contains("iot_hard") && bean.getUse().contains("iot_ai")) {
            holder.tv_device.setText("[智能硬件 | AI测评]");
        } else if (bean.getUse().contains("iot_ai")) {
            holder.tv_device.setText("[AI测评]");
        } else {
            holder.tv_device.setText("[智能硬件]");
        }
        if (bean.getLimit_ts() > 0) {
            holder.tv_info1.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_info2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_info1.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_info2.setVisibility(View.GONE);
        }
        // The minute text is set whether or not the limit views are visible, so a recycled hidden
        // row still holds this bean's value.
        holder.tv_time.setText(bean.getLimit_ts() / 60 + "");
        holder.et_num.setText(bean.getTarget_num());
        holder.tv_info3.setText(bean.getUnit());

    }


    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_bg)
        RoundAngleRelativeLayout rl_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_bg2)
        ImageView iv_bg2;
        @BindView(R.id.tv_device)
        TextView tv_device;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.et_num)
        TextView et_num;

        @BindView(R.id.tv_info1)
        TextView tv_info1;
        @BindView(R.id.tv_info2)
        TextView tv_info2;
        @BindView(R.id.tv_info3)
        TextView tv_info3;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
