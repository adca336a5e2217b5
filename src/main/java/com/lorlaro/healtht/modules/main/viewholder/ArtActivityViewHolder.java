/*
 * Binds one art or music activity to a list row. The row shows a type marker, a colored status
 * label built from state and stage, a school or class scope tag, an optional image loaded with
 * Glide, a subject badge, and the content, address and start date. setData runs on each bind, so
 * most views are set on both branches of a condition and a recycled row does not keep the last
 * item's look. The title's maximum width is worked out only after layout has measured the title
 * row.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.graphics.Color;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

public class ArtActivityViewHolder extends BaseViewHolder<ArtActivityBean> {

    TextView iv_otype = $(R.id.iv_otype);
    TextView tv_title = $(R.id.tv_title);
    TextView tv_tag = $(R.id.tv_tag);
    TextView tv_status = $(R.id.tv_status);
    ImageView iv_activity_img = $(R.id.iv_activity_img);
    TextView tv_activity_stype = $(R.id.tv_activity_stype);
    TextView tv_activity_content = $(R.id.tv_activity_content);
    TextView tv_activity_address = $(R.id.tv_activity_address);
    TextView tv_activity_time = $(R.id.tv_activity_time);
    LinearLayout ll_title_layout = $(R.id.ll_title_layout);

    public ArtActivityViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    /**
     * Called on each bind with the row's bean. The layout listener it adds removes itself after
     * one pass, so repeated binds do not pile up listeners.
     */
    @Override
    public void setData(ArtActivityBean data) {
        super.setData(data);
        // 根据标题栏的实际宽度计算剩余宽度，作为标题的最大宽度
        ll_title_layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The row width is known only after layout, so the title's max width is set on
                // the first global layout pass after binding, and the listener then removes itself.
                // The title gets the row width minus 70dp; for example, a
                // 360px row at density 2 leaves 360 - 140 = 220px.
                ll_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int ll_width = ll_title_layout.getWidth();
                int titleMaxW = ll_width - DisplayUtil.dp2px(getContext(),70);
                tv_title.setMaxWidth(titleMaxW);
            }
        });
        // otype 1 shows the marker view and any other value hides it, so a reused row never keeps
        // the last item's marker.
        if (data.otype == 1){
            iv_otype.setVisibility(View.VISIBLE);
        } else {
            iv_otype.setVisibility(View.GONE);
        }

        // State 2 shows the stage, and state 1 shows unpublished. Any other state clears the
        // status text.
        if (data.state == 2){
            // Stage 1 means not started (gray), 2 in progress (deep blue) and 3 ended (orange).
            // Any other stage falls back to the published label.
            switch (data.stage){
                case 1:
                    tv_status.setText("未开始");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_808080));
                    break;
                case 2:
                    tv_status.setText("进行中");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_deep));
                    break;
                case 3:
                    tv_status.setText("已结束");
                    tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_white));
                    break;
                default:
                    tv_status.setText("已发布");
                    break;

            }
        } else if (data.state == 1){
            tv_status.setText("未发布");
            tv_status.setTextColor(ContextCompat.getColor(getContext(), R.color.text_808080));
        } else {
            tv_status.setText("");
        }
        tv_title.setText(data.title);
        // Tag 9 labels the item a school activity. Every other tag value, including 0, labels it a
        // class activity.
        if (data.tag == 9){
            tv_tag.setText("学校活动");
        } else {
            tv_tag.setText("班级活动");
        }
        // An empty image URL hides the image view rather than showing the load-failure
        // placeholder.
        if (StringUtils.isEmpty(data.img_url)) {
            iv_activity_img.setVisibility(View.GONE);
        } else {
            iv_activity_img.setVisibility(View.VISIBLE);
            //加载activity图片
            if (data.img_url.toLowerCase().endsWith(".gif")){
                Glide.with(getContext()).load(data.img_url).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.image_load_failure_new)
                        .into(iv_activity_img);

            } else {
                // Static images get the suffix returned by CommonUtils.getOSSImagePath(400, 800)
                // added to the URL. Both branches cache on disk and fall back to the load-failure
                // image.
                String url = data.img_url + CommonUtils.getOSSImagePath(400, 800);
                Glide.with(getContext()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.image_load_failure_new)
                        .into(iv_activity_img);
            }
        }
        // stype 1 is music with the blue badge. Any other value, not just 2, shows as art with the
        // orange badge.
        if (data.stype == 1) {
            tv_activity_stype.setBackgroundResource(R.drawable.test_round_music_blue);
            tv_activity_stype.setText("音乐");
            tv_activity_stype.setTextColor(Color.parseColor("#B359FF"));
        } else {
            tv_activity_stype.setBackgroundResource(R.drawable.test_round_art_orange);
            tv_activity_stype.setText("美术");
            tv_activity_stype.setTextColor(Color.parseColor("#FF6022"));
        }
        // Setting a background resource can replace a view's padding with the drawable's own
        // padding. That is why the 8dp horizontal and 2dp vertical padding is applied after the
        // background in both branches.
        tv_activity_stype.setPadding(
                DisplayUtil.dp2px(getContext(), 8), DisplayUtil.dp2px(getContext(), 2),
                DisplayUtil.dp2px(getContext(), 8), DisplayUtil.dp2px(getContext(), 2));
        tv_activity_content.setText(data.content);
        tv_activity_address.setText("地址：" + data.address);
        // stime is multiplied by 1000 before formatting. For example, stime 5 is passed as 5000.
        tv_activity_time.setText("活动日期：" + CommonUtils.parseDateTime6(data.stime * 1000));
    }
}
