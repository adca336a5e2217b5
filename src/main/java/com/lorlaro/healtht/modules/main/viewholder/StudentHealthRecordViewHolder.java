/*
 * Binds one row of a student health-record table: the student's name and archive count on a
 * zebra-striped background. The count is grey when it is zero and blue otherwise.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthRecordResponse;

public class StudentHealthRecordViewHolder extends BaseViewHolder<GetStudentHealthRecordResponse.DataBean.ListBean> {

    TextView tv_item_health_record_name = $(R.id.tv_item_health_record_name);
    TextView tv_item_health_record_score = $(R.id.tv_item_health_record_score);
    LinearLayout ll_bg = $(R.id.ll_bg);

    public StudentHealthRecordViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    @Override
    public void setData(GetStudentHealthRecordResponse.DataBean.ListBean data) {
        super.setData(data);

        // Odd adapter positions get a translucent tint (alpha 0x65 over the base color), and even
        // ones get solid white. Because the stripe is chosen per bind, it stays correct when a
        // holder is recycled to another position.
        if (getAdapterPosition() % 2 == 1) {
            ll_bg.setBackgroundColor(Color.parseColor("#65F0F3F6"));
        } else {
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        tv_item_health_record_name.setText(data.student_name);
        if (data.archives_num == 0) {
            tv_item_health_record_score.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_item_health_record_score.setTextColor(Color.parseColor("#4486EB"));
        }
        // The count is converted with String.valueOf, since setText with a bare int would be taken
        // as a string resource id.
        tv_item_health_record_score.setText(String.valueOf(data.archives_num));
    }
}
