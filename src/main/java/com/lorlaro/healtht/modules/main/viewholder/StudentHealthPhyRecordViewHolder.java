/*
 * Binds one physical or health test record into a timeline row: a fixed grey dot, an optional date
 * header, the record name and school, and a score line. The score line's label and status badge
 * depend on the record type. Types 2 and 3 show an in-progress or ended badge, with type 3
 * highlighting any result that is not marked normal. Type 1 shows a health score and hides the
 * badge.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.widget.CircleView;
import com.lorlaro.healtht.modules.physicaltest.bean.StudentHealthPhyRecordBean;

public class StudentHealthPhyRecordViewHolder extends BaseViewHolder<StudentHealthPhyRecordBean> {

    CircleView dot_view = (CircleView) $(R.id.dot_view);
    RelativeLayout rl_date = (RelativeLayout) $(R.id.rl_date);
    TextView tv_date = (TextView) $(R.id.tv_date);
    TextView tv_record = (TextView) $(R.id.tv_record);
    TextView tv_school = (TextView) $(R.id.tv_school);
    TextView tv_status = (TextView) $(R.id.tv_status);
    TextView tv_score = (TextView) $(R.id.tv_score);

    public StudentHealthPhyRecordViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
    }

    @Override
    public void setData(StudentHealthPhyRecordBean data) {
        super.setData(data);
        dot_view.setColor(Color.parseColor("#C2C2CE"));//底层圆色
        // The date header is shown only when the bean's showDate flag is set; otherwise the row
        // has no header.
        if (data.showDate) {
            rl_date.setVisibility(View.VISIBLE);
            tv_date.setText(data.getDate());
        } else {
            rl_date.setVisibility(View.GONE);
        }

        // Types 2 and 3 carry a completion state: is_complete 0 means in progress, and any other
        // value is drawn as ended.
        if (data.type == 2 || data.type == 3) {
            if (data.getIs_complete() == 0) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.img_status_doing));
                tv_status.setTextColor(Color.WHITE);
                tv_status.setText("进行中");
            } else {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setBackground(getContext().getResources().getDrawable(R.drawable.img_status_end));
                tv_status.setTextColor(Color.parseColor("#A2A2A2"));
                tv_status.setText("已结束");
            }
            if (data.type == 2) {
                tv_score.setText("体质指数：" + data.getScore() + "分");
            } else {
                // A result containing "正常" is shown plainly. Otherwise the five-character prefix
                // "心理指数：" is greyed and everything after it is bold red. For example, for the
                // score X the string "心理指数：X" gets grey on 0 to 5 and bold red on 5 to 6.
                if (data.getScore().contains("正常")) {
                    tv_score.setText("心理指数：" + data.getScore());
                } else {
                    String str = "心理指数：" + data.getScore();
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A2A2A2")), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E35E5E")), 5, str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_score.setText(builder);
                }
            }
        } else if (data.type == 1) {
            tv_score.setText("健康指数：" + data.getScore() + "分");
            tv_status.setVisibility(View.GONE);
        }

        tv_record.setText(data.getName());
        tv_school.setText(data.getSchool_name());
    }
}
