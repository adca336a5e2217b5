/*
 * Binds one student row of the standard-report dialog list, with alternating backgrounds, the
 * student's name and a second text taken from getSex().
 */
package com.lorlaro.healtht.modules.aisprot.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.db.bean.AiSportStudentBean;

public class DialogStandardReportStudentHolder extends BaseViewHolder<AiSportStudentBean> {

    LinearLayout ll_bg;
    TextView tv_student_name;
    TextView tv_student_no;
    public DialogStandardReportStudentHolder(ViewGroup parent, int layerId) {
        super(parent, layerId);
        ll_bg = $(R.id.ll_bg);
        tv_student_name = $(R.id.tv_student_name);
        tv_student_no = $(R.id.tv_student_no);
    }

    @Override
    public void setData(AiSportStudentBean data) {
        super.setData(data);

        // Even positions are white. Odd positions use the same light grey at alpha 0x80, so the
        // colour underneath shows through at half strength.
        if (getAdapterPosition()%2 == 0){
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else {
            ll_bg.setBackgroundColor(Color.parseColor("#80F0F3F6"));
        }
        // A null name is shown as an empty string, so the row never shows leftover text from a
        // recycled holder.
        tv_student_name.setText(data.getName() == null ? "" : data.getName());
        tv_student_no.setText(data.getSex());

    }
}
