/*
 * Builds one ImageView per image URL for a ViewPager and loads each through Glide, with a size
 * suffix from CommonUtils appended to the URL. isShowBlackView chooses between fitting the whole
 * image on a black background and center-cropping it to fill. The pager creates and drops pages
 * through instantiateItem and destroyItem. The page view itself is the key object, which
 * isViewFromObject compares by identity. Taps go to an optional ItemClickListener.
 */
package com.lorlaro.healtht.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.utils.CommonUtils;

import java.util.List;

/**
 * 空间动态的图片轮播。isShowBlackView为true（已知宽高比）时整图居中、黑底；否则裁剪铺满
 */
public class ZoneImageViewPageAdapter extends PagerAdapter {

    private List<String> imageList;
    private Context mContext;
    private boolean isShowBlackView;
    /**
     * May be null, or set after pages exist. The click handler reads it at tap time, so a listener
     * set later still works for pages already built.
     */
    private ItemClickListener clickListener;

    public interface ItemClickListener {
        void itemClick(int position, String url, ImageView image);
    }

    public ZoneImageViewPageAdapter(List<String> imageList, Context context, boolean isShowBlackView) {
        this.imageList = imageList;
        this.mContext = context;
        this.isShowBlackView = isShowBlackView;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh view on every call; nothing is reused, so each page shown starts its own Glide
        // load.
        final ImageView imageView = new ImageView(mContext);
        if (isShowBlackView) {
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        final String url = imageList.get(position);
        // getOSSImagePath(400, 800) is concatenated onto the raw URL string, so the stored URLs
        // are the base the suffix extends.
        Glide.with(mContext)
                .load(url + CommonUtils.getOSSImagePath(400, 800))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.itemClick(position, url, imageView);
                }
            }
        });
        // MATCH_PARENT in both directions makes the page fill the pager.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem returned for this page.
        container.removeView((View) object);
    }
}
