/*
 * Binds one assessment video group row: its name, its time with a clock icon, and a
 * completed-over-total counter whose completed part is coloured blue. When the completed count
 * equals the total, the counter gives way to a done icon.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.AssessVideoListBean;
import com.lorlaro.healtht.utils.StringUtils;

public class AssessmentVideoViewHolder extends BaseViewHolder<AssessVideoListBean> {
    TextView tv_time_name,tv_time,tv_index;
    ImageView iv_done,iv_time;
    public AssessmentVideoViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_time_name=$(R.id.tv_time_name);
        tv_time=$(R.id.tv_time);
        tv_index=$(R.id.tv_index);
        iv_done=$(R.id.iv_done);
        iv_time=$(R.id.iv_time);
    }

    @Override
    public void setData(AssessVideoListBean data) {
        super.setData(data);
        tv_time_name.setText(data.getName());
        tv_time.setText(data.getTime());
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a time stay
        // aligned.
        if (StringUtils.isEmpty(data.getTime())){
            iv_time.setVisibility(View.INVISIBLE);
        }else {
            iv_time.setVisibility(View.VISIBLE);
        }
        SpannableString spannable = new SpannableString(data.complete_vedio_num + "/" + data.vedio_num);
        // The span covers only the completed count's digits: for 12/20 it colours characters 0 to
        // 2, which is "12". A count of 0 stays uncoloured.
        if (data.complete_vedio_num > 0) {
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#2A8CF8")),
                    0, String.valueOf(data.complete_vedio_num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_index.setText(spannable);
        // Equal counts mean done, so a group with 0 of 0 videos also shows the done icon instead
        // of the counter.
        if (data.complete_vedio_num==data.vedio_num){
            tv_index.setVisibility(View.GONE);
            iv_done.setVisibility(View.VISIBLE);
        }else {
            tv_index.setVisibility(View.VISIBLE);
            iv_done.setVisibility(View.GONE);
        }
    }
}
