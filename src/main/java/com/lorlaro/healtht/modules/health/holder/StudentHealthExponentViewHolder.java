/*
 * Fills one health score row with the student's name, score and sex text on alternating
 * backgrounds.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.StudentHealthExponentBean;
import com.lorlaro.healtht.utils.CommonUtils;

/**
 * 健康积分viewHolder
 */
public class StudentHealthExponentViewHolder extends BaseViewHolder<StudentHealthExponentBean> {

    LinearLayout ll_bg;
    TextView tv_student_name;
    TextView tv_student_num;
    TextView tv_student_no;

    /**
     * Views are looked up once here, after the super constructor has run.
     */
    public StudentHealthExponentViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        ll_bg =  $(R.id.ll_bg);
        tv_student_name =  $(R.id.tv_student_name);
        tv_student_num =  $(R.id.tv_student_num);
        tv_student_no =  $(R.id.tv_student_no);
    }

    @Override
    public void setData(StudentHealthExponentBean data) {
        super.setData(data);
        // Even adapter positions are white and odd ones #F8F8F8, giving striped rows.
        if(getAdapterPosition()%2==0){
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            ll_bg.setBackgroundColor(Color.parseColor("#F8F8F8"));
        }

        // A null name or health_score becomes an empty string; tv_student_no shows the text
        // CommonUtils.getSex returns for data.sex.
        tv_student_name.setText(data.student_name==null ?"" : data.student_name);
        tv_student_num.setText(data.health_score != null ? data.health_score : "");
        tv_student_no.setText(CommonUtils.getSex(data.sex));
    }

}
