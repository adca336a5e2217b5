/*
 * Fills one row of a teacher's health-upload list with a student's name, account type, account and
 * upload status. The row background alternates by position, and a type value picks the text colour
 * for the name and the status.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.bean.TeacherHealthUploadBean;

public class HealthUploadViewHolder  extends BaseViewHolder<TeacherHealthUploadBean> {
    public HealthUploadViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    View v_bg = $(R.id.v_bg);
    TextView tv_student_name = $(R.id.tv_student_name);
    TextView tv_student_type = $(R.id.tv_student_type);
    TextView tv_student_no = $(R.id.tv_student_no);
    TextView tv_no_upload = $(R.id.tv_no_upload);

    @Override
    public void setData(TeacherHealthUploadBean bean) {
        super.setData(bean);

        // Even adapter positions get a white background and odd ones a semi-transparent grey. The
        // colour is set on every bind because the row may be recycled, so position 0 is white and
        // position 1 is grey.
        if(getAdapterPosition()%2==0){
            v_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        }else{
            v_bg.setBackgroundColor(Color.parseColor("#60F0F3F6"));
        }

        tv_student_name.setText(bean.getName());

        tv_student_type.setText(bean.getAccount_type());
        tv_student_no.setText(bean.getAccount());
        tv_no_upload.setText(bean.getShangbao_type());
        // A type of 1 shows the name and status in dark grey, and any other type shows both in
        // red. Both views are recoloured here so that a recycled row does not keep its old colour.
        if(bean.getType()==1){
            tv_student_name.setTextColor(Color.parseColor("#333333"));
            tv_no_upload.setTextColor(Color.parseColor("#333333"));

        }else{
            tv_student_name.setTextColor(Color.parseColor("#FF7B7B"));
            tv_no_upload.setTextColor(Color.parseColor("#FF7B7B"));

        }

    }
}
