/*
 * Binds one student row: the name, a sex label, and a background striped by adapter position.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthStudentViewHolder extends BaseViewHolder<StudentHealthExponentBean> {

    LinearLayout ll_bg= $(R.id.ll_bg);
    TextView tv_student_name= $(R.id.tv_student_name);
    TextView tv_student_no= $(R.id.tv_student_no);

    public HealthStudentViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
    @Override
    public void setData(StudentHealthExponentBean data) {
        super.setData(data);

        // Position 0 is white and position 1 gets #80F0F3F6, whose alpha 0x80 is about half
        // opacity; both branches set a colour so recycled rows are repainted.
        if(getAdapterPosition()%2==0){
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            ll_bg.setBackgroundColor(Color.parseColor("#80F0F3F6"));
        }

        // A null name displays as empty text.
        tv_student_name.setText(data.student_name==null?"":data.student_name);

        // Only a parsed value of exactly 1 shows "男"; every other result of parseInt shows "女".
        if(1==StringUtils.parseInt(data.sex)){
            tv_student_no.setText("男");
        }else{
            tv_student_no.setText("女");
        }


    }


}
