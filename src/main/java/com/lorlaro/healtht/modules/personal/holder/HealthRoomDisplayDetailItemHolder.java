/*
 * Shows one detail image in a list cell by passing the bean's URL to the shared image loader.
 */
package com.lorlaro.healtht.modules.personal.holder;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.personal.bean.HealthRoomDisplayDetailBean;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

public class HealthRoomDisplayDetailItemHolder extends BaseViewHolder<HealthRoomDisplayDetailBean> {
    public HealthRoomDisplayDetailItemHolder(ViewGroup parent, int res){
        super(parent,res);
    }

    ImageView iv_image = $(R.id.iv_image);

    @Override
    public void setData(HealthRoomDisplayDetailBean bean) {
        super.setData(bean);

        // The image is loaded again on every bind, so a recycled cell gets the image for its
        // current bean.
        ImageLoaderUtils.display(getContext(), iv_image,bean.getUrl());
    }
}
