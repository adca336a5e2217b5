/*
 * Lists grades, each with a rate summary and a horizontal strip of class cards built by a nested
 * class-card adapter. Every bind stamps the grade name onto that grade's class beans. It then
 * creates a new class adapter that carries this adapter's hasHomeSchool flag and click listener.
 * Class taps therefore reach the listener set here with a bean that carries its grade name.
 */
package com.lorlaro.healtht.modules.mentalhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.adapter.MyBaseAdapter;
import com.lorlaro.healtht.modules.mentalhealth.PsyProcessHelper;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessClassBean;
import com.lorlaro.healtht.modules.mentalhealth.bean.PsyProcessGradeBean;

import java.util.List;

public class MentalHealthProgressGradeAdapter extends MyBaseAdapter<PsyProcessGradeBean, MentalHealthProgressGradeAdapter.Holder> {

    private final Context mContext;
    private final boolean hasHomeSchool;
    private OnClassClickListener classClickListener;

    /**
     * Shared with the class-card adapter, which takes this type for its own listener.
     */
    public interface OnClassClickListener {
        void onClassClick(PsyProcessClassBean item);
    }

    public MentalHealthProgressGradeAdapter(Context context, boolean hasHomeSchool) {
        this.mContext = context;
        this.hasHomeSchool = hasHomeSchool;
    }

    public void setOnClassClickListener(OnClassClickListener classClickListener) {
        this.classClickListener = classClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mental_health_progress_grade, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PsyProcessGradeBean bean = mData.get(position);
        holder.tvGrade.setText(PsyProcessHelper.safeText(bean.getName()));
        if (hasHomeSchool) {
            // Grade rates are plain text joined into one line; for example, rates shown as A and B
            // give "问卷调查: A / 家庭档案: B".
            holder.tvGradeRate.setText("问卷调查: " + PsyProcessHelper.safeRate(bean.getWenjuan_upload_rate())
                    + " / 家庭档案: " + PsyProcessHelper.safeRate(bean.getJiaxiao_upload_rate()));
        } else {
            holder.tvGradeRate.setText("问卷调查: " + PsyProcessHelper.safeRate(bean.getWenjuan_upload_rate()));
        }

        List<PsyProcessClassBean> children = bean.getChild();
        if (children != null) {
            for (PsyProcessClassBean item : children) {
                // Mutates the shared beans on every bind; repeating this simply rewrites the same
                // name.
                item.setGrade_name(bean.getName());
            }
        }
        MentalHealthProgressClassCardAdapter adapter = new MentalHealthProgressClassCardAdapter(mContext, hasHomeSchool);
        // The listener is copied at bind time, so calling setOnClassClickListener later only
        // reaches rows bound afterwards.
        adapter.setOnClassClickListener(classClickListener);
        holder.recyclerClass.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Stops the inner list from passing its scroll events up to its parents as nested
        // scrolling.
        holder.recyclerClass.setNestedScrollingEnabled(false);
        holder.recyclerClass.setAdapter(adapter);
        // Data is set after the adapter is attached; children may still be null here, since the
        // earlier loop only guarded against it.
        adapter.setDataList(children);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_grade_rate)
        TextView tvGradeRate;
        @BindView(R.id.recycler_class)
        RecyclerView recyclerClass;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
