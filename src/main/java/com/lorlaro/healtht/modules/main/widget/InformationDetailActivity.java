/*
 * Shows one web page in a WebView, with a toolbar title, a progress dialog and a reload view that
 * takes the WebView's place after a failed load. initData reads the url and the type from the
 * intent's "bundle" extra. initView then uses both to set the title and start the first load. The
 * isLoadError flag is shared by three callbacks: onReceivedError sets it, onPageFinished reads it
 * to choose which view is visible, and the reload click clears it before reloading the page.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;

/**
 * Shows one message page. Callers put "url" and "type" (1 information from
 * InformationMessageActivity, 2 system message from SystemMessageActivity) in the bundle.
 */
public class InformationDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.wv_information_detail)
    WebView wv_information_detail;
    @BindView(R.id.reload)
    LinearLayout reload;

    private String url;
    private int type;
    /**
     * Set only by onReceivedError and cleared only by the reload click, so once a load fails every
     * later page finish keeps showing the reload view until the user taps it.
     */
    private boolean isLoadError = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_information_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a Bundle under the key "bundle". Bundle.getInt returns 0 for a
        // missing "type", so a caller that leaves it out gets the information title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        url = bundle.getString("url");
        type = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        super.initView();
        // Only type 2 selects the system message title; 1, 0 and any other value show the
        // information detail title.
        toolbar_title.setText(type == 2 ? "系统消息" : "资讯详情");
        wv_information_detail.getSettings().setJavaScriptEnabled(true);
        wv_information_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the failure; hiding the WebView is left to onPageFinished, so both
                // views change together.
                isLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Closes the dialog opened before the first load or before a reload, whether the
                // page succeeded or failed.
                hideProgress();
                // A failed page is replaced by the reload view.
                wv_information_detail.setVisibility(isLoadError ? View.GONE : View.VISIBLE);
                reload.setVisibility(isLoadError ? View.VISIBLE : View.GONE);
            }
        });
        // The dialog is opened before loadUrl so that onPageFinished always has one to close.
        showProgress(getResources().getString(R.string.wait_moment));
        wv_information_detail.loadUrl(url);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before reloading; otherwise a successful reload would still
                // hide the WebView in onPageFinished.
                isLoadError = false;
                showProgress(getResources().getString(R.string.wait_moment));
                wv_information_detail.reload();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
