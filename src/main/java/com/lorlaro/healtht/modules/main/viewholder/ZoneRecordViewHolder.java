/*
 * Shows one record: content text, a category label, creation time, either a video cover or an
 * image grid, a tag name and a delete control. setData resets views before filling them because
 * rows are reused, and wires listeners that capture the current record. Video and delete taps are
 * posted on the shared bus rather than handled here, while image taps open a full-screen browser
 * through gotoPop.
 */
package com.lorlaro.healtht.modules.main.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MultiImageView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.DelArchiveEevnt;
import com.lorlaro.healtht.event.VideoClickEvent;
import com.lorlaro.healtht.modules.main.bean.ZoneBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class ZoneRecordViewHolder extends BaseViewHolder<ZoneBean> {

    /**
     * Browser settings read by gotoPop; being public, they can be changed on a holder before an
     * image is tapped.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//图片转场效果
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//indicator样式

    //屏幕方向
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;

    private ImageEngine imageEngine = new GlideImageEngine();


    MultiImageView multiImageView;
    TextView content;
    View line1;
    TextView tv_time;
    TextView tv_type;
    TextView image_type;
    FrameLayout fl_video;
    ImageView image_video;
    LinearLayout ll_zone;
    TextView tv_activity_is;
    TextView tv_del;
    /**
     * Given by whoever creates the holder and sent back unchanged with each delete event.
     */
    private int type;

    public ZoneRecordViewHolder(ViewGroup parent, int resId, int type){
        super(parent, resId);
        this.type = type;
        multiImageView = $(R.id.multiImageView);
        content = $(R.id.content);
        line1 = $(R.id.line1);
        tv_time = $(R.id.tv_time);
        tv_type = $(R.id.tv_type);
        image_type = $(R.id.image_type);
        fl_video = $(R.id.fl_video);
        image_video = $(R.id.image_video);
        ll_zone = $(R.id.ll_zone);
        tv_activity_is = $(R.id.tv_activity_is);
         tv_del = $(R.id.tv_del);
    }

    @Override
    public void setData(final ZoneBean data) {
        super.setData(data);
        ll_zone.setVisibility(View.VISIBLE);

        // The delete control depends on admin_id: if it parses to the logged-in uid the label is
        // enabled, otherwise a non-"0" id shows a disabled label, and "0" or an empty id hides it.
        // For example admin_id "7" with uid 7 enables it, "7" with uid 5 disables it, and "0" with
        // uid 5 hides it.
        if (!StringUtils.isEmpty(data.admin_id)){
            tv_del.setVisibility(View.VISIBLE);
            if (AppContext.getInstance().getLoginInfoFromDb().getUid() == StringUtils.parseInt(data.admin_id)) {
                tv_del.setText("删除");
                tv_del.setEnabled(true);
            } else if(!StringUtils.isEmpty(data.admin_id) && !"0".equals(data.admin_id)){
                tv_del.setText("来自老师");
                tv_del.setEnabled(false);
            } else {
                tv_del.setVisibility(View.GONE);
            }
        } else {
            tv_del.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(data.getContents())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(data.getContents());
        }
        // Background and text are cleared first so a recycled row does not keep another record's
        // label; sub_type values other than "1" and "2" leave it blank.
        image_type.setBackgroundResource(0);
        image_type.setText("");
        if (!StringUtils.isEmpty(data.getSub_type())) {
            if (data.getSub_type().equals("1")) {//音乐
                image_type.setBackgroundResource(R.drawable.round_music_label);
                image_type.setTextColor(Color.parseColor("#B359FF"));
                image_type.setText("音乐");
            } else if (data.getSub_type().equals("2")) {//美术
                image_type.setBackgroundResource(R.drawable.round_paint_label);
                image_type.setTextColor(Color.parseColor("#FF6022"));
                image_type.setText("美术");
            }
        }
        if (!StringUtils.isEmpty(data.getCreate_time())) {
            // create_time holds seconds as a string; it is parsed to a long and scaled to
            // milliseconds.
            tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(data.getCreate_time()) * 1000L));
        } else {
            tv_time.setText("");
        }
        multiImageView.setVisibility(View.GONE);

        //视频展示
        fl_video.setVisibility(View.GONE);
        // Final so the click listener below can capture it; it stays null when the record has
        // neither a video nor images.
        final ArrayList<String> imageList;
        // The .mp4 check ignores case; any other video value falls through to the image grid.
        if (!StringUtils.isEmpty(data.getVideo()) && data.getVideo().toLowerCase().endsWith(".mp4")) {
            fl_video.setVisibility(View.VISIBLE);
            // A null img becomes "", which splits into one empty entry, so get(0) below always has
            // an element.
            String str = data.getImg() == null ? "" : data.getImg();
            String[] tempStr = str.split(",");
            imageList = new ArrayList<>();
            for (String aTempStr : tempStr) {
                imageList.add(aTempStr);
            }

            // The cover is the first comma-separated image plus the suffix from
            // getOSSImagePath(400, 800); for "a.jpg,b.jpg" it loads a.jpg with that suffix, cached
            // on disk.
            String imgPath = imageList.get(0)+ CommonUtils.getOSSImagePath(400,800);
            Glide.with(getContext()).load(imgPath).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(image_video);
            image_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the raw comma-separated img string and the video URL; playback is left
                    // to the bus listener.
                    BusProvider.getBusInstance().post(new VideoClickEvent(data.getImg(), data.getVideo()));

                }
            });
        } else if (!StringUtils.isEmpty(data.getImg())) {
            String str = data.getImg();
            // Same split as above: "a.jpg,b.jpg" gives two grid entries, and tapping the second
            // opens the browser at position 1.
            String[] tempStr = str.split(",");
            imageList = new ArrayList<>();
            for (String aTempStr : tempStr) {
                imageList.add(aTempStr);
            }

            multiImageView.setList(imageList);
            multiImageView.setVisibility(View.VISIBLE);
        } else {
            imageList = null;
        }
        // Set on every bind so the listener refers to this record's list; a null or empty list
        // makes taps do nothing.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
               if(imageList != null && imageList.size()>0){
                   gotoPop(getContext(), (ImageView) view,imageList,position);
               }
            }
        });
        StringBuffer mSubType = new StringBuffer();
        if (!StringUtils.isEmpty(data.getTag_name())) {
            mSubType.append(data.getTag_name());
        }

        tv_type.setText(mSubType.toString());
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, so it matches the
                // row's place after earlier inserts or removals.
                BusProvider.getBusInstance().post(new DelArchiveEevnt(getAdapterPosition(),type));
            }
        });
    }


    /**
     * Opens the image browser on mList at the tapped index with its indicator shown, passing the
     * tapped ImageView as the view the transition starts from.
     */
    private void gotoPop(Context context, ImageView logo, ArrayList<String> mList,int postion ){
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(postion)
                .setImageEngine(imageEngine)
                .setImageList(mList)
                .setScreenOrientationType(screenOrientationType)
                .show(logo);

    }
}
