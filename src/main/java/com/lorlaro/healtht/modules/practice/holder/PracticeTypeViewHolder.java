/*
 * Binds a two-column row: the right column shows the bean's name, and the left column shows either
 * the grade label or the layout's original left text.
 */
package com.lorlaro.healtht.modules.practice.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.PracticeTypeBean;

public class PracticeTypeViewHolder extends BaseViewHolder<PracticeTypeBean> {
    public TextView tv_left;
    TextView tv_right;
    private final CharSequence defaultLeftText;
    public PracticeTypeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
        tv_left = (TextView) $(R.id.tv_left);
        tv_right = (TextView) $(R.id.tv_right);
        // The layout's initial left text is saved so recycled rows that aren't at position 1 can
        // restore it after a row was given the grade label.
        defaultLeftText = tv_left.getText();
    }
    @Override
    public void setData(PracticeTypeBean data) {
        super.setData(data);
        // Only the second row, position 1, gets the grade label. Other rows show the left
        // text the layout started with.
        if(getAdapterPosition() == 1)
        {
            tv_left.setText(getContext().getResources().getString(R.string.grade));
        }
        else
        {
            tv_left.setText(defaultLeftText);
        }
        // The right column is set on every bind, whatever the position.
        tv_right.setText(data.name);
    }
}
