/*
 * Binds a student who has not finished homework. Name and student number are shown, and a tap on
 * the tip view posts a TipStudentFinishHomeworkEevnt carrying this row's bean to the shared event
 * bus. What happens next is left to the bus subscribers.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.TipStudentFinishHomeworkEevnt;
import com.lorlaro.healtht.modules.main.bean.MissHomeworkStudentBean;

public class HomeworkMissViewHolder extends BaseViewHolder<MissHomeworkStudentBean> {

    TextView tv_item_homework_miss_name;
    TextView tv_item_homework_miss_account;
    TextView tv_item_homework_tip;

    public HomeworkMissViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_item_homework_miss_name = $(R.id.tv_item_homework_miss_name);
        tv_item_homework_miss_account = $(R.id.tv_item_homework_miss_account);
        tv_item_homework_tip = $(R.id.tv_item_homework_tip);
    }

    @Override
    public void setData(final MissHomeworkStudentBean data) {
        super.setData(data);
        tv_item_homework_miss_name.setText(data.name);
        tv_item_homework_miss_account.setText(data.student_no);
        // The listener is replaced on every bind, so after recycling a tap posts the bean of the
        // row now shown, not one from an earlier binding.
        tv_item_homework_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new TipStudentFinishHomeworkEevnt(data));
            }
        });

    }
}
