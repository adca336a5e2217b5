/*
 * Shows one ranking row: a position number, grade, class and a percentage rate, on alternating
 * backgrounds.
 */
package com.lorlaro.healtht.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.health.bean.JinshiPaimingBean;
import com.lorlaro.healtht.utils.StringUtils;

public class JinshipaimingViewHolder extends BaseViewHolder<JinshiPaimingBean> {
    LinearLayout ll_bg;
    TextView tv_item_index;
    TextView tv_item_grade;
    TextView tv_item_class;
    TextView tv_item_value;

    public JinshipaimingViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        ll_bg =  $(R.id.ll_bg);
        tv_item_index =  $(R.id.tv_item_index);
        tv_item_grade =  $(R.id.tv_item_grade);

        tv_item_class =  $(R.id.tv_item_class);
        tv_item_value =  $(R.id.tv_item_value);
    }

    @Override
    public void setData(JinshiPaimingBean data) {
        super.setData(data);
        // Odd adapter positions get the translucent #65F0F3F6 and even ones white; the shown index
        // is position + 1.
        if(getAdapterPosition()%2==1){
            ll_bg.setBackgroundColor(Color.parseColor("#65F0F3F6"));
        }else{
            ll_bg.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        tv_item_index.setText(String.valueOf(getAdapterPosition()+1));
        // A blank grade or class name shows "-" so the column stays filled.
        if(StringUtils.isEmpty(data.grade_name)){
            tv_item_grade.setText("-");
        }else{
            tv_item_grade.setText(data.grade_name);
        }
        if(StringUtils.isEmpty(data.room_name)){
            tv_item_class.setText("-");
        }else{
            tv_item_class.setText(data.room_name);
        }

        // A rate that prints with a trailing 0 is redrawn from its int part, so 12.0 shows as
        // "12%" while 12.5 stays "12.5%".
        String s = String.valueOf(data.jinshi_rate);
        if(s!=null&&s.endsWith("0")){
            s = String.valueOf((int)data.jinshi_rate);
        }
        tv_item_value.setText(s+"%");
    }

}
