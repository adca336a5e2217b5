/*
 * Shows an ad page in a WebView, using a url passed in the launch bundle. When the user leaves, it
 * routes to MainActivity or LoginActivity according to the passed login flag. Page JavaScript
 * calls showShare to supply share data, and a Handler then shows or hides the forward icon on the
 * main thread. Tapping the icon records the ad id and user id and opens the share sheet. A later
 * ShareSuccessEvent on the event bus sends a share statistics request through the presenter. Load
 * failures seen by the chrome or view client swap the WebView for a reload panel once the page
 * finishes.
 */
package com.lorlaro.healtht;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.event.ShareSuccessEvent;
import com.lorlaro.healtht.modules.login.LoginActivity;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.presenter.ShareStatisticsRresenterImpl;
import com.lorlaro.healtht.modules.main.view.IShareStatisticsView;
import com.lorlaro.healtht.modules.main.vo.ShareStatisticsRequest;
import com.lorlaro.healtht.modules.main.widget.MainActivity;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

public class SplashAdDetailActivity extends BaseActivity implements IShareStatisticsView {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.image_forward)
    ImageView image_forward;
    /**
     * Set by an error-like page title or by a main-frame load error, read in onPageFinished, and
     * reset by the reload click.
     */
    private boolean isLoadError = false;//是否加载失败
    private String url;//广告地址
    private String id;//广告id
    private int uid;//用户id
    private boolean loginState;
    private ShareStatisticsRresenterImpl mStatisticsRresenter;
    /**
     * Stays 0 until the forward icon is tapped. subscribeShareSuccess sends nothing while it is 0.
     */
    public int shareId;//分享首页广告
    public int shareUId;//分享用户id

    private String shareUrl;
    private String shareImg;
    private String shareTitle;
    private String shareContent;

    /**
     * showShare runs on a WebView JavaScript thread, not the main thread. It therefore sends
     * message 3 (hide) or 4 (show) here, and this Handler, created on the main thread, applies the
     * visibility change to the view.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                image_forward.setVisibility(View.GONE);
            } else if (msg.what == 4) {
                image_forward.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Both are created in initalWebView. onPause requests audio focus with the listener, and
     * onDestroy abandons it.
     */
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, url stays null, and initView then finishes the activity.
        if (bundle != null) {
            url = bundle.getString("url");
            id = bundle.getString("id");
            loginState = bundle.getBoolean("loginSuccess");
        }
        LoginInfo userInfoFromDb = AppContext.getInstance().getLoginInfoFromDb();
        if (userInfoFromDb != null) {
            // When no stored login exists, uid stays 0.
            uid = userInfoFromDb.getUid();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // An empty or missing url closes the page at once, without loading anything or routing
        // onward.
        if (StringUtils.isEmpty(url)) {
            finish();
        } else {
            showProgress(getResources().getString(R.string.waiting_moment));
            loadUrl();
        }
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error flag is cleared before reloading, so a successful retry shows the page
                // again in onPageFinished.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });

        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {

            @Override
            public void onBackNavigationIconClick() {
                // The toolbar back button steps through the WebView history first and leaves the
                // page only when no history is left.
                if (wv_adDetail.canGoBack()) {
                    wv_adDetail.goBack();
                } else {
                    goToNextActivity();
                }
            }
        });

        image_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad id and user id are captured at tap time, so a later share-success event
                // reports this ad.
                shareId = Integer.parseInt(id);
                shareUId = uid;
                ShareUtil.shareImageAndUrl(SplashAdDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl);
            }
        });
    }

    private void goToNextActivity() {
        if (loginState) {
            toActivity(MainActivity.class);
        } else {
            toActivity(LoginActivity.class);
        }
        finish();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash_ad_detail);
    }

    @Override
    public void initPresenter() {
        mStatisticsRresenter = new ShareStatisticsRresenterImpl(this);
    }

    private void loadUrl() {
        initalWebView(url);
    }

    void initalWebView(String url) {

        // JavaScript must be enabled for the bridge below. Page scripts call it as
        // showShare.showShare(url, img, title, content).
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");
        wv_adDetail.loadUrl(url);

        wv_adDetail.setWebChromeClient(new WebChromeClient() {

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

            // A title containing "error" in any letter case, such as "Page Error", is treated as a
            // failed load.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!StringUtils.isEmpty(title)) {
                    if (title.toLowerCase().contains("error")) {
                        isLoadError = true;
                    }
                }
            }
        });


        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count. A failed sub-resource such as an image does not
                // hide the page.
                if (request.isForMainFrame()) {
                    isLoadError = true;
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
                // This hides the progress shown by initView or by the reload click. Then either
                // the page or the reload panel is made visible.
                hideProgress();
                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }
            }
        });

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the toolbar: history first, then route
        // onward.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_adDetail.canGoBack()) {
            wv_adDetail.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToNextActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // requestAudioFocus is unavailable at or below this API level, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            return;
        }
        int i = 0;
        // The request is retried until it is granted, for at most ten attempts. The tenth refusal
        // makes i reach 10, and the method returns without logging.
        while (AudioManager.AUDIOFOCUS_REQUEST_GRANTED != audioManager.requestAudioFocus(listener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) {
            if (++i >= 10) {
                return;
            }
        }
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null) {
            // The listener passed here is the same one given to requestAudioFocus.
            audioManager.abandonAudioFocus(listener);
        }
        // The WebView is detached from its parent and emptied before destroy(), so it is out of
        // the layout when it is released.
        ViewGroup parent = (ViewGroup) wv_adDetail.getParent();
        if (parent != null) {
            parent.removeView(wv_adDetail);
        }
        wv_adDetail.removeAllViews();
        wv_adDetail.destroy();
    }

    @Subscribe
    public void subscribeShareSuccess(ShareSuccessEvent event) {
        // A shareId of 0 means no share was started from this page's icon, so nothing is reported.
        if (shareId != 0) {
            ShareStatisticsRequest request = new ShareStatisticsRequest();
            request.id = shareId;
            request.uid = shareUId;
            // The request carries the tapped ad id, the user id captured at tap time, and type 9.
            request.type = 9;
            mStatisticsRresenter.shareStatistics(request);
        }
    }

    /**
     * The presenter's success and error callbacks are accepted but nothing is done with them.
     */
    @Override
    public void shareSuccessCall(BaseResponse response) {
    }

    @Override
    public void shareError() {
    }

    /**
     * Registered as the JavaScript bridge. An empty url hides the forward icon; otherwise the four
     * values are stored and the icon is shown.
     */
    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(3);
                return;
            }
            shareUrl = url;
            shareImg = img;
            // Title and content are trimmed, while url and image are stored exactly as given. The
            // stored values are read later by the forward icon's click on the main thread.
            shareTitle = title.trim();
            shareContent = content.trim();
            handler.sendEmptyMessage(4);
        }
    }

}
