/*
 * Opens the URL passed in the H5_URL extra in a WebView, with the TITLE extra as the toolbar title
 * and JavaScript and DOM storage turned on. A progress bar tracks loading and hides when it
 * reaches 100. Page scripts can call the JsBridge methods through the name android to submit,
 * close the screen or preview an image. Links with http or https schemes stay in this WebView,
 * downloads are handed to another app through a view intent, and the back key walks the WebView's
 * history before leaving the screen.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.hjq.toast.Toaster;
import com.maning.imagebrowserlibrary.MNImageBrowser;

/**
 * Webview页面展示页
 */

public class UrlActivity extends MyBaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    private String mUrl;

    @Override
    protected int getViewId(Bundle savedInstanceState) {
        return R.layout.activity_url;
    }

    @Override
    protected void initView() {
        // Either extra may be missing: without a title the text from the layout stays, and without
        // a URL initData loads nothing.
        mUrl = getIntent().getStringExtra("H5_URL");
        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
    }

    @Override
    protected void initData() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebSettings.setSavePassword(false);
        webView.setVerticalScrollBarEnabled(false);  //不让纵向可以滚动
        webView.setHorizontalScrollBarEnabled(false);  //不让横向可以滚动
        // 设置可以支持缩放
        mWebSettings.setSupportZoom(true);
        // 扩大比例的缩放
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        // 自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setLoadWithOverviewMode(true);
        // Exposes the public JsBridge methods marked JavascriptInterface to page scripts as
        // window.android, for example android.submit().
        webView.addJavascriptInterface(new JsBridge(),"android");
        if (!TextUtils.isEmpty(mUrl)) {
            webView.loadUrl(mUrl);

        }

    }

    @Override
    protected void initListener() {
        toolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                finish();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links load in this same WebView; every other scheme also returns
                // true, so such a link is neither loaded here nor passed on.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
                  // On any certificate error the load is cancelled, so the page does not open.
                  handler.cancel(); // 证书无效时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url){

            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 可以利用progressbar显示网页加载进度
                if (newProgress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                // The file is not downloaded here; downLoad asks another app to open the URL.
                downLoad(url);
            }
        });
    }

    /**
     * Page scripts call these methods on a WebView background thread, not the UI thread, so each
     * one that touches the UI posts its work with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void submit(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toaster.show("提交成功");
                    // RESULT_OK is the base class value -1, so the caller sees a successful
                    // result.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        @JavascriptInterface
        public void close(){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   finish();
                }
            });
        }
        @JavascriptInterface
        public void previewImage(String url){
            // An empty or null URL returns before any UI work is posted.
            if (TextUtils.isEmpty(url)){
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the single image at position 0 in the image browser, loading it
                    // through GlideImageEngine and passing the WebView to show.
                    MNImageBrowser.with(UrlActivity.this)
                            .setIndicatorHide(false)
                            .setCustomShadeView(null)
                            .setCurrentPosition(0)
                            .setImageEngine(new GlideImageEngine())
                            .setImageUrl(url)
                            .show(webView);
                }
            });
        }
    }

    /**
     * Starts an ACTION_VIEW intent for the URL in the browsable category; startActivity throws
     * ActivityNotFoundException if no installed app handles it.
     */
    private void downLoad(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does it fall through
        // to the default key handling, which ends in onBackPressed and so in finish.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
