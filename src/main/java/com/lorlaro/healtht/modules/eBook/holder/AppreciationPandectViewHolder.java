/*
 * Binds one ClassAppreciationStateBean to a list row: the class name, a total, the count not
 * finished and the finish rate as a percentage. The views are looked up once when the holder is
 * built, and setData refills them each time the adapter binds the row to another bean.
 */
package com.lorlaro.healtht.modules.eBook.holder;

import androidx.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.eBook.bean.ClassAppreciationStateBean;

public class AppreciationPandectViewHolder extends BaseViewHolder<ClassAppreciationStateBean> {

    TextView tv_item_appreciation_class = $(R.id.tv_item_appreciation_class);
    TextView tv_item_appreciation_total = $(R.id.tv_item_appreciation_total);
    TextView tv_item_appreciation_unfinish = $(R.id.tv_item_appreciation_unfinish);
    TextView tv_item_appreciation_finish_rate = $(R.id.tv_item_appreciation_finish_rate);

    public AppreciationPandectViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }


    @Override
    public void setData(final ClassAppreciationStateBean data) {
        super.setData(data);
        tv_item_appreciation_class.setText(data.room_name);
        tv_item_appreciation_total.setText(data.total);
        // Concatenation turns no_finish into text, so its value is displayed rather than handed to
        // a different setText overload.
        tv_item_appreciation_unfinish.setText(data.no_finish + "");
        // A done_rate of 75 is shown as "75%".
        tv_item_appreciation_finish_rate.setText(data.done_rate + "%");
    }
}
