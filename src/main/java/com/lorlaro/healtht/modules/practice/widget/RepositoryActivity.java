/*
 * Shows the knowledge-base web page in a WebView and swaps it for a reload panel when loading
 * fails. initData reads an optional question id from the intent and builds the URL. initalWebView
 * configures the WebView, starts the load and installs callbacks that record failures in
 * isLoadError. onPageFinished uses that flag to show either the page or the panel. On success it
 * calls a script function on the page with the country, the user id and client tags.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 * 知识库
 */

public class RepositoryActivity extends BaseActivity {

    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @Bind(R.id.wv_repository)
    WebView wv_repository;
    @Bind(R.id.reload)
    LinearLayout reload;
    /**
     * Passed as the first argument of the page's CDcode call after each successful load.
     */
    int country = -1;
    /**
     * Set from the page title in onReceivedTitle or a failed main page load, read in onPageFinished, and cleared before each
     * manual reload.
     */
    private boolean isLoadError=false;
    /**
     * Comes from the 'qid' string of the intent's 'bundle' extra. It is null when either is
     * missing, and loadUrl then opens the base page.
     */
    private String question_id;
    /**
     * While this is true, both the back key and the toolbar back button skip WebView history and
     * leave the activity.
     */
    private boolean canFinish=true;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_repository);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
        // On API 18 and later the container's height is the 45dp toolbar height plus the status
        // bar height. For example, if dp2px gives 135 px and the status bar is 72 px, the
        // container gets 207 px and the toolbar 135 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared first so that the reload's own callbacks decide afresh
                // whether to show the page or this panel.
                isLoadError=false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_repository.reload();
                reload.setVisibility(View.GONE);
            }
        });

        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (wv_repository.canGoBack() && !canFinish) {
                    wv_repository.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void loadUrl(){
        // The related fragment is appended only when a question id exists: for qid 42 the URL ends
        // in zhishi/#related/42/, otherwise the plain zhishi page loads.
        initalWebView("http://mobile.healthapp.example/zhishi"+(question_id==null?"":("/#related/" + question_id + "/")));
    }



    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle") ;
        if (bundle != null){
            question_id = bundle.getString("qid") ;
        }
        loadUrl();
    }

    @Override
    protected void initView() {
        super.initView();
        // The dialog stays up until onPageFinished hides it, including after a failed load.
        showProgress(getResources().getString(R.string.waiting_moment));
    }

    @Override
    public void initPresenter() {

    }

    void initalWebView(String url){
        // JavaScript must be on for the CDcode call made after each load. DOM storage, the
        // database and app cache let the page keep data, while LOAD_NO_CACHE skips the cache and
        // loads from the network.
        wv_repository.getSettings().setJavaScriptEnabled(true); //访问js
        wv_repository.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv_repository.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_repository.getSettings().setDomStorageEnabled(true);
        wv_repository.getSettings().setDatabaseEnabled(true);
        wv_repository.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_repository.getSettings().setAppCacheEnabled(true);
        wv_repository.loadUrl(url);
        wv_repository.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // A title containing 'error' in any letter case, or the Chinese not-found text, counts
            // as a failed load. The flag is only ever set here, so a later good title does not
            // undo it.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                //判断网页加载的错误
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error") || title.contains("找不到网页")) {
                    //显示错误加载页面 下次
                    isLoadError=true;
                }
            }
        });

        wv_repository.setWebViewClient(new WebViewClient(){
            // Returning false lets the WebView load every link in place, so in-page navigation
            // builds the history that back navigation walks.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //url是web当前将要加载的url，返回false不拦截，true拦截，在拦截后可以webveiw.loadUrl(url)进行指定url加载
                Log.d("web", "shouldOverrideUrlLoading:"+url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document count; a failed image or script leaves the
                // page shown.
                if (request.isForMainFrame()) {
                    isLoadError=true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // On error the WebView is hidden and the reload panel shown. On success the page
                // is shown and CDcode runs: with country -1 and a user id of 7 the script is
                // CDcode (-1,7,'android','teacher').
                if (isLoadError){
                    wv_repository.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else {
                    wv_repository.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    wv_repository.loadUrl("javascript: CDcode (" + country + "," + AppContext.getLoginUserId() + ",'android','teacher')");
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when a history step is taken; otherwise it goes to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_repository.canGoBack() && !canFinish) {
            wv_repository.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and emptied before destroy runs.
        ViewGroup parent = (ViewGroup) wv_repository.getParent();
        if (parent != null) {
            parent.removeView(wv_repository);
        }
        wv_repository.removeAllViews();
        wv_repository.destroy();
    }
}
