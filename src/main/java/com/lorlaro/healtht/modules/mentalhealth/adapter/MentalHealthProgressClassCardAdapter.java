/*
 * Renders one card per class showing its name, its questionnaire upload rate and, if enabled, its
 * home-school upload rate, and forwards taps to a click listener. Row data comes from mData, which
 * the base adapter holds. The grade adapter creates one of these per grade row and passes on its
 * own hasHomeSchool flag and listener before handing over that grade's class list.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.banner.OnDoubleClickListener;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.PsyProcessHelper;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessClassBean;

public class MentalHealthProgressClassCardAdapter extends MyBaseAdapter<PsyProcessClassBean, MentalHealthProgressClassCardAdapter.Holder> {

    private final Context mContext;
    /**
     * Fixed for the adapter's life, so every card shows or hides the second rate line the same
     * way.
     */
    private final boolean hasHomeSchool;
    private MentalHealthProgressGradeAdapter.OnClassClickListener classClickListener;

    public MentalHealthProgressClassCardAdapter(Context context, boolean hasHomeSchool) {
        this.mContext = context;
        this.hasHomeSchool = hasHomeSchool;
    }

    public void setOnClassClickListener(MentalHealthProgressGradeAdapter.OnClassClickListener classClickListener) {
        this.classClickListener = classClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mental_health_progress_class, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsyProcessClassBean bean = mData.get(position);
        holder.tvClassName.setText(PsyProcessHelper.safeText(bean.getName()));
        // Each rate passes through safeRate before coloredTail receives the label and the rate
        // text as its two arguments.
        holder.tvWenjuanRate.setText(PsyProcessHelper.coloredTail("问卷调查：", PsyProcessHelper.safeRate(bean.getWenjuan_upload_rate())));
        if (hasHomeSchool) {
            holder.tvJiaxiaoRate.setVisibility(View.VISIBLE);
            holder.tvJiaxiaoRate.setText(PsyProcessHelper.coloredTail("家庭档案：", PsyProcessHelper.safeRate(bean.getJiaxiao_upload_rate())));
        } else {
            holder.tvJiaxiaoRate.setVisibility(View.GONE);
        }
        // A fresh listener is attached on each bind so that a recycled card reports the bean it
        // now shows. The listener field is read at tap time, and taps do nothing while it is null.
        holder.itemView.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (classClickListener != null) {
                    classClickListener.onClassClick(bean);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_wenjuan_rate)
        TextView tvWenjuanRate;
        @BindView(R.id.tv_jiaxiao_rate)
        TextView tvJiaxiaoRate;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
