/*
 * Binds one text answer option. It shows the option's text and a letter taken from its adapter
 * position, and colours the row to mark it as checked, right or wrong.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.DayAskItemBean;

public class DayAskItemTextHolder extends BaseViewHolder<DayAskItemBean> {

    TextView tv_text,tv_content;

    public DayAskItemTextHolder(ViewGroup parent, int type) {
        super(parent, type);
        tv_text = $(R.id.tv_text);
        tv_content = $(R.id.tv_content);
    }

    @Override
    public void setData(DayAskItemBean data) {
        super.setData(data);

        // A null text becomes an empty string, so a recycled row does not keep the previous item's
        // text.
        tv_content.setText(data.text == null ? "" : data.text);
        // 选项序号 A、B、C...
        tv_text.setText(String.valueOf((char) ('A' + getAdapterPosition())));
        // The default colours are restored first because holders are reused. The first true flag
        // among checked, right and wrong then decides the colours. Position 0 shows "A" and
        // position 3 shows "D".
        tv_content.setTextColor(Color.parseColor("#333333"));
        tv_text.setTextColor(Color.parseColor("#333333"));
        tv_text.setBackgroundResource(R.drawable.dot_day_ask_normal);
        if (data.showCheckBg) {
            tv_content.setTextColor(Color.parseColor("#2A8CF8"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_check);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showRightBg) {
            tv_content.setTextColor(Color.parseColor("#31E4AF"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_right);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        } else if (data.showWrongBg) {
            tv_content.setTextColor(Color.parseColor("#FF6474"));
            tv_text.setBackgroundResource(R.drawable.dot_day_ask_wrong);
            tv_text.setTextColor(Color.parseColor("#ffffff"));
        }
    }

}
