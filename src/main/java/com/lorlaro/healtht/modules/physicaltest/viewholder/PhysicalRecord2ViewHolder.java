/*
 * Binds a PhyscialRecord2Bean row in a grouped table of test results. Each row shows a result with
 * total, boy and girl counts, each followed by its percentage in brackets. showTop marks the first
 * row of a project group and reveals the header area: the project name, the tag row, the spacer
 * and two lines. showWhite picks the row's white or grey rounded background. The constructor finds
 * the views once, and setData sets each toggled view on every bind because rows are recycled.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;

public class PhysicalRecord2ViewHolder extends BaseViewHolder<PhyscialRecord2Bean> {
    LinearLayout ll_tag;
    TextView tv_project_name;
    TextView tv_item_physical_result;
    TextView tv_item_physical_totle;
    TextView tv_item_physical_totle_rate;
    TextView tv_item_physical_boy;
    TextView tv_item_physical_boy_rate;
    TextView tv_item_physical_girl;
    TextView tv_item_physical_girl_rate;
    View view_top;
    View view_bg;
    View view_line;
    View view_line2;

    public PhysicalRecord2ViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        ll_tag = (LinearLayout) $(R.id.ll_tag);
        tv_project_name = (TextView) $(R.id.tv_project_name);

        tv_item_physical_result = (TextView) $(R.id.tv_item_physical_result);
        tv_item_physical_totle = (TextView) $(R.id.tv_item_physical_totle);
        tv_item_physical_totle_rate = (TextView) $(R.id.tv_item_physical_totle_rate);
        tv_item_physical_boy = (TextView) $(R.id.tv_item_physical_boy);
        tv_item_physical_boy_rate = (TextView) $(R.id.tv_item_physical_boy_rate);
        tv_item_physical_girl = (TextView) $(R.id.tv_item_physical_girl);
        tv_item_physical_girl_rate = (TextView) $(R.id.tv_item_physical_girl_rate);
        view_top=$(R.id.view_top);
        view_bg=$(R.id.view_bg);
        view_line=$(R.id.view_line);
        view_line2=$(R.id.view_line2);
    }


    @Override
    public void setData(PhyscialRecord2Bean data) {
        super.setData(data);

        if(data.showWhite){
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        }else {
            view_bg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }

        // Both branches set every header view, so a recycled row that was once a group header
        // loses that header.
        if(data.showTop){
            view_top.setVisibility(View.VISIBLE);
            tv_project_name.setVisibility(View.VISIBLE);
            ll_tag.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        }else {
            view_top.setVisibility(View.GONE);
            tv_project_name.setVisibility(View.GONE);
            ll_tag.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        }

        // This runs after the showTop step and overrides it: the very first row never gets the top
        // spacer, even when it starts a group, while its name, tags and lines stay visible.
        if(getAdapterPosition()==0){
            view_top.setVisibility(View.GONE);
        }

        tv_project_name.setText(data.project_name);

        tv_item_physical_result.setText(data.result);//结果

        // If totle_num is an int, String.valueOf keeps it from reaching the setText(int) overload,
        // which expects a string resource id; the same holds for the boy and girl counts.
        tv_item_physical_totle.setText(String.valueOf(data.totle_num));
        // The rate is concatenated as given, with no rounding: a totle_rate of 12.5 shows as
        // "(12.5%)".
        tv_item_physical_totle_rate.setText("("+data.totle_rate+"%)");

        tv_item_physical_boy.setText(String.valueOf(data.boy_num));
        tv_item_physical_boy_rate.setText("("+data.boy_rate+"%)");

        tv_item_physical_girl.setText(String.valueOf(data.girl_num));
        tv_item_physical_girl_rate.setText("("+data.girl_rate+"%)");
    }
}
