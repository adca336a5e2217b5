/*
 * Binds one circular progress item. It picks a color from a fixed cycle of six by adapter
 * position, writes that color into the bean itself, passes the bean to PhyCircleView and shows the
 * bean's status text.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.physicaltest.bean.PhyscialCircleBean;
import com.lorlaro.healtht.modules.physicaltest.widget.PhyCircleView;

public class ProgressHViewHolder extends BaseViewHolder<PhyscialCircleBean> {

    PhyCircleView progress_circle = $(R.id.progress_circle);
    TextView tv_status = $(R.id.tv_status);

    public ProgressHViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    @Override
    public void setData(PhyscialCircleBean data) {
        super.setData(data);
        // The color repeats every six rows: position 7 gives 7 % 6 = 1, the second color, and
        // position 12 the first. A position of -1 matches no branch, so data.color keeps whatever
        // it held.
        if (getAdapterPosition() % 6 == 0) {
            data.color = Color.parseColor("#FFFC7A62");
        } else if (getAdapterPosition() % 6 == 1) {
            data.color = Color.parseColor("#FF3CD0B8");
        } else if (getAdapterPosition() % 6 == 2) {
            data.color = Color.parseColor("#FF8A77E0");
        } else if (getAdapterPosition() % 6 == 3) {
            data.color = Color.parseColor("#FFFDC101");
        } else if (getAdapterPosition() % 6 == 4) {
            data.color = Color.parseColor("#FF729CFF");
        } else if (getAdapterPosition() % 6 == 5) {
            data.color = Color.parseColor("#FF50C6FF");
        }
        // The view receives the whole bean, so the color must be written first.
        progress_circle.setData(data);
        tv_status.setText(data.status_text);

    }
}
