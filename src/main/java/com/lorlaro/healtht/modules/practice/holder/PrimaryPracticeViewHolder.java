/*
 * Recycler row that shows the String it is bound to in its tv_name TextView.
 */
package com.lorlaro.healtht.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;

/**
 * 专项练习的一行：题型名称
 */
public class PrimaryPracticeViewHolder extends BaseViewHolder<String> {
    TextView tv_name;
    public PrimaryPracticeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        // The TextView is looked up once in the constructor, so each later setData on a recycled
        // row only replaces the text.
        tv_name = (TextView) $(R.id.tv_name);
    }
    @Override
    public void setData(String data) {
        super.setData(data);
        tv_name.setText(data);
    }
}
