package com.lorlaro.healtht.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.WrongAnswerStudentBean;

/**
 * Binds one row in a list of students who answered wrongly, showing the student's name and student
 * number from the bean.
 */
public class WrongAnswerStudentsHolder extends BaseViewHolder<WrongAnswerStudentBean>{
    TextView  tv_item_wrong_student_name;
    TextView  tv_item_wrong_student_account;

    public WrongAnswerStudentsHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        // Both text views are looked up once and reused each time the recycled row is bound.
        tv_item_wrong_student_name = (TextView) $(R.id.tv_item_wrong_student_name);
        tv_item_wrong_student_account = (TextView) $(R.id.tv_item_wrong_student_account);
    }
    @Override
    public void setData(WrongAnswerStudentBean data) {
        super.setData(data);
        tv_item_wrong_student_name.setText(data.name);
        tv_item_wrong_student_account.setText(data.student_no);
    }
}
