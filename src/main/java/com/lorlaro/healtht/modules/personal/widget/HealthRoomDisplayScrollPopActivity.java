/*
 * Shows the detail of a showcase case in a scrolling pop-up, using a response passed as a
 * serializable in the intent bundle. A horizontal list shows device images, a pager shows the case
 * images with page 0 as the VR page, and two WebViews render the HTML description and result.
 * initData must run before initView, which dereferences response. initView computes size and
 * vr_url, which the page listener and downloadCallback read later. The VR tab, the image tab and
 * the pager stay in step: a tab tap moves the pager, and a page change recolours the tabs.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.main.activity.BaseScrollViewPopActivity;
import com.lorlaro.healtht.modules.personal.adapter.HealthRoomDisplayDetailItemAdapter;
import com.lorlaro.healtht.modules.personal.bean.HealthRoomDisplayDetailBean;
import com.lorlaro.healtht.modules.personal.fragment.HealthRoomImageFragment;
import com.lorlaro.healtht.modules.practice.presenter.DownloadPresenterImpl;
import com.lorlaro.healtht.modules.practice.view.IDownloadView;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.HtmlFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 成果展示详情
 */
public class HealthRoomDisplayScrollPopActivity extends BaseScrollViewPopActivity implements IDownloadView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_vr)
    TextView tv_vr;
    @BindView(R.id.tv_img)
    TextView tv_img;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webDes)
    WebView webDes;
    @BindView(R.id.webResult)
    WebView webResult;

    HealthRoomDisplayDetailItemAdapter adapter;
    GetSuccessCaseDetailResponse response;
    /**
     * Set only when img_info has more than one entry and otherwise null; downloadCallback hands it
     * to VrActivity.
     */
    public String vr_name;
    public String vr_url;
    /**
     * Number of img_info entries, or 0 when the list is null. Pager pages exist only when size is
     * greater than 1.
     */
    int size;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_health_room_display);
    }

    @Override
    protected void initData() {
        // Assigned before super.initData(), so any use of cur_top_margin there already sees 100dp
        // converted to pixels.
        cur_top_margin = DisplayUtil.dp2px(this, 100);
        super.initData();
        // Expects a "bundle" extra holding a "data" entry; without the bundle, the next line
        // throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        response = (GetSuccessCaseDetailResponse) bundle.getSerializable("data");
    }

    DownloadPresenterImpl downloadPresenter;

    @Override
    public void initPresenter() {
        super.initPresenter();
        downloadPresenter = new DownloadPresenterImpl(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 hides the counter and every other page shows it. For example, with size 5
                // and page 2 the counter reads 2/4.
                if (i == 0) {//VR界面
                    setTabColor(tv_vr, tv_img);
                    tv_num.setVisibility(View.GONE);
                } else {
                    setTabColor(tv_img, tv_vr);
                    tv_num.setVisibility(View.VISIBLE);
                }
                tv_num.setText(i + "/" + (size - 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab taps set the colours and visibility directly. setCurrentItem also fires
        // onPageSelected when the page actually changes, and that repeats the same settings.
        tv_vr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabColor(tv_vr, tv_img);
                view_pager.setCurrentItem(0);
                tv_num.setVisibility(View.GONE);
            }
        });
        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabColor(tv_img, tv_vr);
                view_pager.setCurrentItem(1);
                tv_num.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Both tabs are recoloured on every call, so the most recent call decides which tab looks
     * selected.
     */
    private void setTabColor(TextView tvSelect, TextView tvUnSelect) {
        tvSelect.setTextColor(Color.parseColor("#FFEAA0"));
        tvSelect.setBackgroundColor(Color.parseColor("#312F2A"));
        tvUnSelect.setTextColor(Color.parseColor("#ff4c4941"));
        tvUnSelect.setBackgroundColor(Color.parseColor("#c8D8D8D8"));
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new HealthRoomDisplayDetailItemAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        List<HealthRoomDisplayDetailBean> list = new ArrayList<>();
        // With no data, the method returns before the counter, pager, title and both WebViews are
        // filled, so they keep their layout defaults.
        if (response.getData() == null)
            return;
        // Each device entry adds its image URL as one item of the horizontal list; a null or empty
        // device list leaves the adapter empty.
        if (response.getData().getInfo().getDevice_list() != null && response.getData().getInfo().getDevice_list().size() > 0) {
            for (GetSuccessCaseDetailResponse.DataBean.InfoBean.DeviceListBean deviceListBean : response.getData().getInfo().getDevice_list()) {
                HealthRoomDisplayDetailBean bean = new HealthRoomDisplayDetailBean();
                bean.setUrl(deviceListBean.getImg_url());
                list.add(bean);
            }
            adapter.addAll(list);
        }

        // size drives the counter text, the VR URL check and the pager page count; for example, 4
        // images give an initial counter of 1/3.
        size = response.getData().getInfo().getImg_info() == null ? 0 : response.getData().getInfo().getImg_info().size();
        tv_num.setText("1/" + (size - 1));

        // 第一张图片作为VR地址
        if (response.getData().getInfo().getImg_info() != null && size > 1) {
            vr_url = response.getData().getInfo().getImg_info().get(0).getImg_url();
        }

        // Runs after size is computed, because setupViewPager loops up to it.
        setupViewPager(view_pager);

        tvTitle.setText(response.getData().getInfo().getTitle());
        setWebview(response.getData().getInfo().getCase_remark(), webDes);
        setWebview(response.getData().getInfo().getCase_content(), webResult);
    }


    /**
     * Adds one HealthRoomImageFragment per img_info entry, passing the whole response, the index
     * and that entry's URL. With one image or none, the pager gets an adapter with no pages.
     */
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());

        if (response.getData().getInfo().getImg_info() != null && response.getData().getInfo().getImg_info().size() > 1) {
            for (int i = 0; i < size; i++) {
                adapter.addFragment(HealthRoomImageFragment.newInstance(response, i, response.getData().getInfo().getImg_info().get(i).getImg_url()), "");
            }
        }

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Enables JavaScript, and on API 21 and later allows mixed content. It then prepends a style
     * rule that breaks words in paragraphs and runs the result through HtmlFormat.getNewContent. A
     * null html is concatenated as the text "null". The empty chrome-client overrides mean
     * fullscreen custom views requested by the page are never shown.
     */
    public void setWebview(String html, WebView webView) {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 设置编码格式
        webSetting.setDefaultTextEncodingName("UTF-8");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

            }

            @Override
            public void onHideCustomView() {
            }
        });

        String newHtml = HtmlFormat.getNewContent("<style>p{word-break:break-all}</style>" + html);

        // With a null base URL the page loads as about:blank, so relative links in the HTML have
        // no server to resolve against.
        webView.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Hides the progress indicator and opens VrActivity with vr_url, which is null when the case
     * has fewer than two images.
     */
    @Override
    public void downloadCallback() {
        hideProgress();
        Bundle bundle = new Bundle();
        bundle.putString("vr_url", vr_url);
        toActivity(VrActivity.class, bundle);
    }

    @Override
    public void downloadErrorCallback() {
    }
}
