/*
 * Shows a student's name and number with a tip cell whose text, colour and click behaviour depend
 * on appreciation_state. In state 0 a click posts a TipStudentFinishAppreciationEevnt carrying the
 * row's bean to the bus from BusProvider, so the reminder is handled by that bus's subscribers
 * rather than by the holder. States 1 and 2 are plain labels with no click action.
 */
package com.lorlaro.healtht.modules.eBook.holder;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.TipStudentFinishAppreciationEevnt;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentBean;

public class AppreicationStudentViewHolder extends BaseViewHolder<AppreciationStudentBean> {

    TextView tv_item_homework_miss_name = $(R.id.tv_item_homework_miss_name);
    TextView tv_item_homework_miss_account = $(R.id.tv_item_homework_miss_account);
    TextView tv_item_homework_tip = $(R.id.tv_item_homework_tip);


    public AppreicationStudentViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }


    @Override
    public void setData(final AppreciationStudentBean data) {
        super.setData(data);
        tv_item_homework_miss_name.setText(data.name);
        tv_item_homework_miss_account.setText(data.student_no);
        // The text reads "click to remind student" for 0, "completed on time" for 1 and "completed
        // late" for 2.
        switch (data.appreciation_state) {
            case 0:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.atten_color));
                tv_item_homework_tip.setText("点击提醒学生");
                tv_item_homework_tip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // data is final, so the anonymous listener captures the bean bound by this
                        // call; binding the row again installs a new listener holding the new
                        // bean.
                        BusProvider.getBusInstance().post(new TipStudentFinishAppreciationEevnt(data));
                    }
                });
                break;
            case 1:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                tv_item_homework_tip.setText("按时完成");
                // Clearing the listener keeps a recycled row from keeping the reminder click set
                // up for an earlier state 0 student.
                tv_item_homework_tip.setOnClickListener(null);
                break;
            case 2:
                tv_item_homework_tip.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_deep));
                tv_item_homework_tip.setText("超时完成");
                tv_item_homework_tip.setOnClickListener(null);
                break;
        }

    }
}
