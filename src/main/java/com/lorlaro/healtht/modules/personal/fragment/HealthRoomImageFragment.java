/*
 * Shows one image from a success-case response and, when tapped, opens either a full-screen image
 * browser or a VR view. newInstance packs the response, a page index and an image URL into
 * arguments. initData reads them back and takes the first img_info entry as the VR URL, so it has
 * to run before initView and before the click handler, which both read those fields. Index 0 shows
 * a preview with the VR marker and leads to intoVr2; other indexes show the given URL and open the
 * browser. intoVr2 opens VrActivity at once if the file is already stored locally, otherwise it
 * downloads the file, and the presenter's callbacks then open VrActivity or report failure.
 */
package com.lorlaro.healtht.modules.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.personal.widget.VrActivity;
import com.lorlaro.healtht.modules.practice.presenter.DownloadPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IDownloadView;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.io.File;
import java.util.ArrayList;

public class HealthRoomImageFragment extends BaseFragment implements IDownloadView{


    @BindView(R.id.iv_room)
    ImageView iv_room;

    @BindView(R.id.iv_into_vr)
    ImageView iv_into_vr;

    public int index;
    public String url;
    GetSuccessCaseDetailResponse response;

    /**
     * All three values go into the argument Bundle, which Android restores when it recreates the
     * fragment, so initData reads them from there rather than from fields.
     */
    public static HealthRoomImageFragment newInstance(GetSuccessCaseDetailResponse response, int index, String url) {


        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("index", index);
        args.putSerializable("response", response);
        HealthRoomImageFragment fragment = new HealthRoomImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_room_detail_image;
    }

    /**
     * Display settings for MNImageBrowser in gotoVrPop: default page transform, numeric indicator,
     * portrait orientation, and images loaded through GlideImageEngine.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    private ImageEngine imageEngine = new GlideImageEngine();

    @Override
    public void initEvent() {
        iv_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the VR page and goes to intoVr2; any higher index opens the browser.
                if(index>0){
                    // the first image is the VR entry, the browser shows the rest
                    int length = response.getData().getInfo().getImg_info().size();
                    ArrayList<String> img_urls = new ArrayList<>();
                    ArrayList<String> img_names = new ArrayList<>();
                    // Starting at 1 skips the VR entry, and the position passed is index - 1 to
                    // match. Example: with four img_info entries the browser gets three images at
                    // positions 0 to 2, and a tap on index 2 opens position 1, which holds
                    // img_info entry 2.
                    for (int i = 1; i < length; i++) {
                        img_urls.add(response.getData().getInfo().getImg_info().get(i).getImg_url());
                        img_names.add(response.getData().getInfo().getImg_info().get(i).getName());
                    }
                    gotoVrPop(getContext(), iv_room, img_urls, img_names, vr_url, index - 1);
                }else{
                    intoVr2();
                }
            }
        });
    }

    /**
     * Configures MNImageBrowser with the display fields above and shows list starting at position,
     * opening from imageView.
     */
    private void gotoVrPop(Context context, ImageView imageView, ArrayList<String> list, ArrayList<String> names, String vr_url, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(list)
                .setScreenOrientationType(screenOrientationType)
                .show(imageView);
    }

    /**
     * vr_url is set in initData; vr_name is derived from it again on each intoVr2 call.
     */
    String vr_name;
    String vr_url;
    /**
     * Returns at once when there is no VR URL. Otherwise it builds the local file name from the
     * URL and looks for it under GJConstant.APP_MUSIC. If the file is found it opens VrActivity;
     * if not, it starts a download when a network or Wi-Fi connection is reported, and otherwise
     * it shows a network toast.
     */
    private void intoVr2() {
        if(StringUtils.isEmpty(vr_url)) return;
        vr_name = StringUtils.getHttpFileName2(vr_url);
        if(new File(GJConstant.APP_MUSIC + vr_name).exists()){
            Bundle bundle = new Bundle();
            bundle.putString("vr_url", vr_url);
            toActivity(VrActivity.class,bundle);
        }else if(NetUtils.isNetworkConnected(getContext())||NetUtils.isWifiConnected(getContext())){
            // Progress stays visible until downloadCallback or downloadErrorCallback hides it.
            showProgress();
            downloadPresenter.download(vr_url, vr_name);
        }else{
            showToast("请检查网络");
        }
    }

    @Override
    public void initData() {
        response = (GetSuccessCaseDetailResponse) getArguments().getSerializable("response");
        // Assumes img_info has at least one entry; entry 0 is always treated as the VR file.
        vr_url = response.getData().getInfo().getImg_info().get(0).getImg_url();
        index = getArguments().getInt("index");
        url = getArguments().getString("url");
        // Created here so intoVr2 can use it; results come back through this fragment's
        // IDownloadView callbacks.
        downloadPresenter = new DownloadPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Page 0 previews img_info entry 1, so img_info needs at least two entries here, and it
        // reveals the VR marker. Other pages show the url argument and hide the marker.
        if (index == 0) {
            ImageLoaderUtils.display(getContext(), iv_room, response.getData().getInfo().getImg_info().get(1).getImg_url());
            iv_into_vr.setVisibility(View.VISIBLE);
        } else {
            ImageLoaderUtils.display(getContext(), iv_room, url);
            iv_into_vr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void downloadCallback() {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString("vr_url", vr_url);
        toActivity(VrActivity.class,bundle);
    }

    @Override
    public void downloadErrorCallback() {
        hideProgress();
        showToast("下载失败");
    }

    /**
     * Assigned in initData and null before it.
     */
    DownloadPresenterImpl downloadPresenter;
}
