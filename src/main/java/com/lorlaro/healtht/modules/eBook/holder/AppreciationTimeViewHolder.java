/*
 * Binds a student's name, number and time spent from an AppreciationStudentTimeBean into one row.
 * The time cell switches between an unfinished label and a formatted duration, depending on state.
 */
package com.lorlaro.healtht.modules.eBook.holder;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentTimeBean;
import com.lorlaro.healtht.utils.CommonUtils;

public class AppreciationTimeViewHolder extends BaseViewHolder<AppreciationStudentTimeBean> {

    TextView tv_item_appreciation_stu_name = $(R.id.tv_item_appreciation_stu_name);
    TextView tv_item_appreciation_stu_no = $(R.id.tv_item_appreciation_stu_no);
    TextView tv_item_appreciation_stu_time = $(R.id.tv_item_appreciation_stu_time);

    public AppreciationTimeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }


    @Override
    public void setData(final AppreciationStudentTimeBean data) {
        super.setData(data);
        tv_item_appreciation_stu_name.setText(data.student_name);
        tv_item_appreciation_stu_no.setText(data.student_no);
        // A state of 0 shows the unfinished text in the text_afafaf colour. Any other state
        // converts use_time with Long.valueOf, formats it through CommonUtils.timers2Hms and uses
        // text_585858.
        if (data.state == 0) {
            tv_item_appreciation_stu_time.setText("未完成");
            tv_item_appreciation_stu_time.setTextColor(ContextCompat.getColor(getContext(), R.color.text_afafaf));
        } else {
            tv_item_appreciation_stu_time.setText(CommonUtils.timers2Hms(Long.valueOf(data.use_time)));
            tv_item_appreciation_stu_time.setTextColor(ContextCompat.getColor(getContext(), R.color.text_585858));
        }

    }
}
