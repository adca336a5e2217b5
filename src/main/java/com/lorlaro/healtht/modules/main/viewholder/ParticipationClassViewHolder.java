/*
 * Shows attendance for one class: its name, total size, the participant and absent counts with the
 * numbers coloured, and the rate drawn in a DonutProgress.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.circleprogress.DonutProgress;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.vo.GetActivityAttendanceInfoResponse;

public class ParticipationClassViewHolder extends BaseViewHolder<GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean> {
    TextView tv_item_atten_class,tv_item_atten_total,tv_item_atten_atten,tv_item_atten_unatten;
    DonutProgress progress;

    public ParticipationClassViewHolder(ViewGroup parent, int res) {
        super(parent, res);

        tv_item_atten_class = $(R.id.tv_item_atten_class);
        tv_item_atten_total = $(R.id.tv_item_atten_total);
        tv_item_atten_atten = $(R.id.tv_item_atten_atten);
        tv_item_atten_unatten = $(R.id.tv_item_atten_unatten);
        progress = $(R.id.dp_item_rate);
    }

    @Override
    public void setData(GetActivityAttendanceInfoResponse.JoinInfoBean.DataBean data) {
        super.setData(data);

        tv_item_atten_class.setText(data.getName());
        tv_item_atten_total.setText("班级人数: "+data.getTotal_num());

        String unatten = "未参与人数: " + data.getAbsenteeism();
        String atten = "参与人数: " + data.getAttendance();

        SpannableString unattenSpannableString = new SpannableString(unatten);
        // The span runs from index+1, the space after the colon, to the end. For example, "未参与人数:
        // 3" has ": " at 5, so the span covers 6 to 8, which is " 3".
        int index = unatten.indexOf(": ");
        unattenSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")),index+1,unatten.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_atten_unatten.setText(unattenSpannableString);

        SpannableString spannableString = new SpannableString(atten);
        // This uses the same scheme. For example, "参与人数: 12" has ": " at 4, so blue covers 5 to 8,
        // which is " 12".
        int atten_index = atten.indexOf(": ");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0387FF")),atten_index+1,atten.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_atten_atten.setText(spannableString);

        // The rate is passed to the progress view unchanged.
        progress.setProgress(data.getRate());
    }
}
