/*
 * Draws count cards with BaseQuickAdapter, which inflates item_jinshiweidu for each NumDataBean
 * and calls convert to fill it. The entry whose name matches the fixed label in the check is drawn
 * as a summary card: white text on the blue shadow background, its total count, and no rate. Every
 * other entry shows its formatted own count in blue on the white shadow background, with its rate
 * as a percentage.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.vo.BmiSchoolPreventWarningAnalysisResponse;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.List;

public class JinshiWeiduAdapter extends BaseQuickAdapter<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean, BaseViewHolder> {
    /**
     * Used only to read colours from resources.
     */
    FragmentActivity activity;
    public JinshiWeiduAdapter(List<BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean> data,FragmentActivity activity) {
        super(R.layout.item_jinshiweidu, data);
        this.activity= activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BmiSchoolPreventWarningAnalysisResponse.DataBeanX.NumDataBean s) {
        LinearLayout parent_ll = helper.getView(R.id.parent_ll);
        helper.setText(R.id.tv_num_name,s.getNum_name());
        TextView tv_num_name = helper.getView(R.id.tv_num_name);
        TextView tv_total_num = helper.getView(R.id.tv_total_num);
        TextView tv_rate = helper.getView(R.id.tv_rate);
        // equals is called on getNum_name, so an entry with a null name throws here. Both branches
        // set visibility, colours and background, since a recycled card may carry the other style.
        if (s.getNum_name().equals("筛查总人数")){
            // INVISIBLE rather than GONE keeps the rate's space in the card.
            tv_rate.setVisibility(View.INVISIBLE);
            tv_num_name.setTextColor(activity.getResources().getColor(R.color.white));
            tv_total_num.setTextColor(activity.getResources().getColor(R.color.white));
            parent_ll.setBackgroundResource(R.drawable.ic_shadow_blue);
            tv_total_num.setText(""+s.getTotal_num());
        }else {
            // A rate of 12.5 gives a label ending in "12.5%".
            tv_rate.setText("占比: " +s.getRate()+"%" );
            tv_rate.setVisibility(View.VISIBLE);

            tv_num_name.setTextColor(activity.getResources().getColor(R.color.black_text));
            tv_total_num.setTextColor(Color.parseColor("#3E80FB"));
            parent_ll.setBackgroundResource(R.drawable.ic_shadow_white);

            // Only these cards pass their count through StringUtils.FormatNumber; the summary card
            // shows getTotal_num as it is.
            tv_total_num.setText(StringUtils.FormatNumber(""+s.getNum()));

        }

    }
}
