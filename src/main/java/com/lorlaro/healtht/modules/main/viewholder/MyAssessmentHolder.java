/*
 * Fills an assessment row with its name and time, and a "风险：N项" line whose number is shown in red.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.AssessmentListBean;
import com.lorlaro.healtht.utils.StringUtils;

public class MyAssessmentHolder extends BaseViewHolder<AssessmentListBean> {
    TextView text_name, text_time,text_fengxian;

    public MyAssessmentHolder(ViewGroup parent, int res) {
        super(parent, res);
        text_name = $(R.id.tv_name);
        text_time = $(R.id.tv_time);
        text_fengxian = $(R.id.tv_fengxian);
    }

    @Override
    public void setData(AssessmentListBean data) {
        super.setData(data);
        text_name.setText(data.getName());
        text_time.setText(data.getTime());
        // A null count is written back into the bean as "0" so the span below can take its length.
        // This changes the data object itself, not just the display.
        if (data.disease_num == null) {
            data.disease_num = "0";
        }
        SpannableString spannableString = new SpannableString("风险：" + StringUtils.parseInt(data.disease_num) + "项");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF6A6A"));
        // The span starts at index 3, just after the three characters of "风险：", and runs for the
        // length of disease_num. For example, "12" gives "风险：12项", with red on indexes 3 and 4.
        spannableString.setSpan(redSpan, 3, 3 + data.disease_num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_fengxian.setText(spannableString);
    }
}
