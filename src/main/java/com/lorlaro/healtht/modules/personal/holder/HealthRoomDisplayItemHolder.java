/*
 * Binds one case entry to a row with its title and a cover image loaded from the entry's cover
 * URL.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

public class HealthRoomDisplayItemHolder extends BaseViewHolder<SuccessCaseListBean> {
    public HealthRoomDisplayItemHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    TextView tv_name = $(R.id.tv_name);
    ImageView iv_image = $(R.id.iv_image);

    @Override
    public void setData(SuccessCaseListBean bean) {
        super.setData(bean);

        tv_name.setText(bean.getTitle());

        // Uses the row's context and the bean's cover URL, so the loader works on whichever row is
        // being bound.
        ImageLoaderUtils.display(getContext(), iv_image, bean.getCover_url());

    }
}
