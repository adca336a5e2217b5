/*
 * Binds a training video item into a row: the cover is loaded as a bitmap straight into the image
 * view with no animation, the title fills the name, and the time string is parsed to an int and
 * formatted by CommonUtils.paserSecond2.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class JizhuxunlianHolder extends BaseViewHolder<JizhuxunlianBean> {
    ImageView iv_xunlian;
    TextView tv_xunlian_name,tv_time;

    public JizhuxunlianHolder(ViewGroup parent, int res) {
        super(parent, res);
        iv_xunlian = $(R.id.iv_xunlian);
        tv_xunlian_name = $(R.id.tv_xunlian_name);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(JizhuxunlianBean data) {
        super.setData(data);
        // Loading into the ImageView itself ties the Glide request to that view, so binding a
        // recycled row replaces its earlier request.
        Glide.with(getContext()).load(data.getVedio_cover())
                .asBitmap()
                .dontAnimate()
                .into(iv_xunlian);
        tv_xunlian_name.setText(data.getTitle());
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
    }
}
