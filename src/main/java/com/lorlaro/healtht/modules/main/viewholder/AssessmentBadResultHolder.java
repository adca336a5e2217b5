/*
 * Binds one risk entry of an assessment result: a numbered heading with the project name, its
 * effect text, and a cover image loaded through ImageLoaderUtils.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.AssessmentBadResult;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

public class AssessmentBadResultHolder extends BaseViewHolder<AssessmentBadResult> {
    TextView tv_name,tv_content;
    ImageView iv_content;
    public AssessmentBadResultHolder(ViewGroup viewGroup, int layoutId) {
        super(viewGroup, layoutId);
        tv_name=$(R.id.tv_name);
        tv_content=$(R.id.tv_content);
        iv_content=$(R.id.iv_content);
    }

    @Override
    public void setData(AssessmentBadResult object) {
        super.setData(object);
        // The number is the adapter position plus one, so the first row reads 风险1 followed by its
        // project. It follows list order, not any field of the bean.
        tv_name.setText("风险"+(getAdapterPosition()+1)+"："+object.getProject());
        tv_content.setText(object.getEffect());
        ImageLoaderUtils.loadImage(getContext(),object.cover,iv_content);
    }
}
