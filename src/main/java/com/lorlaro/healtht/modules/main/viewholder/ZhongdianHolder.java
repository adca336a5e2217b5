/*
 * Binds a ZhongdianBean to one list row: the picture goes into a Fresco drawee, four text fields
 * are filled with null replaced by empty text, and a flag decides whether an extra view is shown.
 * The constructor looks up every child view once, and setData refills them on each bind.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ZhongdianBean;

public class ZhongdianHolder extends BaseViewHolder<ZhongdianBean> {
    SimpleDraweeView image;
    TextView tv_title;
    TextView tv_content;
    TextView tv_tag;
    TextView tv_watch;
    View view;

    public ZhongdianHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        image = $(R.id.image);
        tv_title = $(R.id.tv_title);
        tv_content = $(R.id.tv_content);
        tv_tag = $(R.id.tv_tag);
        tv_watch = $(R.id.tv_watch);

        view = $(R.id.view);
    }

    @Override
    public void setData(ZhongdianBean data) {
        super.setData(data);
        Uri uri = Uri.parse(data.getMain_picture_url());
        // The extension check ignores case, so a URL ending in ".GIF" also gets a controller with
        // auto-playing animation; any other URL is set directly as a still image.
        if (data.getMain_picture_url().toLowerCase().endsWith(".gif")) {
            AbstractDraweeController gifController = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            image.setController(gifController);
        } else {
            image.setImageURI(uri);
        }
        // Nulls become empty strings so a recycled row never keeps the previous item's text.
        tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
        tv_content.setText(data.getSub_title() == null ? "" : data.getSub_title());
        tv_tag.setText(data.getCate_name() == null ? "" : data.getCate_name());
        tv_watch.setText(data.getVisited_num() == null ? "" : data.getVisited_num());
        if (data.show_view) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
