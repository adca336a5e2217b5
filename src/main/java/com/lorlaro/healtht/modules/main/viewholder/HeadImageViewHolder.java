/*
 * Shows one supporter's avatar in a list cell by handing the avatar address from the bean to
 * Glide, which loads it into the image view.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;

public class HeadImageViewHolder extends BaseViewHolder<ZoneSupportBean> {

    ImageView circle_head;

    public HeadImageViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        circle_head = $(R.id.circle_head);
    }

    @Override
    public void setData(final ZoneSupportBean data) {

        super.setData(data);

        // The default head image is used both while loading and when loading fails, and
        // DiskCacheStrategy.ALL keeps the loaded images in the disk cache.
        Glide.with(getContext()).load(data.getUser_avatar())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .into(circle_head);
    }
}
