/*
 * Binds a content card. It loads the cover image and fills the title, subtitle, lecturer, view
 * count, summary and like count, then picks a grey or red like icon. Whether the subtitle, summary
 * and lecturer show depends on the bean's hide flags when exactly four are present, and otherwise
 * only on whether each field is empty. The texts are set after the visibility choices and do not
 * depend on them.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ArtistSayingBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class ArtistSayingViewHolder extends BaseViewHolder<ArtistSayingBean> {
    ImageView iv_img;
    TextView tv_title,tv_sub_title,tv_time,tv_artist,tv_content,tv_zan;
    ImageView iv_artist_say;

    public ArtistSayingViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        iv_img=$(R.id.iv_artist_say_img);
        tv_title=$(R.id.tv_artist_say_title);
        tv_sub_title=$(R.id.tv_artist_say_sub_title);
        tv_time=$(R.id.tv_artist_say_time);
        tv_artist=$(R.id.tv_artist_say_artist);
        tv_content=$(R.id.tv_artist_say_content);
        tv_zan=$(R.id.tv_artist_say_zan);
        iv_artist_say=$(R.id.iv_artist_say);
    }

    @Override
    public void setData(ArtistSayingBean data) {
        super.setData(data);
        //做gif判断
        if (data.image.toLowerCase().endsWith(".gif")){
            Glide.with(getContext()).load(data.image).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
        }else {
            final String url = data.image + CommonUtils.getOSSImagePath(400, 800);
            Glide.with(getContext()).load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_img);
        }
        tv_title.setText(data.title);
        // Flags are read only when the list has exactly four entries, and index 3 is not read
        // here. A flag of "1" hides its view outright; any other value falls back to the empty
        // check. For example, hide of ["0","1","0","0"] hides the summary and shows the subtitle
        // and lecturer if they are filled.
        if (data.hide!=null&&data.hide.size()>0&&data.hide.size()==4){//hide的4个标志：0：副标题，1：简述，2：讲师；为"1"时隐藏
            if (data.hide.get(0).equals("1")){
                tv_sub_title.setVisibility(View.GONE);
            }else {
                //直接判断字段是否为空
                if (StringUtils.isEmpty(data.sub_title)){
                    tv_sub_title.setVisibility(View.GONE);
                }else {
                    tv_sub_title.setVisibility(View.VISIBLE);
                }
            }
            if (data.hide.get(1).equals("1")){
                tv_content.setVisibility(View.GONE);
            }else {
                if (StringUtils.isEmpty(data.sub_content)){
                    tv_content.setVisibility(View.GONE);
                }else {
                    tv_content.setVisibility(View.VISIBLE);
                }
            }
            if (data.hide.get(2).equals("1")){
                tv_artist.setVisibility(View.GONE);
            }else {
                if (StringUtils.isEmpty(data.expert)){
                    tv_artist.setVisibility(View.GONE);
                }else {
                    tv_artist.setVisibility(View.VISIBLE);
                }
            }
        }else {//hide的4个字段起效的话，走上方，如果没起效或者由于特殊情加，在这里走判空
            if (StringUtils.isEmpty(data.sub_title)){
                tv_sub_title.setVisibility(View.GONE);
            }else {
                tv_sub_title.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(data.sub_content)){
                tv_content.setVisibility(View.GONE);
            }else {
                tv_content.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isEmpty(data.expert)){
                tv_artist.setVisibility(View.GONE);
            }else {
                tv_artist.setVisibility(View.VISIBLE);
            }
        }
        // These texts are set for every bind, including views hidden above.
        tv_sub_title.setText("——"+data.sub_title);
        tv_artist.setText("讲师:"+data.expert+" | ");
        tv_time.setText(data.visited_num+"次浏览");
        tv_content.setText("简述:"+data.sub_content);
        tv_zan.setText(String.valueOf(data.like_num));
        // Only "0" and "1" change the icon; any other value leaves the icon the view already had.
        switch (data.supported){
            case "0":
                iv_artist_say.setImageResource(R.mipmap.gray_zan);
                break;
            case "1":
                iv_artist_say.setImageResource(R.mipmap.red_zan);
                break;
        }
    }
}
