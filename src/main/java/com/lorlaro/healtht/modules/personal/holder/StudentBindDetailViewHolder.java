/*
 * Shows one grade as a header above a horizontal list of its bound classes. Each class in that
 * list is rendered by the adapter created here.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.adapter.StudentBindClassDetailAdapter;
import com.lorlaro.healtht.modules.personal.bean.StudentBindListBean;

public class StudentBindDetailViewHolder  extends BaseViewHolder<StudentBindListBean> {
    public StudentBindDetailViewHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView tv_item_bind_grade = $(R.id.tv_item_bind_grade);

    RecyclerView recyclerView = $(R.id.recyclerView);

    @Override
    public void setData(final StudentBindListBean bean) {
        super.setData(bean);

        tv_item_bind_grade.setText(bean.grade);

        // A new adapter and a horizontal, non-reversed layout manager are set on every bind. Items
        // are added only after the adapter is attached, so the nested list holds only this bean's
        // bindBeans.
        StudentBindClassDetailAdapter adapter = new StudentBindClassDetailAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recyclerView.setAdapter(adapter);
        adapter.addAll(bean.bindBeans);
    }
}
