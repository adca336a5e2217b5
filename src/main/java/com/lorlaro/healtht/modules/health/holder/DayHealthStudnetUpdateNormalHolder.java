/*
 * Binds one student's row in the update list. It alternates the background by position, shows the
 * name and student number, and lists each field value on its own line, coloured by that field's
 * status. With no fields the result reads "无" (none).
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.DayHealthStudentUpdateListBean;
import com.lorlaro.healtht.utils.StringUtils;

public class DayHealthStudnetUpdateNormalHolder extends BaseViewHolder<DayHealthStudentUpdateListBean> {

    LinearLayout ll_bg;
    TextView tv_name,tv_stu_no,tv_result;

    public DayHealthStudnetUpdateNormalHolder(ViewGroup parent, int type) {
        super(parent, type);
        ll_bg = $(R.id.ll_bg);
        tv_name = $(R.id.tv_name);
        tv_stu_no = $(R.id.tv_stu_no);
        tv_result = $(R.id.tv_result);
    }

    @Override
    public void setData(DayHealthStudentUpdateListBean data) {
        super.setData(data);

        // Even positions get white and odd positions a translucent tint, so the rows alternate.
        if (getAdapterPosition() % 2 == 0) {
            ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#90F0F3F6"));
        }

        // Empty names and numbers are set to "" explicitly, so a recycled row never keeps old
        // text.
        if (!StringUtils.isEmpty(data.getStudent_name())) {
            tv_name.setText(data.getStudent_name());
        } else {
            tv_name.setText("");
        }

        if (!StringUtils.isEmpty(data.getStudent_no())) {
            tv_stu_no.setText(data.getStudent_no());
        } else {
            tv_stu_no.setText("");
        }
        // A newline follows every value except the last, so the text has no trailing line break.
        if (data.getField_arr() != null && data.getField_arr().size() > 0) {
            StringBuilder sb = new StringBuilder();
            int size = data.getField_arr().size();
            int ii = 0;
            for (DayHealthStudentUpdateListBean.FieldArrBean fieldArrBean : data.getField_arr()) {
                if (ii == (size - 1)) {
                    sb.append(fieldArrBean.getValue());
                } else {
                    sb.append(fieldArrBean.getValue()).append("\n");
                }
                ii++;
            }

            SpannableString spannableString = new SpannableString(sb.toString());

            // 按每项状态给对应的行着色
            int length = 0;
            // Each span covers one value plus its newline, and length tracks where the next span
            // starts. For the values "ab" and "cde", the text "ab\ncde" gets spans 0–3 and 3–6.
            // The spans line up only because both loops walk the same list in the same order, and
            // String.valueOf yields the same text that append wrote.
            int lineIndex = 0;
            for (DayHealthStudentUpdateListBean.FieldArrBean fieldArrBean : data.getField_arr()) {
                int color;
                // Status 1 gives blue; any other status gives orange.
                if (StringUtils.parseInt(fieldArrBean.getStatus()) == 1) {
                    color = Color.parseColor("#3F80F6");
                } else {
                    color = Color.parseColor("#FF8000");
                }
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                int span_length = String.valueOf(fieldArrBean.getValue()).length();
                if (lineIndex != (size - 1)) {
                    span_length = span_length + 1;
                }

                spannableString.setSpan(span, length, length + span_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                length = length + span_length;
                lineIndex++;
            }

            tv_result.setText(spannableString);
        } else {
            tv_result.setText("无");
        }
    }

}
