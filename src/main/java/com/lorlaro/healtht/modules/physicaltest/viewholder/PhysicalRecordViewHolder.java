/*
 * Binds a PhyscialRecord2Bean into a card-style row. It uses the same bean type as
 * PhysicalRecord2ViewHolder but shows the total count and rate in one text, with no boy or girl
 * rates. The card background is drawn by ShadowDrawable, and showTop toggles the group header.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialRecord2Bean;
import com.lorlaro.healtht.utils.DisplayUtil;

public class PhysicalRecordViewHolder extends BaseViewHolder<PhyscialRecord2Bean> {

    LinearLayout ll_tag;
    LinearLayout ll_bg;
    TextView tv_project_name;
    TextView tv_item_physical_result;
    TextView tv_item_physical_totle;
    TextView tv_item_physical_boy;
    TextView tv_item_physical_girl;
    View view_top;
    View view_line;

    public PhysicalRecordViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        ll_tag = (LinearLayout) $(R.id.ll_tag);
        ll_bg = (LinearLayout) $(R.id.ll_bg);
        tv_project_name = (TextView) $(R.id.tv_project_name);
        tv_item_physical_result = (TextView) $(R.id.tv_item_physical_result);
        tv_item_physical_totle = (TextView) $(R.id.tv_item_physical_totle);
        tv_item_physical_boy = (TextView) $(R.id.tv_item_physical_boy);
        tv_item_physical_girl = (TextView) $(R.id.tv_item_physical_girl);
        view_top=$(R.id.view_top);
        view_line=$(R.id.view_line);
    }


    @Override
    public void setData(PhyscialRecord2Bean data) {
        super.setData(data);
        // The shadow background is rebuilt on every bind. It gets a white fill, sizes of 8dp and
        // 5dp converted through DisplayUtil.dp2px, a translucent shadow colour, and offsets 0 and
        // 2.
        ShadowDrawable.setShadowDrawable(ll_bg,Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8.0F),Color.parseColor("#407C97B8"), DisplayUtil.dp2px(getContext(),5.0F), 0, 2);
        // Both branches set every header view, so recycled rows are reset.
        if(data.showTop){
            view_top.setVisibility(View.VISIBLE);
            tv_project_name.setVisibility(View.VISIBLE);
            ll_tag.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }else {
            view_top.setVisibility(View.GONE);
            tv_project_name.setVisibility(View.GONE);
            ll_tag.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }

        // This runs after the showTop step, so the first row never shows the top spacer.
        if(getAdapterPosition()==0){
            view_top.setVisibility(View.GONE);
        }

        tv_project_name.setText(data.project_name);

        tv_item_physical_result.setText(data.result);//结果

        // Count and rate share one text: 20 and 40 give "20(40%)".
        tv_item_physical_totle.setText(data.totle_num+"("+data.totle_rate+"%)");
        tv_item_physical_boy.setText(String.valueOf(data.boy_num));
        tv_item_physical_girl.setText(String.valueOf(data.girl_num));

    }
}
