/*
 * Shows a list of image URLs full screen on a black window, one page per URL. newInstance stores
 * the list and the start page, and initData reads them back, turning an absent list into an empty
 * one. initView gives the pager an adapter that builds a zoomable PhotoView per page and loads it
 * with Glide, then jumps to the start page. The listener added in initEvent keeps the position
 * field and the counter text in step with page changes, and a tap on any image closes the dialog.
 */
package com.lorlaro.healtht.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 全屏图片预览：左右滑动切换图片，双指缩放，点击图片关闭；顶部显示 当前/总数
 */
public class DialogPreviewFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_index)
    TextView tv_index;

    private ArrayList<String> imageUrls;
    /**
     * Zero-based current page. It starts as the argument and is overwritten on every page change.
     */
    private int position;

    /**
     * imageUrls and the starting position go into the arguments, which survive recreation.
     */
    public static DialogPreviewFragment newInstance(ArrayList<String> imageUrls, int position) {
        Bundle args = new Bundle();
        args.putStringArrayList("imageUrls", imageUrls);
        args.putInt("position", position);
        DialogPreviewFragment fragment = new DialogPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Black fills the area around images that do not cover the whole screen.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // No side padding here, unlike the other dialogs, so the pager reaches every edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_preview;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        imageUrls = bundle.getStringArrayList("imageUrls");
        if (imageUrls == null) {
            // An empty list keeps getCount and showIndex from dereferencing null.
            imageUrls = new ArrayList<>();
        }
        position = bundle.getInt("position");
    }

    @Override
    public void initView() {
        view_pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per URL; a repeated URL gives a separate page.
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the PhotoView itself, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh view for each page. ViewPager removes pages outside the range it keeps
                // through destroyItem and calls this again when they come back, so the image is
                // loaded again through Glide.
                PhotoView photoView = new PhotoView(container.getContext());
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        // Closes the dialog even if the tap arrives after the host's state has
                        // been saved.
                        dismissAllowingStateLoss();
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // This position is the parameter, meaning the page being built, not the field
                // holding the current page.
                Glide.with(container.getContext()).load(imageUrls.get(position)).into(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same view that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so that the requested page exists.
        view_pager.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    public void initEvent() {
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The outer-class prefix is needed because the parameter hides the field.
                DialogPreviewFragment.this.position = position;
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Shows a one-based index over the total. For example, position 2 with 5 URLs shows 3/5.
        tv_index.setText((position + 1) + "/" + imageUrls.size());
    }
}
