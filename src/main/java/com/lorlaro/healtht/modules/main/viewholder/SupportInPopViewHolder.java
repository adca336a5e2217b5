/*
 * Shows one supporter in a popup list as a name beside an avatar.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;

public class SupportInPopViewHolder extends BaseViewHolder<ZoneSupportBean> {


    TextView tv_content;
    ImageView iv_head;

    public SupportInPopViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
        iv_head = $(R.id.iv_head);
    }

    @Override
    public void setData(ZoneSupportBean data) {
        super.setData(data);
        // A null user name becomes empty text, so the row shows nothing rather than passing null
        // on.
        tv_content.setText(data.getUser_name()==null?"":data.getUser_name());
        // The avatar is loaded as a bitmap and cached on disk. head_default is shown while it
        // loads and when the load fails, so a row with a missing or broken avatar still shows a
        // head image.
        Glide.with(getContext())
                .load(data.getUser_avatar())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .into(iv_head);
    }
}
