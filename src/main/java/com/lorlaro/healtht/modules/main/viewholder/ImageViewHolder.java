/*
 * Binds one cell of the image grid used when adding a growth record. A cell is either a chosen
 * image with a delete button or the add-image tile. setData sizes the cell to a quarter of the
 * usable screen width and loads or clears the picture. It then wires the clicks to post events on
 * the shared bus, and the screen owning the list handles deleting, previewing and adding.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.AddImageClickEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ImageClickEvent;
import com.lorlaro.healtht.event.ImageDelEvent;
import com.lorlaro.healtht.modules.main.bean.ImageBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 *  类描述：添加成长档案 ImageView显示
 */

public class ImageViewHolder extends BaseViewHolder<ImageBean> {

    ImageView image;
    ImageView image_del;
    RelativeLayout rel_image;
    RelativeLayout rel_grow_up_media;

    public ImageViewHolder(ViewGroup parent, int res) {
        super(parent, res);

        image = $(R.id.image);
        image_del = $(R.id.image_del);
        rel_image = $(R.id.rel_image);
        rel_grow_up_media = $(R.id.rel_grow_up_media);
    }

    @Override
    public void setData(final ImageBean data) {
        super.setData(data);

        // Cell side = (screen width - 30dp - 4 x 4dp) / 4, in integer pixels. At 1080px wide and
        // 3px per dp this gives (1080 - 90 - 48) / 4 = 235px, and the inner media area is 235 - 30
        // = 205px. The casts require rel_image to sit inside a LinearLayout and rel_grow_up_media
        // inside a RelativeLayout.
        int space = 4;//dp
        int space2 = 30;//dp
        int width = (DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), space2)
                - DisplayUtil.dp2px(getContext(), space)*4)/4;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rel_image.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        rel_image.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rel_grow_up_media.getLayoutParams();
        layoutParams1.width = width - DisplayUtil.dp2px(getContext(), 10);
        layoutParams1.height = width - DisplayUtil.dp2px(getContext(), 10);
        rel_grow_up_media.setLayoutParams(layoutParams1);

        // Clears the background and image left by whatever item this reused holder showed before.
        // Without this, the add tile could keep an old photo, or a photo could keep the add-tile
        // background.
        image.setBackgroundResource(0);
        image.setImageDrawable(null);

        // del marks a real image, which gets the delete button. When del is false the cell is the
        // add-image tile, shown only through its selector background.
        if (data.del) {
            /*
             * 图片先取本地图片路径，如果没有则取服务器url
             */
            String filePath = data.image_path;
            // The local file path is preferred. Only when it is empty is the server URL used, with
            // the suffix from CommonUtils.getOSSImagePath(400, 800) appended.
            if (StringUtils.isEmpty(filePath))
                filePath = data.image_url + CommonUtils.getOSSImagePath(400, 800);
            Glide.with(getContext())
                 .load(filePath)
                 .asBitmap()
                 .into(image);

            image_del.setVisibility(View.VISIBLE);
        } else {
            image.setBackgroundResource(R.drawable.selector_grow_add_image);
            image_del.setVisibility(View.GONE);
        }

        // Both listeners call getAdapterPosition when clicked, not at bind time, so the event
        // carries the item's current position even after earlier items were removed. Tapping a
        // real image posts an ImageClickEvent that carries the ImageView. Tapping the add tile
        // posts an AddImageClickEvent.
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ImageDelEvent(data,getAdapterPosition()));
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.del) {
                    BusProvider.getBusInstance().post(new ImageClickEvent(data, getAdapterPosition(), image));
                }else{
                    BusProvider.getBusInstance().post(new AddImageClickEvent());
                }
            }
        });

    }
}
