/*
 * Lists paint images for a sorting exercise and opens a full-screen image browser when an image is
 * tapped. Each image has a badge showing the position the user gave it. The constructor and
 * updateList both build imageList from every bean's image_url in list order, so a row's position
 * is also that image's index in the browser. Each image view carries a String tag that decides
 * what a tap does: only a tag of "1" opens the preview, and any other value reloads the image.
 * When showError is set, each badge is coloured by whether the bean's sort_index matches its
 * index.
 */
package com.lorlaro.healtht.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.modules.practice.beans.PaintSortBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.ViewHodler;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class PaintSortAdapter extends BaseAdapter {

    private List<PaintSortBean> sortBeanList;
    private boolean showError = false;

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Parallel to sortBeanList: entry i is the image_url of bean i. The whole list goes to the
     * browser.
     */
    private ArrayList<String> imageList;
    /**
     * Public browser settings are read each time showPreviewDialog runs, so a caller can change
     * them after construction.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    private ImageEngine imageEngine = new GlideImageEngine();

    public PaintSortAdapter(List<PaintSortBean> sortBeanList, Context context, boolean showError) {
        this.sortBeanList = sortBeanList;
        this.context = context;
        this.showError = showError;
        layoutInflater = LayoutInflater.from(context);
        imageList = new ArrayList<>();
        for (PaintSortBean paintSortBean : sortBeanList) {
            imageList.add(paintSortBean.image_url);
        }
    }
    @Override
    public int getCount() {
        return sortBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * imageList is rebuilt alongside the new list so the browser's positions keep matching the
     * rows.
     */
    public void updateList(List<PaintSortBean> sortBeanList){
        this.sortBeanList = sortBeanList;
        imageList = new ArrayList<>();
        for (PaintSortBean paintSortBean : sortBeanList) {
            imageList.add(paintSortBean.image_url);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = layoutInflater.inflate(R.layout.item_paint_sort, null);
        final ImageView image_sort = ViewHodler.get(convertView,R.id.image_sort);
        TextView tv_sort = ViewHodler.get(convertView,R.id.tv_sort);;

        final PaintSortBean sortBean = sortBeanList.get(position);

        // Sizes each image to a third of the screen width minus 50dp. For example, on a
        // 1080px-wide screen where 50dp is 150px, the height is (1080 − 150) / 3 = 310px.
        image_sort.getLayoutParams().height = (int) ((DisplayUtil.getWidthInPx(context) - DisplayUtil.dp2px(context, 50.0F)) / 3.0F);
        // The tag is reset to "0" before each load. This adapter only ever writes "0", so a tag of
        // "1" has to come from outside this class.
        image_sort.setTag("0");
        ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(context, sortBean.image_url, image_sort,
                R.mipmap.image_loading_new,R.mipmap.image_practice_reload_nokuang);
        image_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag, or any tag other than "1", treats the tap as a retry. The tag goes
                // back to "0", and the same URL loads again with the loading and reload
                // placeholders.
                if (image_sort.getTag() != null) {
                    if (image_sort.getTag().toString().equals("1")) {
                        showPreviewDialog(context, image_sort, imageList, position);
                    } else {
                        image_sort.setTag("0");
                        ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(context, sortBean.image_url, image_sort,
                                R.mipmap.image_loading_new,R.mipmap.image_practice_reload_nokuang);
                    }
                } else {
                    image_sort.setTag("0");
                    ImageLoaderUtils.displayPlaceholderImageByGlideHaveReLoad(context, sortBean.image_url, image_sort,
                            R.mipmap.image_loading_new,R.mipmap.image_practice_reload_nokuang);
                }

            }
        });


        // The text is set even for -1, but in that case the badge is then hidden with GONE.
        tv_sort.setText(""+sortBean.sort_index);
        if (sortBean.sort_index == -1) {
            tv_sort.setVisibility(View.GONE);
        } else {
            tv_sort.setVisibility(View.VISIBLE);

        }
        // With showError, a badge whose sort_index equals index gets the normal border, and any
        // other badge gets the error border. For example, index 2 with sort_index 3 shows the
        // error border. Without showError, every badge gets the normal border.
        if (showError) {
            if (sortBean.index == sortBean.sort_index) {
                tv_sort.setBackgroundResource(R.drawable.border_can_sort);
            } else {
                tv_sort.setBackgroundResource(R.drawable.border_error_sort);
            }
        } else {
            tv_sort.setBackgroundResource(R.drawable.border_can_sort);
        }
        return convertView;
    }

    /**
     * Opens the browser at position within imgList, anchored on imageView. It uses the public
     * transform, indicator and orientation settings and the Glide engine field.
     */
    protected void showPreviewDialog(Context context, ImageView imageView, ArrayList<String> imgList, int position) {
        MNImageBrowser.with(context)
                //设置动画效果
                .setTransformType(transformType)
                //设置指示器的样式
                .setIndicatorType(indicatorType)
                //不隐藏指示器
                .setIndicatorHide(false)
                //设置自定义遮罩
                .setCustomShadeView(null)
                //设置当前位置
                .setCurrentPosition(position)
                //设置图片加载引擎
                .setImageEngine(imageEngine)
                //设置数据源
                .setImageList(imgList)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }
}
