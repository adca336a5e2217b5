/*
 * Fills one student row with only the name and sex text, on alternating backgrounds; it uses
 * StudentHealthExponentBean but leaves its score out.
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
public class StudentJianchuHealthExponentViewHolder extends BaseViewHolder<StudentHealthExponentBean> {

    LinearLayout ll_bg;
    TextView tv_student_name;
    TextView tv_student_no;

    /**
     * Views are looked up once here, after the super constructor has run.
     */
    public StudentJianchuHealthExponentViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        ll_bg =  $(R.id.ll_bg);
        tv_student_name =  $(R.id.tv_student_name);
        tv_student_no =  $(R.id.tv_student_no);
    }

    @Override
    public void setData(StudentHealthExponentBean data) {
        super.setData(data);
        // Even positions are white and odd ones the translucent #80F0F3F6.
        if(getAdapterPosition()%2==0){
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }else{
            ll_bg.setBackgroundColor(Color.parseColor("#80F0F3F6"));
        }

        // A null name becomes an empty string; tv_student_no shows CommonUtils.getSex of data.sex.
        tv_student_name.setText(data.student_name==null ?"" : data.student_name);
        tv_student_no.setText(CommonUtils.getSex(data.sex));
    }

}
