/*
 * Fills one activity row from an ArtActivityBean: content text, a start-to-end time range, a
 * status badge chosen by stage, an optional picture and a hot count. All views are found once in
 * the constructor and rewritten on every setData call.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.StringUtils;

public class ZoneActivityViewHolder extends BaseViewHolder<ArtActivityBean> {

    TextView tv_time;
    SimpleDraweeView image;
    TextView tv_content;
    ImageView image_status;
    TextView tv_hot_num;

    public ZoneActivityViewHolder(ViewGroup parent, int resId){
        super(parent, resId);
        tv_time = $(R.id.tv_time);
        image = $(R.id.image);
        tv_content = $(R.id.tv_content);
        image_status = $(R.id.image_status);
        tv_hot_num = $(R.id.tv_hot_num);
    }

    @Override
    public void setData(ArtActivityBean data) {
        super.setData(data);

        if(!StringUtils.isEmpty(data.content)){
            tv_content.setText(data.content);
        } else {
            tv_content.setText("");
        }

        // stime and etime are multiplied by 1000L as long values, turning seconds into
        // milliseconds without int overflow; 1700000000 * 1000 would exceed the int range.
        String time = "活动时间："+CommonUtils.parseDateTime8(data.stime*1000L)+"—"+
                CommonUtils.parseDateTime8(data.etime*1000L);
        tv_time.setText(time);

        // Only stages 1, 2 and 3 set a badge; any other value leaves the background the view
        // already had.
        int stage = data.stage;
        if (stage == 2) {
            //进行中
            image_status.setBackgroundResource(R.mipmap.image_jinxingzhong);
        } else if(stage == 1){
            //未开始
            image_status.setBackgroundResource(R.mipmap.image_weikaishi);
        } else if(stage == 3){
            //结束
            image_status.setBackgroundResource(R.mipmap.image_jieshu);
        }

        // With no image URL the picture is removed from the layout rather than left as an empty
        // frame.
        if(StringUtils.isEmpty(data.img_url)){
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(data.img_url);
            image.setImageURI(uri);
        }

        // String.valueOf turns the count into text before it is handed to setText.
        tv_hot_num.setText(String.valueOf(data.hot_num));

    }
}
