/*
 * Renders SelectEntity items as rows showing each entity's content text, and colors the row whose
 * id equals selectId blue and every other row black.
 */
package com.lorlaro.healtht.common.popup.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.dialog.entity.SelectEntity;

import java.util.List;

/**
 * 描    述： 弹框 筛选
 */
public class WindowSelectAdapter extends BaseQuickAdapter<SelectEntity, BaseViewHolder> {

    /**
     * Public so callers can change the highlighted id; convert reads it each time a row is bound,
     * so a new value shows only on rows bound after the change.
     */
    public int selectId;
    private Activity activity;

    public WindowSelectAdapter( Activity activity,int selectId,List<SelectEntity> data) {
        super(R.layout.item_health_from_task_area, data);
        this.activity=activity;
        this.selectId=selectId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectEntity item) {
        TextView mTvAreaName = helper.getView(R.id.tv_area_name);
        mTvAreaName.setText(item.getContent());
        if(item.getId() == selectId){
            mTvAreaName.setTextColor(activity.getResources().getColor(R.color.text_blue_color));
        } else {
            mTvAreaName.setTextColor(activity.getResources().getColor(R.color.text_black_color));
        }
    }
}
