/*
 * Builds one row per ProjectInfoBean in a student training report, showing the icon, the name, a
 * target line, the trained count with its unit and the reach rate. The bean's train_num and
 * train_video decide whether the row shows a not-finished mark or a play button. Tapping the play
 * button opens VideoActivity with the video address.
 */
package com.lorlaro.healtht.modules.aisprot.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.glide.GlideApp;
import com.lorlaro.healtht.db.bean.ProjectInfoBean;
import com.lorlaro.healtht.modules.main.widget.VideoActivity;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class AiSportStudentTrainReportAdapter extends BaseQuickAdapter<ProjectInfoBean, BaseViewHolder> {

    public AiSportStudentTrainReportAdapter(List<ProjectInfoBean> data, Activity activity) {
        super(R.layout.item_ai_sport_student_train_report_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectInfoBean data) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        TextView tv_project_name = helper.getView(R.id.tv_project_name);
        TextView tv_limit = helper.getView(R.id.tv_limit);
        TextView tv_train_num = helper.getView(R.id.tv_train_num);
        TextView tv_train_unit = helper.getView(R.id.tv_train_unit);
        TextView tv_complete_rate = helper.getView(R.id.tv_complete_rate);
        ImageView iv_paly = helper.getView(R.id.iv_paly);
        ImageView iv_no_finish = helper.getView(R.id.iv_no_finish);


        GlideApp.loadImage(data.getIcon(), iv_icon);
        tv_project_name.setText(data.getName());

        // A target_min_time of zero gives the count form, so target 20 with unit 个 reads 目标：20个.
        // Any other value gives the time-and-count form, so 5 and 20 read 目标：时长:5分钟，次数:20.
        if (data.getTarget_min_time() == 0) {
            tv_limit.setText("目标：" + data.getTarget_num() + data.getUnit());
        } else {
            tv_limit.setText("目标：" + "时长:" + data.getTarget_min_time() + "分钟，次数:" + data.getTarget_num());
        }

        tv_train_num.setText(data.getTrain_num());
        tv_train_unit.setText(data.getUnit());
        tv_complete_rate.setText(data.getReach_rate());

        // An empty train_num marks the project as not done, so the not-finished mark shows and the
        // play button hides. With a count present, the mark hides and the play button shows only
        // if a video address exists.
        if (StringUtils.isNotEmpty(data.getTrain_num())) {
            iv_no_finish.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(data.getTrain_video())) {
                iv_paly.setVisibility(View.VISIBLE);
            } else {
                iv_paly.setVisibility(View.GONE);
            }
        } else {
            iv_no_finish.setVisibility(View.VISIBLE);
            iv_paly.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so the captured bean always matches the row now
        // shown. The video check is repeated before the intent is built.
        iv_paly.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (StringUtils.isNotEmpty(data.getTrain_video())) {
                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("video_url", data.getTrain_video());
                    getContext().startActivity(intent);
                }
            }
        });
    }

}
