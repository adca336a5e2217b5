/*
 * Shows one grade as a header with its classes in a grid below it. A grid adapter is built for the
 * grade and then filled with that grade's class list.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.adapter.GradeGridAdapter;
import com.lorlaro.healtht.modules.personal.bean.MyGradeBean;

public class MyGradeViewHolder  extends BaseViewHolder<MyGradeBean> {
    public MyGradeViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView grade_tv =$(R.id.tv_grade);
    MyGridView grid_view =$(R.id.grid_view);

    @Override
    public void setData(MyGradeBean bean) {
        super.setData(bean);

        grade_tv.setText(bean.grade);
        // A new adapter, given the grade, is made on every bind. It is attached to the grid before
        // the classes are added, so the grid shows the current bean's classes.
        GradeGridAdapter gradeGridAdapter=new GradeGridAdapter(getContext(),bean.grade);

        grid_view.setAdapter(gradeGridAdapter);
        gradeGridAdapter.addAll(bean.classList);

    }
}
