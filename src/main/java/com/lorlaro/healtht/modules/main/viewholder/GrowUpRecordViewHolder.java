/*
 * Binds one growth record row: the constructor looks up the name and score views once, and setData
 * writes the record's name and count on every bind.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.GrowUpRecordBean;
import com.lorlaro.healtht.utils.StringUtils;

public class GrowUpRecordViewHolder extends BaseViewHolder<GrowUpRecordBean.GrowUpRecord> {

    TextView tv_item_grow_up_record_name;
    TextView tv_item_grow_up_record_score;

    public GrowUpRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_item_grow_up_record_name = $(R.id.tv_item_grow_up_record_name);
        tv_item_grow_up_record_score = $(R.id.tv_item_grow_up_record_score);
    }

    @Override
    public void setData(GrowUpRecordBean.GrowUpRecord data) {
        super.setData(data);
        tv_item_grow_up_record_name.setText(data.name);
        // An empty count is shown as "0" so a recycled row never keeps the previous record's
        // score; any other value is shown as given.
        if (StringUtils.isEmpty(data.record_count)){
            tv_item_grow_up_record_score.setText("0");
        }else {
            tv_item_grow_up_record_score.setText(data.record_count);
        }

    }
}
