/*
 * Shows the logged-in user's absence-record web page in a WebView and lets that page's JavaScript
 * read the user's login details. initData loads the login info and the saved password; initView
 * sets the title and calls loadUrl, which hands the page address to initalWebView. initalWebView
 * configures the WebView, records the starting host, and installs clients that flag load errors
 * and track the host of the current page. onPageFinished then either shows the reload panel or
 * calls a function in the page, and the reload button and back navigation both work on the
 * WebView's history. Audio focus is requested on pause and given up on destroy.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

public class QueqinFliterActivity extends BaseActivity {


    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_fliter)
    TextView iv_fliter;
    /**
     * Set by onReceivedTitle or by a main-frame error, read in onPageFinished, and cleared only by
     * the reload button.
     */
    private boolean isLoadError = false;
    private LoginInfo mLoginInfo;
    private String url;
    private String mPassword;
    /**
     * Host of the first URL given to initalWebView; the bridge compares pageHost against it before
     * it hands out the password.
     */
    private String appHost;
    /**
     * Volatile because onPageStarted writes it on the UI thread while the JavaScript bridge reads
     * it on the WebView's own thread.
     */
    private volatile String pageHost;
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    private int id;
    private int uid;

    /**
     * Receives the message that getUserInfo posts and passes it only to the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initData() {
        super.initData();
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // With no stored login the activity finishes; initView repeats this null check, so the
        // views are left alone in that case.
        if (mLoginInfo == null) {
            finish();
            return;
        }
        uid = mLoginInfo.getUid();
        // Falls back to an empty string when no password has been saved.
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
    }

    @Override
    protected void initView() {
        super.initView();
        if (mLoginInfo == null) {
            return;
        }
        toolbar_title.setText("上报记录");
        iv_fliter.setVisibility(View.GONE);
        // The progress dialog is hidden again in onPageFinished.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared before reloading so that the next onPageFinished can show
                // the page again instead of the reload panel.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
        // The toolbar back icon walks back through WebView history first and closes the screen
        // only when no history is left.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                if (wv_adDetail.canGoBack()) {
                    wv_adDetail.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_queqin);
    }

    @Override
    public void initPresenter() {
    }

    private void loadUrl() {
        // The query carries the login uid as admin_id and the school id; for example uid 12 and
        // school 3 give admin_id=12&school_id=3.
        initalWebView("http://h5.example/absence/absence_record?is_app=1&admin_id=" + mLoginInfo.getUid()
                + "&school_id=" + mLoginInfo.getSchool_id());
    }

    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // The page reaches the bridge object through the name getUserInfo, so it calls
        // getUserInfo.getUserInfo().
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        appHost = Uri.parse(url).getHost();
        // pageHost starts out equal to appHost, so the bridge can return the password before the
        // first onPageStarted arrives.
        pageHost = appHost;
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

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Any title that contains "error" in any letter case, such as "404 Error", marks
                // the load as failed.
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    isLoadError = true;
                }
            }
        });

        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document count; failed images or scripts do not bring
                // up the reload panel.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A null URL gives a null host, which never equals appHost, so the password is
                // withheld.
                pageHost = url == null ? null : Uri.parse(url).getHost();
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

                if (isLoadError) {
                    // After a failure the WebView is hidden and the reload panel is shown in its
                    // place.
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    // Calls the page's CDcode function with -1, the login user id, and the
                    // platform and role strings.
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getLoginUserId() + ",'android','teacher')");
                }

            }
        });

        //这里创建一个用来侦听的OnAudioFocusChangeListener,当焦点状态改变的时候，系统会通过这个参数告诉客户端
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The focus listener only logs each focus change.
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also goes back in WebView history before falling through to the
        // default behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_adDetail.canGoBack()) {
            wv_adDetail.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // requestAudioFocus exists only from API level 8 on, so older versions return here.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            return;
        }
        //申请短暂的音频焦点，最多尝试10次
        int maxtry = 10;
        // The request runs in the loop condition, so at most 10 requests are made; after the tenth
        // refusal maxtry reaches 0 and the method returns without logging.
        while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            maxtry--;
            if (maxtry <= 0) {
                return;
            }
        }
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onDestroy() {
        // Both fields are set only in initalWebView, which never runs when there is no login, so
        // they can be null here.
        if (audioManager != null && listener != null) {
            audioManager.abandonAudioFocus(listener);
        }
        super.onDestroy();
    }

    /**
     * Object exposed to the page's JavaScript; its method runs on the WebView's JavaScript thread,
     * not the UI thread.
     */
    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("uid", mLoginInfo.getUid());
            jsonObject.addProperty("account", mLoginInfo.getAccount());
            jsonObject.addProperty("school_id", mLoginInfo.getSchool_id());
            jsonObject.addProperty("userName", mLoginInfo.getTeacher_name());
            // The password is included only while the current page host equals the starting host,
            // ignoring case; after a link to another host it is left out.
            if (appHost != null && appHost.equalsIgnoreCase(pageHost)) {
                jsonObject.addProperty("password", mPassword);
            }
            jsonObject.addProperty("apptype", "teacher");
            String userinfo = jsonObject.toString();
            // Posts the JSON text with what = 1 to the handler as well as returning it to the
            // page.
            Message message = new Message();
            message.what = 1;
            message.obj = userinfo;
            handler.sendMessage(message);
            return userinfo;
        }
    }


}
