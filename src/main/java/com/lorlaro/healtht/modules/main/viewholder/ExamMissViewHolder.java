/*
 * Binds one student who missed an exam to a list row. It shows the class, made by joining the
 * year_grade and classname strings with no separator, then the student name and student number.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.MissExamStudentBean;

public class ExamMissViewHolder extends BaseViewHolder<MissExamStudentBean> {

    TextView tv_item_exam_miss_class = $(R.id.tv_item_exam_miss_class);
    TextView tv_item_exam_miss_name = $(R.id.tv_item_exam_miss_name);
    TextView tv_item_exam_miss_account = $(R.id.tv_item_exam_miss_account);

    public ExamMissViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(MissExamStudentBean data) {
        super.setData(data);
        tv_item_exam_miss_class.setText(data.year_grade + data.classname);
        tv_item_exam_miss_name.setText(data.name);
        tv_item_exam_miss_account.setText(data.student_no);

    }
}
