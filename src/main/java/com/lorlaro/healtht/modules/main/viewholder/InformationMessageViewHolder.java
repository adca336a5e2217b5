/*
 * Binds one health-square message row, which is either a system message or an article. System
 * messages show a fixed icon, an optional red dot and no read count. Articles show an optional
 * remote image, a read count and a black title. Both kinds share the title line and a date
 * formatted from create_time.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.RoundPointView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.InformationMessageBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

/**
 *  类描述：健康广场消息提醒item
 */

public class InformationMessageViewHolder extends BaseViewHolder<InformationMessageBean.Information> {

    ImageView     iv_img;
    TextView      tv_title;
    TextView      tv_time;
    TextView      tv_read;
    RoundPointView rv_red;

    public InformationMessageViewHolder(ViewGroup parent, int itemId) {
        super(parent, itemId);
        iv_img = $(R.id.iv_infor_mes_img);
        tv_title = $(R.id.tv_infor_mes_title);
        tv_time = $(R.id.tv_infor_mes_time);
        tv_read = $(R.id.tv_infor_mes_readed);
        rv_red = $(R.id.rv_red);
    }

    @Override
    public void setData(InformationMessageBean.Information data) {
        super.setData(data);
        // Both branches set the visibility of the image, the red dot and the read count, so a
        // reused holder never carries one kind's layout into the other.
        if (data.type == 1) { //1系统消息 2资讯
            iv_img.setVisibility(View.VISIBLE);
            iv_img.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.sys_mess_img));
            tv_read.setVisibility(View.GONE);
            if (data.needRed){
                rv_red.setVisibility(View.VISIBLE);
            }else {
                rv_red.setVisibility(View.GONE);
            }
            tv_title.setTextColor(ContextCompat.getColor(getContext(),R.color.homework_art_color));
        }else {
            rv_red.setVisibility(View.GONE);
            if (StringUtils.isEmpty(data.image)){
                iv_img.setVisibility(View.GONE);
            }else {
                iv_img.setVisibility(View.VISIBLE);
                // The extension is lowercased first, so ".GIF" also matches. A GIF is loaded from
                // its plain URL as an animation. Any other image gets the getOSSImagePath(400,
                // 800) suffix and loads as a bitmap. Both paths cache every form on disk.
                if (data.image.toLowerCase().endsWith(".gif")) {
                    Glide.with(getContext())
                            .load(data.image)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_img);
                }else {
                    String filePath = data.image + CommonUtils.getOSSImagePath(400, 800);
                    Glide.with(getContext())
                            .load(filePath)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_img);
                }
            }
            tv_read.setVisibility(View.VISIBLE);
            tv_read.setText("阅读："+data.visited_num);
            tv_title.setTextColor(ContextCompat.getColor(getContext(),R.color.black_text));
        }
        tv_title.setText(data.title);
        // create_time is in seconds, and multiplying by 1000L does the conversion in long
        // arithmetic, so a large second count cannot wrap as int multiplication would.
        tv_time.setText(CommonUtils.parseDateTimeYMD3(data.create_time*1000L));

    }
}
