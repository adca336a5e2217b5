/*
 * Shows a web page for reporting one student's health inside a WebView for the logged-in account,
 * and reacts to calls the page makes back into the app. initData reads the login record and the
 * student id and name; initView sets the title, shows a progress dialog and starts the load. The
 * WebView clients raise a shared error flag, and when loading ends they show either the page or a
 * reload panel; on success they also run a JavaScript function. Two JavaScript bridge objects post
 * messages to a Handler that either retitles the toolbar or closes the activity with RESULT_OK.
 * Audio focus is requested on pause and released on resume and destroy.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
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
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

public class StudentUploadHealthWebActivity extends BaseActivity {
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;

    private int uid;
    private int id;
    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    private String url;
    /**
     * Set to true when the page title contains "error" or the main document fails to load.
     * onPageFinished reads it to choose between the page and the reload panel, and only the reload
     * button clears it.
     */
    private boolean isLoadError = false;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_fliter)
    TextView iv_fliter;
    private LoginInfo mLoginInfo;

    int student_id;
    String student_name;

    @Override
    protected void initData() {
        super.initData();
        // With no login record the activity finishes at once; initView checks the same field, so
        // no view setup or loading follows.
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (mLoginInfo == null){
            finish();
            return;
        }
        uid = mLoginInfo.getUid();
        // The launching intent must carry a Bundle extra under the key "bundle" that holds
        // "student_id" and "student_name".
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        student_name = getIntent().getBundleExtra("bundle").getString("student_name");
    }


    @Override
    protected void initView() {
        super.initView();
        if (mLoginInfo == null) return;
        toolbar_title.setText(student_name +"健康上报");
        // The dialog stays up until onPageFinished calls hideProgress, whether the load succeeded
        // or not.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    protected void initEvent() {
        iv_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(QueqinFliterActivity.class);
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared first so the reloaded page is judged on its own result. The
                // WebView stays hidden until onPageFinished shows it again.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_upload_health);
    }

    private void loadUrl() {
        String baseUrl = "http://mobile.schoolhealth.example/absence/morningcheck?";
        // Built from the login uid, the school id and the student id. For example, uid 5, school 7
        // and student 12 give "is_app=1&type=2&admin_id=5&school_id=7&student_id=12".
        String args = "is_app=1&type=2&admin_id=" + mLoginInfo.getUid() + "&school_id=" + mLoginInfo.getSchool_id() + "&student_id=" + student_id;
        initalWebView(baseUrl + args);
    }

    void initalWebView(String url) {
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);

        // 绑定 JS 代码 JAVA 代码 方法
        wv_adDetail.addJavascriptInterface(new StudentUploadHealthWebActivity.SubmitHealth(), "submitHealth");
        // The page reaches these objects by the names given here, for example
        // finishPage.finishPage(). Only methods annotated with @JavascriptInterface can be called
        // from the page.
        wv_adDetail.addJavascriptInterface(new StudentUploadHealthWebActivity.FinishPage(), "finishPage");
        wv_adDetail.loadUrl(url);
        wv_adDetail.setWebChromeClient(new WebChromeClient() {

            //js信息回调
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
                // A title containing "error" in any letter case, such as "404 Error", marks the
                // load as failed even when the request itself succeeded.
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

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main document counts; a failed image or script leaves the
                // page visible.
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
                hideProgress();

                // java 调用 js 代码 示例
                if (isLoadError) {
                    // On error the page is hidden and the reload panel lets the user retry.
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    // Calls the page's CDcode function with -1, the logged-in user id and two
                    // fixed strings. For user id 5 this gives "javascript: CDcode
                    // (-1,5,'android','teacher')".
                    String args = "javascript: CDcode (-1," + AppContext.getLoginUserId() + ",'android','teacher')";
                    wv_adDetail.loadUrl(args);
                }
            }
        });

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The listener only logs changes. It is kept in a field so the same object can be passed
        // to both requestAudioFocus and abandonAudioFocus.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Audio focus is not requested on API level 7 (ECLAIR_MR1) and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) return;
        int count = 0;
        // 请求短暂音频焦点以暂停网页中的声音，最多尝试10次
        while (1 != audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)) {
            if (++count >= 10) return;
        }
        // This line is reached only when requestAudioFocus returns AUDIOFOCUS_REQUEST_GRANTED (1).
        // After ten refusals the method returns before it.
        Log.d(TAG, "I get Audio right: ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Giving up the transient focus lets audio that paused for it resume when the activity
            // returns.
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        super.onDestroy();
    }

    /**
     * These message codes link the bridge objects to the handler, which compares msg.what against
     * them.
     */
    private int UOLOAD_HEALTH = 2;
    private int FINISH_PAGE = 3;

    /**
     * Bridge methods run on a WebView background thread, so they only post messages. The title
     * change and finish happen here, on the thread that created the Handler when the activity was
     * built.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UOLOAD_HEALTH) {
                toolbar_title.setText("缺勤管理");
            } else if (msg.what == FINISH_PAGE) {
                // Returns RESULT_OK to the caller before the activity closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    };

    /**
     * Registered under the name "finishPage"; a call from the page closes the activity through the
     * handler.
     */
    class FinishPage {
        @JavascriptInterface
        public void finishPage() {
            Message command = new Message();
            command.what = FINISH_PAGE;
            handler.sendMessage(command);
        }
    }

    /**
     * Registered under the name "submitHealth"; a call from the page only changes the toolbar
     * title through the handler.
     */
    class SubmitHealth {
        @JavascriptInterface
        public void submitHealth() {
            Message command = new Message();
            command.what = UOLOAD_HEALTH;
            handler.sendMessage(command);
        }
    }

}
