/*
 * Binds one spine-training item into a list row, with a student count, name, formatted duration, a
 * sharp and a blurred cover, and a tap that opens JizhuXunlianActivity. The cover is loaded as a
 * bitmap into a custom Glide target, and its callback sets both images from the same bitmap. That
 * target is kept in a field so the next bind of this recycled row can clear the previous load
 * before starting a new one.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.activity.JizhuXunlianActivity;
import com.lorlaro.healtht.modules.main.bean.JizhuXunlianHomeBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.zhouwei.blurlibrary.EasyBlur;

public class JizhuXunlianViewHolder extends BaseViewHolder<JizhuXunlianHomeBean> {
    View view;
    ImageView iv_xunlian_mohu, iv_xunlian;
    RelativeLayout rl_item;
    TextView tv_num, tv_time, tv_xunlian;
    /**
     * Target of the last cover load for this row; it outlives one setData call so the next bind
     * can clear it and a bitmap for the old item does not land in the reused views.
     */
    private SimpleTarget<Bitmap> coverTarget;

    public JizhuXunlianViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        view = $(R.id.view);
        iv_xunlian_mohu = $(R.id.iv_xunlian_mohu);
        iv_xunlian = $(R.id.iv_xunlian);
        rl_item = $(R.id.rl_item);
        tv_num = $(R.id.tv_num);
        tv_xunlian = $(R.id.tv_xunlian);
        tv_time = $(R.id.tv_time);
    }

    @Override
    public void setData(final JizhuXunlianHomeBean data) {
        super.setData(data);
        // The position is read at bind time. The top view shows only above the first row, and
        // every other bind must set it back to GONE because the row may be recycled from position
        // 0.
        if(getAdapterPosition() == 0){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
        }
        // The count is formatted by CommonUtils.formatNum with its flag false, then the "人" suffix
        // is appended.
        tv_num.setText(CommonUtils.formatNum(data.getStudent_num(),false)+"人");
        tv_xunlian.setText(data.getName());
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
        // Clearing the old target stops a load started for an earlier item from finishing into
        // this row after it has been rebound.
        if (coverTarget != null) {
            Glide.clear(coverTarget);
        }
        coverTarget = Glide.with(getContext())
                .load(data.getCover())
                .asBitmap()
                .dontAnimate()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        iv_xunlian.setImageBitmap(resource);
                        // The blurred copy comes from the same loaded bitmap, so the background
                        // and the foreground always show the same cover.
                        Bitmap blurBitmap = EasyBlur.with(getContext())
                                .bitmap(resource) //要模糊的图片
                                .radius(10)//模糊半径
                                .scale(4)//指定模糊前缩小的倍数
                                .policy(EasyBlur.BlurPolicy.FAST_BLUR)//使用快速模糊算法
                                .blur();
                        iv_xunlian_mohu.setImageBitmap(blurBitmap);
                    }
                });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入脊柱训练页面
                Intent intent = new Intent(getContext(), JizhuXunlianActivity.class);
                // The id string is parsed to an int by StringUtils.parseInt and passed under the
                // key "id".
                intent.putExtra("id", StringUtils.parseInt(data.getId()));
                getContext().startActivity(intent);
            }
        });
    }
}
