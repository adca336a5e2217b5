/*
 * Binds one entry in the archive list, showing its creation time, study year and record name
 * beside a dot marker. The constructor looks up the views once, and setData copies the three bean
 * fields into them on every bind.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.StudentWenjuanHomeBean;
import com.lorlaro.healtht.modules.main.widget.CircleView;

/**
 * 功能描述：档案列表item ViewHolder
 */


public class FamilyArchivesViewHolder extends BaseViewHolder<StudentWenjuanHomeBean> {

    TextView     tv_date;
    TextView     tv_study_year;
    RelativeLayout rl_date;
    TextView     tv_title;
    CircleView   dot_view;


    public FamilyArchivesViewHolder(ViewGroup parent, int id) {
        super(parent, id);
        dot_view =$(R.id.dot_view);
        rl_date =$(R.id.rl_date);
        tv_date =$(R.id.tv_date);
        tv_study_year =$(R.id.tv_study_year);
        tv_title =$(R.id.tv_title);

    }

    @Override
    public void setData(StudentWenjuanHomeBean data) {
        super.setData(data);

        // The dot gets the same fixed grey on every bind. rl_date is looked up in the constructor,
        // but setData leaves it untouched.
        dot_view.setColor(Color.parseColor("#C2C2CE"));

        tv_date.setText(data.create_time);
        tv_study_year.setText(data.study_year);
        tv_title.setText(data.record_name);

    }

}
