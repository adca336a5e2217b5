/*
 * Fills one row of a class student list with the student's name and two numbers taken from the
 * nested studentInfo type.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.vo.ClassStudentResponse;

public class ClassStudentViewHolder  extends BaseViewHolder<ClassStudentResponse.classStudent.studentInfo> {
    public ClassStudentViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView tv_student_name =$(R.id.tv_student_name);
    TextView tv_student_num =$(R.id.tv_student_num);
    TextView tv_student_no =$(R.id.tv_student_no);

    @Override
    public void setData(ClassStudentResponse.classStudent.studentInfo info) {
        super.setData(info);
        tv_student_name.setText(info.name);
        // student_no is shown in tv_student_num and system_no in tv_student_no, so the view names
        // do not match the fields they hold.
        tv_student_num.setText(info.student_no);
        tv_student_no.setText(info.system_no);
    }

}
