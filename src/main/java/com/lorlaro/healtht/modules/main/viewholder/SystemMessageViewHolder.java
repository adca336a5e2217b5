/*
 * Binds one system message row with its title, formatted time and read count. Both taps are posted
 * as bus events rather than handled here: the delete button posts DelSystemMessageEevnt, and the
 * row body posts SystemMessageDetailEevnt with the redirect URL.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelSystemMessageEevnt;
import com.lorlaro.healtht.event.SystemMessageDetailEevnt;
import com.lorlaro.healtht.modules.main.bean.SystemMessageBean;
import com.lorlaro.healtht.utils.CommonUtils;

public class SystemMessageViewHolder extends BaseViewHolder<SystemMessageBean> {

    TextView tv_title;
    TextView tv_time;
    TextView tv_read;
    Button btnDelete;
    LinearLayout ll_sys_message;

    public SystemMessageViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_title = $(R.id.tv_infor_mes_title);
        tv_time = $(R.id.tv_infor_mes_time);
        tv_read = $(R.id.tv_infor_mes_readed);
        btnDelete = $(R.id.btnDelete);
        ll_sys_message = $(R.id.ll_sys_message);
    }

    @Override
    public void setData(final SystemMessageBean data) {
        super.setData(data);
        tv_title.setText(data.title);
        // create_time is multiplied by 1000 before formatting, which turns seconds into
        // milliseconds. The L suffix makes the product a long, so large values cannot overflow int
        // arithmetic.
        tv_time.setText(CommonUtils.parseDateTimeYMD3(data.create_time * 1000L));
        // Listeners are replaced on every bind so a recycled row acts on its current message, not
        // the one it showed before.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read when the button is tapped, not when the row is
                // bound, so the event carries the row's position at click time.
                BusProvider.getBusInstance().post(new DelSystemMessageEevnt(data.id, getAdapterPosition()));
            }
        });
        ll_sys_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new SystemMessageDetailEevnt(data.redirect_url));
            }
        });
        tv_read.setText("阅读：" + data.visited_num);


    }
}
