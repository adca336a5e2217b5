/*
 * Binds FocusInfoContent entries to item_laoshi_student_focus_info_content rows through
 * BaseQuickAdapter. Each row gets its factor name, state text and level name, and the level text
 * is colored from the entry's color string. The divider line is hidden only under the last row.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.LaoshiStudentFocusInfoBean;

import java.util.List;

public class LaoshiStudentFocusInfoContentAdapter extends BaseQuickAdapter<LaoshiStudentFocusInfoBean.FocusInfoContent, BaseViewHolder> {

    Context mContext;

    public LaoshiStudentFocusInfoContentAdapter(List<LaoshiStudentFocusInfoBean.FocusInfoContent> data, Context mContext) {
        super(R.layout.item_laoshi_student_focus_info_content, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LaoshiStudentFocusInfoBean.FocusInfoContent item) {

        helper.setText(R.id.tv_factor_name, item.factor_name);
        helper.setText(R.id.tv_state, item.rt);
        helper.setText(R.id.tv_level_name, item.level_name);
        TextView tvLevelName = helper.getView(R.id.tv_level_name);
        // item.color must be a string Color.parseColor accepts, such as "#5CA1FF". Any value it
        // rejects throws, and the row fails to bind.
        tvLevelName.setTextColor(Color.parseColor(item.color));
        View line = helper.getView(R.id.v_line);
        // With three items and no header or footer, positions run from 0 to 2 and getItemCount()
        // is 3, so only position 2 loses its divider.
        if (helper.getLayoutPosition() == this.getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);

        }

    }
}
