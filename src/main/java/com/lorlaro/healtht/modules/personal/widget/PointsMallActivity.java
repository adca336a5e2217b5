/*
 * Shows the points mall web pages inside a WebView and signs the user in by adding an
 * authorization value to the page URL. That value is built from the saved account and the MD5 of
 * the saved password. initData reads whether a detail URL was passed in the intent, then initView
 * shows a progress dialog and calls loadUrl, which builds mUtfStr and configures and loads the
 * WebView. The page title reported by WebChromeClient is copied into toolbar_title, and both the
 * toolbar back icon and the hardware back key choose their action from that text. Load errors
 * raise isLoadError, and onPageFinished uses it to show either the WebView or the reload panel.
 * Page script can report event ids through a JavaScript bridge, which hands them to a main-thread
 * Handler.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseRequestHeader;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.MD5;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PointsMallActivity extends BaseActivity{

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.wv_store)
    WebView wv_store;

    @BindView(R.id.reload)
    LinearLayout reload;

    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    @BindView(R.id.al_main)
    AppBarLayout al_main;

    /**
     * Set by onReceivedTitle or by a main-frame error, read in onPageFinished, and reset by the
     * reload click.
     */
    private   boolean isLoadError = false;

    private   boolean isDetail = false;

    /**
     * Read only when isDetail is true; otherwise it stays null and is never used.
     */
    private   String detail_url ;

    /**
     * The encoded authorization followed by "&type=teacher"; the back handlers reuse it to reload
     * the mall home page.
     */
    private String mUtfStr;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbar.setFitsSystemWindows(false);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_points_mall);
    }

    /**
     * 初始化监听器
     */
    @Override
    protected void initEvent() {
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click acts only while the text is exactly "收货地址", which onReceivedTitle sets
                // when the page title is "健康豆兑换".
                if(tv_address.getText().toString().equals("收货地址")){
                    toActivity(AddressManageActivity.class);
                }
            }
        });
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is reset before reloading, so onPageFinished shows the WebView again
                // unless the new load also fails.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_store.reload();
                reload.setVisibility(View.GONE);
            }
        });
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                // The toolbar title mirrors the page title. "健康豆兑换" closes the activity, the two
                // sub-page titles reload the mall home URL instead of going back in history, and
                // any other title steps back in WebView history or finishes when there is none.
                // onKeyDown applies the same rules.
                if( toolbar_title.getText().toString().equals("健康豆兑换")){
                    finish();
                }else if( toolbar_title.getText().toString().equals("积分明细")){
                    wv_store.loadUrl("http://mobile.example/integral#/?authorization="+mUtfStr);
                }else if( toolbar_title.getText().toString().equals("兑换详情")){
                    wv_store.loadUrl("http://mobile.example/integral#/?authorization="+mUtfStr);
                }else{
                    if(wv_store.canGoBack()){
                        wv_store.goBack();
                    }else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // loadUrl reads these fields, so it relies on initData having run before initView.
        isDetail  = getIntent().getBooleanExtra("isDetail",false);
        if(isDetail) detail_url = getIntent().getStringExtra("detail_url");
    }

    @Override
    protected void initView() {
        super.initView();
        rel_tool_bar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // This dialog stays up until onPageFinished calls hideProgress.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    public void initPresenter() {

    }

    //认证并加载网页
    private void loadUrl() {
        // Both values come from SharedPreferences and default to "" when nothing is stored.
        String username = (String) SharedPreferencesUtils.getParam(this, "account", "");
        String password = (String) SharedPreferencesUtils.getParam(this, "password", "");
        // The password is hashed before it is combined with the username, so the header is built
        // from the hash rather than the plain text.
        password = MD5.getMD5Code(password);
        String authorization = BaseRequestHeader.createBasicUrlValue(username, password);
        mUtfStr = null;
        try {
            // Encoding keeps characters that are reserved in a URL from breaking the query.
            // "&type=teacher" is added after encoding so its & and = still act as separators.
            mUtfStr = URLEncoder.encode(authorization, "UTF-8") + "&type=teacher";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (isDetail) {
            // The authorization is appended with "?", which assumes detail_url has no query string
            // of its own.
            initalWebView(detail_url+"?authorization=" + mUtfStr);
        } else {
            // In the home URL the parameters follow '#', so they sit in the URL fragment, where
            // page script reads them; they are not part of the request sent to the server.
            initalWebView("http://mobile.example/integral#/?authorization=" + mUtfStr);
        }
    }

    //加载webView
    void initalWebView(String make_url) {
        wv_store.getSettings().setJavaScriptEnabled(true);
        wv_store.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_store.getSettings().setDomStorageEnabled(true);
        wv_store.getSettings().setDatabaseEnabled(true);
        wv_store.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_store.getSettings().setAppCacheEnabled(true);
        // The page reaches the bridge object under the name "onMobEvent", so script calls
        // onMobEvent.onMobEvent(id).
        wv_store.addJavascriptInterface(new MobclickAgent(), "onMobEvent");
        wv_store.loadUrl(make_url);
        wv_store.setWebChromeClient(new WebChromeClient(){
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
                // A title that contains "error" in any letter case counts as a failed load and
                // leaves the toolbar unchanged. Any other title becomes the toolbar text, and the
                // address link is shown only for "健康豆兑换".
                if (!StringUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    isLoadError = true;
                } else{
                    toolbar_title.setText(title);
                    if(title.equals("健康豆兑换")){
                        tv_address.setVisibility(View.VISIBLE);
                        tv_address.setText("收货地址");
                    }else{
                        tv_address.setVisibility(View.GONE);
                    }
                }
            }
        });
        wv_store.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView; returning true tells the
                // WebView the app has handled the URL itself.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count. A failed image or script on an otherwise loaded
                // page does not bring up the reload panel.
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
                // The progress dialog is hidden on failed loads as well as successful ones, before
                // the view is switched.
                hideProgress();
                if (isLoadError) {
                    wv_store.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_store.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                }
            }
        });
    }

    //设置返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back keep their default behaviour.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if( toolbar_title.getText().toString().equals("健康豆兑换")){
            finish();
            return true;
        }else if( toolbar_title.getText().toString().equals("积分明细")){
            wv_store.loadUrl("http://mobile.example/integral#/?authorization="+mUtfStr);
            return true;
        }else if( toolbar_title.getText().toString().equals("兑换详情")){
            wv_store.loadUrl("http://mobile.example/integral#/?authorization="+mUtfStr);
            return true;
        }else{
            // For other titles, back walks the WebView history. On the first page it falls through
            // to the default back handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && wv_store.canGoBack()) {
                wv_store.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent and emptied of child views before destroy is
        // called on it.
        ViewGroup parent = (ViewGroup) wv_store.getParent();
        if (parent != null) {
            parent.removeView(wv_store);
        }
        wv_store.removeAllViews();
        wv_store.destroy();
    }

    class MobclickAgent {
        @JavascriptInterface
        public void onMobEvent(String event) {
            Message msg = new Message();
            msg.obj = event;
            // 3 is the only message code that handler acts on.
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }
    /**
     * A Handler built without a Looper binds to the thread that creates it, which is the
     * activity's main thread here because this is a field initializer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 3) {
                String eventId = (String) msg.obj;
                // The id received from the page is passed unchanged, together with the activity as
                // context.
                CommonUtils.getCountByUmeng(PointsMallActivity.this,eventId);

            }
        }
    };
}
