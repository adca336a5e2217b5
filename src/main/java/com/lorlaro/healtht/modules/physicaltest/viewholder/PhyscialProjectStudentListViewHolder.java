/*
 * Binds a StudentHealthExponentBean as a student row that shows the name and a sex label, with
 * backgrounds that alternate by position.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.utils.StringUtils;

public class PhyscialProjectStudentListViewHolder extends BaseViewHolder<StudentHealthExponentBean> {

    LinearLayout ll_bg;
    TextView tv_student_name;
    TextView tv_student_no;

    public PhyscialProjectStudentListViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        ll_bg = (LinearLayout) $(R.id.ll_bg);
        tv_student_name = (TextView) $(R.id.tv_student_name);
        tv_student_no = (TextView) $(R.id.tv_student_no);
    }


    @Override
    public void setData(StudentHealthExponentBean data) {
        super.setData(data);
        // Even positions get white and odd ones a translucent grey with alpha 0x80; for example,
        // position 3 is grey.
        if (getAdapterPosition() % 2 == 0) {
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#80F0F3F6"));
        }
        // A null name is replaced with an empty string before it is shown.
        tv_student_name.setText(data.student_name == null ? "" : data.student_name);
        // Only a sex value that parses to 1 shows "男"; any other parsed value shows "女".
        if(1 == StringUtils.parseInt(data.sex)){
            tv_student_no.setText("男");
        }else{
            tv_student_no.setText("女");
        }
    }
}
