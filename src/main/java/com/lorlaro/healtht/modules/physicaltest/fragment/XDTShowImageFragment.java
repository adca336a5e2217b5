/*
 * Shows one image in a zoomable PhotoView, loaded through ImageLoaderUtils from the "xdtImgUrl"
 * argument, and a tap on the image calls dismiss. Without arguments nothing is loaded. bg_view is
 * bound here but not used in this class.
 */
package com.lorlaro.healtht.modules.physicaltest.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.utils.ImageLoaderUtils;

/**
 * 查看更多 图片
 */
public class XDTShowImageFragment extends BaseFragment {
    @BindView(R.id.photo_view)
    PhotoView jz_video;
    @BindView(R.id.bg_view)
    View bg_view;

    @Override
    public void initEvent() {
        jz_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String xdtImgUrl = bundle.getString("xdtImgUrl");
            ImageLoaderUtils.displayPreviewImageByGlide(getContext(), xdtImgUrl, jz_video);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xdt_img;
    }
}
