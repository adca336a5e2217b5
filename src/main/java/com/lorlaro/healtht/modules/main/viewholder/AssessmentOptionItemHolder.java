/*
 * Binds one answer option of an assessment question. When isSelect is set the option is blue on
 * the selected background, otherwise dark grey on the normal background, and its text is prefixed
 * with a letter from its list position.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.AssessmentOptionItemBean;

public class AssessmentOptionItemHolder  extends BaseViewHolder<AssessmentOptionItemBean> {
    LinearLayout ll_bg;
    TextView tv_content;
    public AssessmentOptionItemHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
        ll_bg=$(R.id.ll_bg);
        tv_content=$(R.id.tv_content);
    }

    @Override
    public void setData(AssessmentOptionItemBean bean) {
        super.setData(bean);
        if(bean.isSelect){
            ll_bg.setBackgroundResource(R.drawable.gj_bg_4_grey_assess_option_select);
            tv_content.setTextColor(Color.parseColor("#2A8CF8"));
        }else {
            tv_content.setTextColor(Color.parseColor("#333333"));
            ll_bg.setBackgroundResource(R.drawable.gj_bg_4_grey_assess_option_normal);
        }
        int num = getAdapterPosition();
        // Adding 65 turns the position into an upper-case character: 0 gives A and 2 gives C. The
        // cast to char makes the concatenation add that letter, not a number.
        tv_content.setText((char)(num+65)+"："+bean.content);
    }
}
