/*
 * Binds one student in a check list. It shows an alternating background, a 1-based number and the
 * name, plus a status built from the count of unchecked projects.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthCheckStudentBean;
import com.lorlaro.healtht.utils.StringUtils;

// 学生 检查 列表
public class HealthCheckStudentHolder extends BaseViewHolder<HealthCheckStudentBean> {

    View view_bg;
    TextView tv_index, tv_status, tv_name;

    public HealthCheckStudentHolder(ViewGroup parent, int type) {
        super(parent, type);
        view_bg = $(R.id.view_bg);
        tv_index = $(R.id.tv_index);
        tv_status = $(R.id.tv_status);
        tv_name = $(R.id.tv_name);

    }

    @Override
    public void setData(HealthCheckStudentBean data) {
        super.setData(data);

        //处理样式
        if (getAdapterPosition() % 2 == 0) {
            // Even positions get white and odd positions a light grey, so the rows alternate.
            view_bg.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            view_bg.setBackgroundColor(Color.parseColor("#F6F8FA"));
        }
        // The index is one more than the adapter position, so position 0 shows "1".
        tv_index.setText(String.valueOf((getAdapterPosition() + 1)));
        int num = StringUtils.parseInt(data.getUn_project_num());
        // A count of zero shows "完成" (done) in dark grey. Any other count, such as 3, shows
        // "漏检（3项）" (3 items missed) in orange.
        if (num == 0) {
            tv_status.setText("完成");
            tv_status.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_status.setText("漏检（" + num + "项）");
            tv_status.setTextColor(Color.parseColor("#F6A532"));
        }
        tv_name.setText(data.getName());

    }

}
