/*
 * Shows one doctor advice entry with its creation time, name and content. A top view is hidden
 * only on the first adapter position and shown on all the rest.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.vo.StudentAdviceResponse;

public class StudentAdviceHolder extends BaseViewHolder<StudentAdviceResponse.DataBean.InfoBean> {
    private TextView tv_create_time, tv_content, tv_doctor_name;
    private View viewTop;

    public StudentAdviceHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_create_time = $(R.id.tv_create_time);
        tv_content = $(R.id.tv_content);
        tv_doctor_name = $(R.id.tv_doctor_name);
        viewTop = $(R.id.view_top);
    }

    @Override
    public void setData(StudentAdviceResponse.DataBean.InfoBean data) {
        super.setData(data);

        // The position is read at bind time, and both branches set the view because recycled rows
        // carry over their last visibility.
        boolean isFristItem = (getAdapterPosition() == 0);

        if (isFristItem) {
            viewTop.setVisibility(View.GONE);
        } else {
            viewTop.setVisibility(View.VISIBLE);
        }

        tv_create_time.setText(data.getCreate_time());
        tv_doctor_name.setText(data.getName());
        tv_content.setText(data.getContent());
    }
}
