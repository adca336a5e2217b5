/*
 * Binds a PhyscialRecord3Bean as a row of name, score and level, with white and grey rounded
 * backgrounds alternating by position.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord3Bean;
import com.lorlaro.healtht.utils.StringUtils;

public class PhysicalRecord3ViewHolder extends BaseViewHolder<PhyscialRecord3Bean> {

    View view_bg;
    TextView tv_name;
    TextView tv_score;
    TextView tv_level;
    public PhysicalRecord3ViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        view_bg = $(R.id.view_bg);
        tv_name = (TextView) $(R.id.tv_name);
        tv_score = (TextView) $(R.id.tv_score);
        tv_level = (TextView) $(R.id.tv_level);
    }


    @Override
    public void setData(PhyscialRecord3Bean data) {
        super.setData(data);

        // Even positions are white and odd ones grey, so position 0 is white and position 1 is
        // grey.
        if (getAdapterPosition() % 2==0){
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        }else{
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }

        // Each empty value is set to an empty string on purpose, so a recycled row does not keep
        // an earlier row's text. StringUtils.isEmpty decides what counts as empty.
        if(StringUtils.isEmpty(data.name)){
            tv_name.setText("");
        }else {
            tv_name.setText(data.name);
        }

        if(StringUtils.isEmpty(data.score)){
            tv_score.setText("");
        }else {
            tv_score.setText(data.score);
        }

        // The level view shows the bean's result field.
        if(StringUtils.isEmpty(data.result)){
            tv_level.setText("");
        }else {
            tv_level.setText(data.result);
        }
    }
}
