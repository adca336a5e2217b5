/*
 * Hosts a web page in a WebView, loaded with the logged-in user's uid and school id, and bridges
 * it to native code through two JavaScript interfaces. The page can read the user's account
 * details, password included, only while the current page's host equals the start page's host. It
 * can also report a message, which is moved to the main thread and sent out as a
 * RefreshTraceByWebEvent. A main-frame error or a title containing error swaps the WebView for a
 * reload panel. Transient audio focus is requested when the activity pauses and abandoned when it
 * resumes or is destroyed.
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
import com.lorlaro.healtht.event.RefreshTraceByWebEvent;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

public class QueqinActivity extends BaseActivity {


    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload) LinearLayout reload;//重新加载
    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.iv_fliter) TextView iv_fliter;

    private String url;
    private LoginInfo mLoginInfo;
    private String mPassword;
    private int id;
    private int uid;
    /**
     * Set by the title callback or the main-frame error callback during a load, and read in
     * onPageFinished. Only the reload button clears it, so once set it stays set until the user
     * reloads.
     */
    private boolean isLoadError = false;
    /**
     * Host of the start URL, fixed in loadUrl. isHomePage compares against this value.
     */
    private String mHomeHost;
    /**
     * Host of the page now loading. It is written on the UI thread in onPageStarted and read by
     * the JavaScript bridge on a WebView background thread; volatile makes each write visible
     * there.
     */
    private volatile String mPageHost;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_queqin);
    }



    @Override
    protected void initData() {
        super.initData();

        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();

        // Without a login record the activity closes, and initView checks the same null to skip
        // loading.
        if(mLoginInfo==null){
            finish();
            return;
        }
        uid = mLoginInfo.getUid();
        // Password from shared preferences, or an empty string if none is stored. getUserInfo
        // later hands it to the page.
        mPassword = (String) SharedPreferencesUtils.getParam(this, "password", "");
    }

    @Override
    protected void initView() {
        super.initView();
        if (mLoginInfo == null)
            return;
        showProgress(getResources().getString(R.string.waiting_moment));
       loadUrl();
    }

    @Override
    protected void initEvent() {
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    toActivity(QueqinFliterActivity.class);
            }
        });

        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag before reloading lets onPageFinished show the page again if
                // this attempt succeeds.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });

    }

    private void loadUrl(){
        String url = "http://app.example/absence/index?is_app=1&type=2&admin_id="+mLoginInfo.getUid()+"&school_id="+mLoginInfo.getSchool_id();
        // The host recorded here is the only host for which getUserInfo returns account data.
        mHomeHost = Uri.parse(url).getHost();
        initalWebView(url);
    }
    void initalWebView(String url){
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // Both objects are added before loadUrl, so they are present on the first page. The second
        // argument is the JavaScript object name the page calls.
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");
        wv_adDetail.addJavascriptInterface(new UploadHealth(), "reportMsg");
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
                // Any non-empty title containing error, in any letter case, marks the load as
                // failed. For example, a title of 404 Error sets the flag.
                if (!StringUtils.isEmpty(title)&& title.toLowerCase().contains("error") ) {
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
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failing image or script inside the page
                // does not bring up the reload panel.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host when the page starts, so the bridge check applies to the page
                // now loading.
                mPageHost = url == null ? null : Uri.parse(url).getHost();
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
                // An error page is hidden behind the reload panel. On success, the page's CDcode
                // function is called with -1, the login user id and the strings android and
                // teacher.
                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    wv_adDetail.loadUrl("javascript: CDcode (-1," + AppContext.getLoginUserId() + ",'android','teacher')");
                }
            }


        });


        // The audio manager and listener exist only after initalWebView has run. The listener only
        // logs focus changes.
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
        return super.onKeyDown(keyCode, event);
    }

    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void onPause() {
        super.onPause();
        // Audio focus is not requested at API level ECLAIR_MR1 or lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1)
            return;
        int i = 0;
        // retry the audio focus request up to 10 times
        while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (++i >= 10)
                return;
        }
        // Focus is held from here until onResume or onDestroy abandons it with the same listener.
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover the case where initalWebView never ran.
        if (audioManager != null && listener != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        if (audioManager != null && listener != null) {
            audioManager.abandonAudioFocus(listener);
        }
        super.onDestroy();
    }

    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            JsonObject jsonObject = new JsonObject();
            // Off the start host the page gets an empty JSON object, {}, and no message is posted.
            if (!isHomePage()) {
                return jsonObject.toString();
            }
            jsonObject.addProperty("uid",mLoginInfo.getUid());
            jsonObject.addProperty("account",mLoginInfo.getAccount());
            jsonObject.addProperty("school_id",mLoginInfo.getSchool_id());
            jsonObject.addProperty("userName",mLoginInfo.getTeacher_name());
            jsonObject.addProperty("password",mPassword);
            jsonObject.addProperty("apptype","teacher");
            String content = jsonObject.toString();
            Message message = new Message();
            message.what = 1;
            message.obj = content;
            handler.sendMessage(message);
            return jsonObject.toString();
        }
    }
    private boolean isHomePage() {
        // The volatile field is read once, so the null check and the comparison see the same
        // value. Hosts that differ only in letter case match, and a null on either side returns
        // false.
        String host = mPageHost;
        return host != null && mHomeHost != null && host.equalsIgnoreCase(mHomeHost);
    }

    private int UOLOAD_HEALTH = 2;
    class UploadHealth {
        @JavascriptInterface
        public void reportMsg(int schoolId) {
            Message message = new Message();
            message.what = UOLOAD_HEALTH;
            handler.sendMessage(message);
        }
    }

    /**
     * Created during construction on the main thread, so its messages are handled there. Only what
     * equal to UOLOAD_HEALTH triggers work, and it sends RefreshTraceByWebEvent through sendEvent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UOLOAD_HEALTH) {
                sendEvent(new RefreshTraceByWebEvent());
            }
        }
    };

    @Override
    public void initPresenter() {

    }


}
