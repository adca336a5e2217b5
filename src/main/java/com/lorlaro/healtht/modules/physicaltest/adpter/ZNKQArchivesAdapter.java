/*
 * Binds each health-record list entry to an item_znkq_archives row through BaseQuickAdapter. Each
 * row shows the entry's mark_url image, loaded with Glide, above a flow of tag views built from
 * its content strings. Tapping a row's image opens MNImageBrowser over the mark_url of every entry
 * currently in the adapter, starting at the tapped row. The browser's animation, indicator and
 * orientation come from the public fields, which are read when the tap happens, so changing them
 * affects later taps without rebinding.
 */
package com.lorlaro.healtht.modules.physicaltest.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.TagFlow.FlowLayout1;
import com.lorlaro.healtht.common.views.TagFlow.TagAdapter;
import com.lorlaro.healtht.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class ZNKQArchivesAdapter
    extends BaseQuickAdapter<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean,
        BaseViewHolder> {
    /**
     * One Glide-backed engine instance is shared by every browser opened from this adapter.
     */
    private ImageEngine imageEngine = new GlideImageEngine();
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType =
        ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Created from the constructor's context and used to inflate each tag view inside convert.
     */
    LayoutInflater mInflater;

    public ZNKQArchivesAdapter(
        List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> data, Context context) {
        // The layout id given to the superclass is the row layout BaseQuickAdapter inflates for
        // each entry, and data is the initial entry list.
        super(R.layout.item_znkq_archives, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper,
        GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean listBean) {
        ImageView mImageView= helper.getView(R.id.iv_pic);
        TagFlowLayout tf_content= helper.getView(R.id.tf_content);
        // Each bind issues a new Glide load into the recycled ImageView, so a reused row shows the
        // new entry's image rather than the previous one.
        Glide.with(mImageView.getContext()).load(listBean.mark_url).into(mImageView);
        // A new TagAdapter over this entry's content list is set on every bind, so tags from a
        // previously bound entry are replaced.
        tf_content.setAdapter(new TagAdapter<String>(listBean.content) {
            @Override
            public View getView(FlowLayout1 parent, int position, String tagText) {
                // The field is reached through the outer instance. Passing false lets the flow
                // layout add the view itself.
                View tagView = ZNKQArchivesAdapter.this.mInflater.inflate(R.layout.item_znkq_record_tag, tf_content, false);
                TextView textView = (TextView) tagView.findViewById(R.id.tv_label);
                textView.setText(tagText);
                return tagView;
            }
        });
        // The listener is replaced on each bind, and it captures this row's helper, so the
        // position is read when the tap happens rather than when the row was bound.
        mImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The URL list is rebuilt at tap time from getData, one entry per item in adapter
                // order, so index i in strings matches data item i.
                ArrayList<String> strings = new ArrayList<>();
                for (GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean listBean: ZNKQArchivesAdapter.this.getData()){
                    strings.add(listBean.mark_url);
                }
                // The start index is the holder's current layout position. It lines up with
                // strings because both follow the adapter's order, for example a tap on the third
                // row opens the browser at index 2.
                MNImageBrowser.with(getContext())
                        //动画方式
                        .setTransformType(transformType)
                        //指示器样式
                        .setIndicatorType(indicatorType)
                        //需要显示指示器
                        .setIndicatorHide(false)
                        //自定义蒙层
                        .setCustomShadeView(null)
                        //当前位置
                        .setCurrentPosition(helper.getLayoutPosition())
                        //图片加载引擎
                        .setImageEngine(imageEngine)
                        //数据
                        .setImageList(strings)
                        //屏幕方向
                        .setScreenOrientationType(screenOrientationType)
                        //展示
                        .show(v);
            }
        });
    }

}
