/*
 * Lists selectable AI sport projects from MyBaseAdapter's mData, inflating
 * item_select_ai_sport_project for each row. Every bind sets the project name, loads the bean's
 * check icon rather than its plain icon, and colours the name.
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
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;

public class AiSportShowProjectAdapter extends MyBaseAdapter<ProjectInfoBean, AiSportShowProjectAdapter.Holder> {
    private Context mContext;


    public AiSportShowProjectAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_ai_sport_project, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProjectInfoBean bean = mData.get(position);
        holder.tv_name.setText(bean.getName());
        GlideApp.loadImage(bean.getCheck_icon(), holder.iv_pic);
        // The colour is reapplied on every bind, so each row, whether recycled or new, ends up
        // with the same #2A8CF8 name colour.
        holder.tv_name.setTextColor(Color.parseColor("#2A8CF8"));
    }


    /**
     * The fields are package-private because the matching _ViewBinding class in this package
     * assigns them directly, and ButterKnife.bind in the constructor runs that binding.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.iv_bg)
        ImageView iv_bg;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
