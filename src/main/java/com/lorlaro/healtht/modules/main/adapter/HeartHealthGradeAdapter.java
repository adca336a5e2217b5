/*
 * Shows one row per grade bean, each a single TextView holding the grade's name. Rows come from
 * item_heart_health_grade, and each Holder gets its tv field through ButterKnife when it is
 * created.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.YinzifenleiListBean;
import com.lorlaro.healtht.modules.physicaltest.adpter.BaseAdapter;

/**
 * 心脏健康-班级
 */
public class HeartHealthGradeAdapter extends BaseAdapter<YinzifenleiListBean.GradeListBean, HeartHealthGradeAdapter.Holder> {


    private Context mContext;


    public HeartHealthGradeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public HeartHealthGradeAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_grade, parent, false);
        return new HeartHealthGradeAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(final HeartHealthGradeAdapter.Holder holder, final int position) {
        //班级名称
        holder.tv.setText(mData.get(position).getName());
    }

    //-------------------------------- holder ------------------------------------------

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        public Holder(View itemView) {
            super(itemView);
            // After this call tv is set, so onBindViewHolder can set its text without a null
            // check.
            ButterKnife.bind(this, itemView);
        }
    }
}
