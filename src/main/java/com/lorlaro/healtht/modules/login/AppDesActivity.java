/*
 * Shows a local HTML page packaged in the app's assets inside one WebView. ButterKnife fills the
 * WebView field from the layout that initContentView sets.
 */
package com.lorlaro.healtht.modules.login;

import android.webkit.WebView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;

public class AppDesActivity extends BaseActivity {

    @BindView(R.id.web)
    WebView webView;

    @Override
    protected void initView() {
        super.initView();
        webView.loadUrl("file:///android_asset/html/app_des.html");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_app_des);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initPresenter() {

    }
}
