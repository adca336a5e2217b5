/*
 * Binds one training course record into a list row: a shadowed card with cover, name, video count,
 * total time and a start button labelled with the training count. A state that parses to 0 marks
 * the course removed, which shows a badge and greys the button.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.ShadowDrawable;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianDetailBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

public class XunlianRecordListHolder extends BaseViewHolder<JizhuxunlianDetailBean> {

    RelativeLayout rl_bg;
    ImageView iv_live_bg;
    ImageView iv_xiajia;

    TextView tv_name, tv_num, tv_time, tv_start_times;

    public XunlianRecordListHolder(ViewGroup parent, int res) {
        super(parent, res);
        rl_bg = $(R.id.rl_bg);
        iv_live_bg = $(R.id.iv_live_bg);
        iv_xiajia = $(R.id.iv_xiajia);
        tv_name = $(R.id.tv_name);
        tv_num = $(R.id.tv_num);
        tv_time = $(R.id.tv_time);
        tv_start_times = $(R.id.tv_start_times);
    }

    @Override
    public void setData(final JizhuxunlianDetailBean data) {
        super.setData(data);

        // The card shadow is applied again on every bind, with its radius and shadow sizes
        // converted from dp for the current context.
        ShadowDrawable.setShadowDrawable(rl_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8), Color.parseColor("#5097B4CE"), DisplayUtil.dp2px(getContext(),5), 0, 0);

        Glide.with(getContext()).load(data.getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_live_bg);

        tv_name.setText(data.getName());
        // A null video collection blanks the count instead of leaving the recycled row's old text;
        // for example, three videos read "3个视频".
        if (data.getVedio_collection() != null) {
            tv_num.setText(data.getVedio_collection().size()+"个视频");
        } else {
            tv_num.setText("");
        }
        // time is parsed as an int before being formatted by CommonUtils.paserSecond2.
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
        // For example, train_num 3 reads "开始第3次训练".
        tv_start_times.setText("开始第" + data.getTrain_num() + "次训练");
        // State 0 marks a removed course
        if (StringUtils.parseInt(data.getState()) == 0) {
            // Both branches set the badge and the button's background and text colour, so a recycled row never keeps
            // the other state's look.
            iv_xiajia.setVisibility(View.VISIBLE);
            tv_start_times.setBackgroundResource(R.drawable.gj_bg_corner_8_grey);
            tv_start_times.setTextColor(Color.parseColor("#808080"));
        } else {
            iv_xiajia.setVisibility(View.GONE);
            tv_start_times.setBackgroundResource(R.drawable.gj_bg_corner_8_0387ff);
            tv_start_times.setTextColor(Color.WHITE);
        }
    }
}
