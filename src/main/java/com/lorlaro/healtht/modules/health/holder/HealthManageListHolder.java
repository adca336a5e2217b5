/*
 * Binds one health management task row: the task name, the grade/room list joined into one line, a
 * status label, and a coloured status with an optional progress area. The state string is parsed
 * with StringUtils.parseInt and switched on to choose which views show.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.utils.StringUtils;

public class HealthManageListHolder extends BaseViewHolder<HealthManageListBean> {

    TextView tv_task_name=$(R.id.tv_task_name);
    TextView tv_task_time=$(R.id.tv_task_time);
    TextView tv_task_grade=$(R.id.tv_task_grade);
    TextView tv_task_status=$(R.id.tv_task_status);
    View view_line=$(R.id.view_line);
    LinearLayout ll_progress=$(R.id.ll_progress);
    TextView tv_progress=$(R.id.tv_progress);
    TextView tv_tag_time=$(R.id.tv_tag_time);
    ImageView iv_bg=$(R.id.iv_bg);

    public HealthManageListHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(HealthManageListBean data) {
        super.setData(data);

        tv_task_name.setText(data.getName());

        // Cleared first so that a row whose grade_room is null or empty shows nothing instead of
        // the previous task's grades.
        tv_task_grade.setText("");
        if(data.getGrade_room()!=null&&data.getGrade_room().size()>0)
        {
            StringBuilder sb=new StringBuilder();
            int size=data.getGrade_room().size();
            // Puts "、" between items and nothing after the last one, so ["A","B","C"] becomes
            // "A、B、C".
            for(int i=0;i<size;i++)
            {
                if(i==size-1)
                {
                    sb.append(data.getGrade_room().get(i));
                }else{
                    sb.append(data.getGrade_room().get(i));
                    sb.append("、");
                }
            }
            tv_task_grade.setText(sb.toString());
        }

        tv_task_status.setText(data.getState_str());

        // Only 0, 1 and 2 are handled. Any other parsed value leaves colour and visibility as the
        // previous bind set them, while the status text above is still updated.
        switch (StringUtils.parseInt(data.getState()))
        {
            // State 1 shows the progress link labelled "查看当前进度", the iv_bg image, and the start
            // time alone.
            case 1:
                tv_task_status.setTextColor(Color.parseColor("#408CFF"));
                view_line.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.VISIBLE);
                tv_task_time.setVisibility(View.VISIBLE);
                tv_tag_time.setVisibility(View.VISIBLE);
                tv_progress.setText("查看当前进度");
                tv_task_time.setText(data.getStart_time());
                break;
            // State 2 hides iv_bg, labels the link "查看筛查结果", and shows the full range joined by
            // "至".
            case 2:
                tv_task_status.setTextColor(Color.parseColor("#0BCAB5"));
                view_line.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.VISIBLE);
                iv_bg.setVisibility(View.GONE);
                tv_task_time.setVisibility(View.VISIBLE);
                tv_tag_time.setVisibility(View.VISIBLE);
                tv_progress.setText("查看筛查结果");
                tv_task_time.setText(data.getStart_time()+"至"+data.getEnd_time());
                break;

            // State 0 hides the divider, the progress link, the image and both time views, so only
            // the name, grades and status remain.
            case 0:
                tv_task_status.setTextColor(Color.parseColor("#333333"));
                view_line.setVisibility(View.GONE);
                ll_progress.setVisibility(View.GONE);
                iv_bg.setVisibility(View.GONE);
                tv_task_time.setVisibility(View.GONE);
                tv_tag_time.setVisibility(View.GONE);

                break;
        }
    }

}
