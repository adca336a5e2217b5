/*
 * Loads a fixed rule page into a WebView with JavaScript on, and swaps in a reload view when
 * loading fails. onReceivedError sets isLoadError, onPageFinished closes the progress dialog and
 * picks the visible view from that flag, and the reload click clears the flag, reopens the dialog
 * and reloads the page.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;

/**
 * 积分规则: the rule page of the points site that PointsMallActivity shows, with a reload view
 * when the page fails.
 */
public class PointsRuleActivity extends BaseActivity {

    @BindView(R.id.wv_rule)
    WebView wv_rule;

    @BindView(R.id.reload)
    LinearLayout reload;

    /**
     * Stays true after a failure until the reload click clears it, so every later page finish
     * keeps showing the reload view.
     */
    private boolean isLoadError = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_points_rule);
    }

    @Override
    protected void initView() {
        super.initView();
        wv_rule.getSettings().setJavaScriptEnabled(true);
        wv_rule.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only records the failure; onPageFinished does the view swap so that the dialog
                // and both views change together.
                isLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // The WebView and the reload view are always set to opposite visibilities, so
                // exactly one of them shows.
                wv_rule.setVisibility(isLoadError ? View.GONE : View.VISIBLE);
                reload.setVisibility(isLoadError ? View.VISIBLE : View.GONE);
            }
        });
        // The dialog is opened before loading so that onPageFinished always has one to close.
        showProgress(getResources().getString(R.string.waiting_moment));
        // The address is fixed here and is not taken from the intent.
        wv_rule.loadUrl("http://mobile.example/integral#/rule");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared first; otherwise a reload that succeeds would still leave
                // the WebView hidden.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_rule.reload();
            }
        });
    }

    @Override
    public void initPresenter() {

    }
}
