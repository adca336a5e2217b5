/*
 * Shows a list of image URLs, one per row in item_exam_pic, each loaded through the preview-image
 * helper.
 */
package com.lorlaro.healtht.modules.health.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

import java.util.List;

public class ExamPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;

    public ExamPicAdapter(List<String> data, Context context) {
        super(R.layout.item_exam_pic, data);
        this.mContext = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, String url) {
        final ImageView imageView = helper.getView(R.id.iv_pic);
        // Takes the context from the image view itself rather than from the stored field.
        ImageLoaderUtils.displayPreviewImageByGlide(imageView.getContext(), url, imageView);
    }
}
