/*
 * Binds one grade row of an upload-progress list. It shows the grade name with either a head count
 * or an upload rate, then fills a horizontal nested list with the grade's classes. Tapping a class
 * posts an AiSportClassDetailEvent on the shared bus, so whichever subscriber is registered
 * handles the detail view.
 */
package com.lorlaro.healtht.modules.aisprot.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.event.AiSportClassDetailEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.modules.aisprot.adapter.AiSportProgressClassAdapter;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;

public class AiSportProgressHolder extends BaseViewHolder<HealthCkeckTaskProgressBean> {
    RecyclerView recyclerView;
    TextView tv_grade;
    TextView tv_grade_rate;

    int is_cross_year;

    public AiSportProgressHolder(ViewGroup parent, int layoutId,int is_cross_year) {
        super(parent, layoutId);
        recyclerView= $(R.id.recyclerView);
        tv_grade= $(R.id.tv_grade);
        tv_grade_rate= $(R.id.tv_grade_rate);
        this.is_cross_year = is_cross_year;
    }
    @Override
    public void setData(HealthCkeckTaskProgressBean data) {
        super.setData(data);
        tv_grade.setText(data.getName());
        // When is_cross_year is 1, the grade shows its uploaded count with the "人" (people)
        // suffix, e.g. "12人". Any other value shows the upload rate with "%".
        if (is_cross_year == 1) {
            tv_grade_rate.setText(data.getUpload_num()+"人");
        }else {
            tv_grade_rate.setText(data.getUpload_rate()+"%");
        }

        // A new adapter and layout manager are created on every bind, so a recycled holder never
        // keeps the previous grade's classes. is_cross_year is passed on to the class adapter as
        // well.
        final AiSportProgressClassAdapter adapter = new AiSportProgressClassAdapter(getContext(),is_cross_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL , false));
        recyclerView.setAdapter(adapter);
        adapter.addAll(data.getChild());

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is of the class bean type the adapter was filled with.
                BusProvider.getBusInstance().post(new AiSportClassDetailEvent(adapter.getItem(position)));
            }
        });
    }
}
