/*
 * Shows a web-based address management page inside a WebView, signed in with credentials stored on
 * the device. On view setup it shows a progress indicator and builds a URL whose authorization
 * query parameter is the encoded basic value from the stored account and the MD5 of the stored
 * password, then configures and loads the WebView. The WebView callbacks set the shared
 * isLoadError flag on main-frame errors or on a title containing error. When a page finishes, that
 * flag decides whether the WebView or the reload panel is shown. Tapping reload clears the flag
 * and reloads the same page.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseRequestHeader;
import com.lorlaro.healtht.utils.AndroidBug5497Workaround;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.wv_address)
    WebView wv_address;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.reload)
    LinearLayout reload;


    /**
     * Set by the error callback and the title check, and read in onPageFinished; it must be reset
     * before a reload, or the reload panel would stay visible even after a successful retry.
     */
    private boolean isLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so the base toolbar already exists when fitsSystemWindows
        // is switched off.
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_address_manage);
        AndroidBug5497Workaround.assistActivity(this);
    }


    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoadError = false;
                // The reload panel is hidden at once; onPageFinished decides again which view to
                // show when the reload completes.
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_address.reload();
                reload.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();

    }

    private void loadUrl() {
        String account = (String) SharedPreferencesUtils.getParam(this, "account", "");
        // The stored password is hashed with MD5 before it goes into the authorization value,
        // while the account is used as stored; both default to an empty string when missing.
        String password = MD5.getMD5Code((String) SharedPreferencesUtils.getParam(this, "password", ""));

        String url = BaseRequestHeader.createBasicUrlValue(account,password);
        String autoToken = null;
        try {
            // The whole basic value is URL-encoded as UTF-8 so it travels as one query value; type
            // is appended after encoding, so its & and = stay literal and form a separate
            // parameter.
            autoToken = URLEncoder.encode(url, "UTF-8");
            autoToken = autoToken+ "&type=teacher";

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String addressUrl = "https://mobile.app.example/integral#/addr/teacher" +

                "?" + "authorization" + "=" + autoToken;


        initalWebView(addressUrl);

    }

    void initalWebView(String url) {
        // JavaScript, DOM storage and database storage are enabled for the page, and LOAD_NO_CACHE
        // makes each load fetch from the network instead of the HTTP cache.
        wv_address.getSettings().setJavaScriptEnabled(true);
        wv_address.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_address.getSettings().setDomStorageEnabled(true);
        wv_address.getSettings().setDatabaseEnabled(true);
        wv_address.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_address.getSettings().setAppCacheEnabled(true);
        wv_address.loadUrl(url);
        wv_address.setWebChromeClient(new WebChromeClient() {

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
                // A non-empty title containing error in any letter case marks the load as failed,
                // which catches error pages that arrive without a network error.
                if(!StringUtils.isEmpty(title)){
                    if(title.toLowerCase().contains("error")){
                        isLoadError = true;
                    }
                }

                // When the page reports exactly this title, the activity finishes and the user
                // returns to the previous screen.
                if(!StringUtils.isEmpty(title)&& title.equals("健康豆兑换")){
                    finish();
                }
            }

        });
        wv_address.setWebViewClient(new WebViewClient() {
            // Every link navigation is loaded inside this same WebView; returning true tells the
            // WebView that the app has handled the URL.
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failing image or script request does not
                // hide an otherwise loaded page.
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
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Hides the progress shown at startup or by reload, then shows either the page or
                // the reload panel depending on the flag.
                hideProgress();
                if(isLoadError){
                    wv_address.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else{
                    wv_address.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy so the view tree no longer holds
        // it; the parent can be null if the view was already removed.
        ViewGroup viewGroup = (ViewGroup) wv_address.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(wv_address);
        }
        wv_address.removeAllViews();
        wv_address.destroy();
    }
}
