/*
 * Binds a JizhuxunlianBean video entry into a row. Its cover is loaded with Glide as a bitmap
 * without animation and its title is shown. Its play_status picks between a "当前播放" badge and a
 * formatted duration shown with a play icon.
 */
package com.lorlaro.healtht.modules.physicaltest.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.JizhuxunlianBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class JizhuXunlianPlayViewHolder extends BaseViewHolder<JizhuxunlianBean> {
    View view;
    ImageView iv_play;
    TextView tv_video_time;
    ImageView iv_xunlian_mohu;
    TextView tv_name ;

    public JizhuXunlianPlayViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);

        view=$(R.id.view);
        iv_play = (ImageView) $(R.id.iv_play);
        tv_video_time= (TextView) $(R.id.tv_video_time);
        iv_xunlian_mohu = (ImageView) $(R.id.iv_xunlian_mohu);
        tv_name= (TextView) $(R.id.tv_name);
    }


    @Override
    public void setData(JizhuxunlianBean data) {
        super.setData(data);

        // Only the row at adapter position 0 shows the extra view; every other position hides it,
        // which also resets recycled rows.
        if(getAdapterPosition()==0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }

        Glide.with(getContext())
                .load(data.getVedio_cover())
                .asBitmap()
                .dontAnimate()
                .into(iv_xunlian_mohu);
        tv_name.setText(data.getTitle());

        // play_status 1 marks the entry now playing: the play icon hides and the label is set on
        // the green background. Any other value shows the icon and the duration on a grey
        // background.
        if(data.play_status==1){
            iv_play.setVisibility(View.GONE);
            tv_video_time.setText("当前播放");
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_green_top);
        }else {
            iv_play.setVisibility(View.VISIBLE);
            // The time string is turned into an int by StringUtils.parseInt and formatted by
            // CommonUtils.paserSecond2.
            tv_video_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
            tv_video_time.setBackgroundResource(R.drawable.gj_bg_radiu_8_grey_shallow_top);
        }

    }


}
