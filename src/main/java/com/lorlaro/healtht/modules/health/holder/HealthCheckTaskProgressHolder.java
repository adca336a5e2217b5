/*
 * Binds one grade's row in an upload-progress list: the grade name, its upload figure, and a
 * horizontal strip of per-class items that posts a navigation event when one is tapped. Each bind
 * builds a fresh class adapter from the bean's list, so no class items carry over from an earlier
 * row when the holder is recycled.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.health.adapter.HealthCheckProgressClassAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;
import com.lorlaro.healtht.modules.health.event.GotoClassDetailEvent;

public class HealthCheckTaskProgressHolder extends BaseViewHolder<HealthCkeckTaskProgressBean> {

    RecyclerView recyclerView;
    TextView tv_grade;
    TextView tv_grade_rate;

    int is_cross_year;//1: show upload count instead of upload rate

    /**
     * The is_cross_year flag is fixed for this holder's life and is handed to every class adapter
     * it creates, so the grade row and its class items use the same display mode.
     */
    public HealthCheckTaskProgressHolder(ViewGroup parent, int layoutResId, int is_cross_year) {
        super(parent, layoutResId);
        recyclerView = $(R.id.recyclerView);
        tv_grade = $(R.id.tv_grade);
        tv_grade_rate = $(R.id.tv_grade_rate);
        this.is_cross_year = is_cross_year;
    }

    @Override
    public void setData(HealthCkeckTaskProgressBean data) {
        super.setData(data);
        tv_grade.setText(data.getName());
        // Cross-year mode shows the upload count with the 人 (people) suffix, for example 12
        // becomes "12人". Any other value shows the rate with a percent sign, for example 85
        // becomes "85%".
        if (is_cross_year == 1) {
            tv_grade_rate.setText(data.getUpload_num() + "人");
        }else {
            tv_grade_rate.setText(data.getUpload_rate() + "%");
        }

        // The layout manager and adapter are replaced on every bind rather than reused, so the
        // strip only ever holds the items from the current bean.
        HealthCheckProgressClassAdapter adapter = new HealthCheckProgressClassAdapter(getContext(), is_cross_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        adapter.addAll(data.getList());

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts both the grade bean and the tapped class item, looked up by position in
                // this bind's adapter, so the receiver gets the context of the grade and the
                // class.
                BusProvider.getBusInstance().post(new GotoClassDetailEvent(data, adapter.getItem(position)));
            }
        });
    }
}
