/*
 * Shows a web page in a WebView and bridges it to the app: the URL from the "bundle" extra gets
 * the login's admin_id and school_id appended, and three JavaScript interfaces let the page fetch
 * user info, set share data and trigger a share. Those interfaces run off the UI thread, so they
 * post Messages to handler, which touches views and calls back into the page on the main thread.
 * Load errors flagged by the WebView callbacks swap the page for a reload view, and pausing
 * requests transient audio focus.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.NoticWebShareSuccessEvent;
import com.lorlaro.healtht.event.ShareNeedInfoEvent;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.bean.ShareBean;
import com.lorlaro.healtht.utils.ImageUtils;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;

/**
 * 首页广告详情页面
 */
public class HomeAdDetailActivity extends BaseActivity {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.wv_homeAdsDetail)
    WebView wv_adDetail;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.image_share)
    ImageView image_share;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private String url;
    private String image;
    private int id;
    private LoginInfo mLoginInfo;
    private int uid;
    /**
     * Set by onReceivedTitle or a main-frame error and read in onPageFinished to choose between
     * the page and the reload view.
     */
    private boolean isLoadError = false;

    private String shareTitle;
    private String shareContent = "";
    private String shareImg;
    private String shareUrl;
    private boolean hasNetImg;
    private String mPassword;
    private boolean isplantree = false;
    private String js_json;
    private String mHomeHost;
    /**
     * Host of the page now loading; it is written in onPageStarted on the UI thread and read by
     * isHomePage from the JavaScript bridge thread, hence volatile.
     */
    private volatile String mPageHost;
    /**
     * Local copy of the launcher icon, used as the share image when the page supplies none.
     */
    private String icLuancherfile=GJConstant.STORAGEPATH+"shareIcon.png";
    @Override
    protected void initData() {
        super.initData();
        // shareUrl and shareImg start as the passed url and image and are replaced later by
        // page-supplied share data.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            url = bundle.getString("url");
            shareUrl = url;
            image = bundle.getString("image");
            shareImg = image;
            id = bundle.getInt("id", 0);
            type=bundle.getInt("type",0);

        }
        mLoginInfo=AppContext.getInstance().getLoginInfoFromDb();
        // Without a stored login the method stops here, so uid and mPassword stay unset and the
        // icon file is not written; loadUrl then loads url without extra parameters.
        if(mLoginInfo==null){
            return;
        }
        uid=mLoginInfo.getUid();
        mPassword=(String)SharedPreferencesUtils.getParam(this, "password", "");
        File file=new File(icLuancherfile);
        //图标文件不存在时才保存图片
        if(!file.exists()){
            Bitmap bitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
            try {
                ImageUtils.saveBackgroundImage(null,icLuancherfile, bitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Created on the main thread, so its messages run there; it handles what 0 (hide share
     * button), 1 (pass user JSON to the page) and 2 (parse share JSON and share).
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                image_share.setVisibility(View.GONE);
            } else if (msg.what == 1) {
                // The JSON is inserted as an object literal, e.g. {"apptype":"teacher"} becomes
                // javascript:Getuser_Info({"apptype":"teacher"}).
                String obj= (String) msg.obj;
                    //将用户信息以JSON串返回给H5
                    wv_adDetail.loadUrl("javascript:Getuser_Info("+obj+")");

            }else if(msg.what==2){
                js_json= (String) msg.obj;
                // A null parse result keeps the previous share fields; an empty img falls back to
                // the local icon path with hasNetImg false.
                ShareBean shareBean= JsonUtils.deserializeWithNull(js_json,ShareBean.class);
                if(shareBean!=null){
                    shareTitle=shareBean.getTitle();
                    shareContent=shareBean.getContent();
                    shareUrl=shareBean.getUrl();
                    if(!StringUtils.isEmpty(shareBean.getImg())){
                        shareImg=shareBean.getImg();
                        hasNetImg=true;
                    }else{
                        shareImg=icLuancherfile;
                        hasNetImg=false;
                    }
                }
                // The event code is 11 once any followed link contained "plantree", otherwise 6;
                // the share button makes the same choice.
                if(isplantree){
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 11));
                }else{
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 6));
                }
                ShareUtil.shareHomeAction(HomeAdDetailActivity.this, shareContent, shareTitle, shareImg, shareUrl,hasNetImg);
            }
        }

    };

    @Override
    protected void initView() {
        super.initView();
        // Only types 2, 3 and 4 set a title; type 4 also replaces the passed url with the fixed
        // privacy-policy page before loading.
        if (type == 2) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("资讯详情");
        } else if (type == 3) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("BMI");

        } else if (type == 4) {
            toolbar_title.setVisibility(View.VISIBLE);
            toolbar_title.setText("隐私政策");
            url = "http://www.healthapp.example/download/explain";
        }
        // This progress indicator is hidden again in onPageFinished.
        showProgress(getResources().getString(R.string.waiting_moment));
        loadUrl();
    }

    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first lets onPageFinished show the page again unless the
                // reload fails too.
                isLoadError = false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_adDetail.reload();
                reload.setVisibility(View.GONE);
            }
        });
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isplantree){
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 11));
                }else{
                    BusProvider.getBusInstance().post(new ShareNeedInfoEvent(id, uid, 6));
                }
                // shareTitle can still be null before any title or share data arrived, so it
                // becomes an empty string.
                ShareUtil.shareImageAndUrl(HomeAdDetailActivity.this, shareContent.trim(), shareTitle==null?"":shareTitle.trim(), shareImg, shareUrl);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_home_ad_detail);
    }

    private void loadUrl() {
        if(mLoginInfo!=null){
            // Appends with & when the URL already has a query, otherwise starts one: "page?x=1"
            // with admin 7 and school 3 becomes "page?x=1&admin_id=7&school_id=3"; url must be
            // non-null here when logged in.
            if(url.contains("?")){
                    initalWebView(url+"&admin_id="+mLoginInfo.getAdmin_uid()+"&school_id="+mLoginInfo.getSchool_id());
            }else{
                initalWebView(url+"?admin_id="+mLoginInfo.getAdmin_uid()+"&school_id="+mLoginInfo.getSchool_id());

            }
        }else{

            initalWebView(url);
        }
    }

    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;

    void initalWebView(String url) {

        //设置支持javaScript
        wv_adDetail.getSettings().setJavaScriptEnabled(true);
        wv_adDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_adDetail.getSettings().setDomStorageEnabled(true);
        // 开启 database storage API 功能
        wv_adDetail.getSettings().setDatabaseEnabled(true);
        wv_adDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv_adDetail.getSettings().setAppCacheEnabled(true);
        // 添加一个对象, 让JS可以访问该对象的方法, 该对象中可以调用JS中的方法
        wv_adDetail.addJavascriptInterface(new GerUserInfo(), "getUserInfo");

        // Each object is exposed to the page as a global under the given name: getUserInfo,
        // showShare and forwardMessage.
        wv_adDetail.addJavascriptInterface(new ShowShareObject(), "showShare");

        wv_adDetail.addJavascriptInterface(new Getstudent_Share(), "forwardMessage");

        // The first URL's host, parameters included, is what isHomePage compares against; a null
        // url gives a null host, so isHomePage then stays false.
        mHomeHost = url == null ? null : Uri.parse(url).getHost();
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
                // A title containing "error" in any case, e.g. "404 Error", marks the load failed
                // even without an error callback.
                if(!StringUtils.isEmpty(title)&&title.toLowerCase().contains("error")) {
                    isLoadError = true;
                }
            }
        });

        wv_adDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this same WebView and true stops the system from handling
                // it; isplantree is never reset once set, and the title read is the one reported
                // before the new page has loaded.
                view.loadUrl(url);
                //网页中没有用js取到标题，默认从网页获取分享标题
                if(url.contains("plantree")){
                    isplantree=true;
                }
                shareTitle=view.getTitle();
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource failures such as images are ignored; only the main document
                // triggers the reload view.
                if (request.isForMainFrame()) {
                    isLoadError = true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Recorded on each navigation so the bridge can tell which host the current page
                // belongs to.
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
                // Runs after every page, followed links included, so CDcode is called on each
                // successful load with the logged-in user id.
                if (isLoadError) {
                    wv_adDetail.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                } else {
                    wv_adDetail.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    wv_adDetail.loadUrl("javascript: CDcode (-1,"+ AppContext.getLoginUserId() + ",'android','teacher')");
                }
            }
        });
        audioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
        // The listener only logs; it is kept so onDestroy can abandon the same registration.
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int i) {
                Log.d(TAG, "onAudioFocusChange: " + i);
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
        // Audio focus requests need API 8 or higher, so older versions skip them.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
        } else {
            // 最多尝试10次获取音频焦点
            int i = 0;
            while (true) {
                // Up to 10 attempts at transient focus on the music stream, stopping at the first
                // AUDIOFOCUS_REQUEST_GRANTED; ten denials end the loop with nothing else done.
                int status = audioManager.requestAudioFocus(listener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "I get Audio right: ");
                    break;
                }
                if (++i >= 10) {
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // audioManager stays null if initalWebView never ran.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }

    /**
     * 获取用户信息
     */
    class GerUserInfo {
        @JavascriptInterface
        public String getUserInfo() {
            JsonObject jo=new JsonObject();
            if(!isHomePage()){
                return jo.toString();
            }
            if(mLoginInfo!=null){
                jo.addProperty("uid",mLoginInfo.getUid());
                jo.addProperty("account",mLoginInfo.getAccount());
                jo.addProperty("school_id",mLoginInfo.getSchool_id());
                jo.addProperty("userName",mLoginInfo.getTeacher_name());
            }
            jo.addProperty("password",mPassword);
            jo.addProperty("apptype","teacher");
            String s=jo.toString();
            Message msg = new Message();
            msg.what = 1;
            msg.obj = s;
            handler.sendMessage(msg);
            return s;
        }
    }
    private boolean isHomePage() {
        String host = mPageHost;
        // False whenever either host is still null, for example before onPageStarted has run.
        return host != null && mHomeHost != null && host.equalsIgnoreCase(mHomeHost);
    }

    //    设置分享按钮
    class ShowShareObject {
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content) {
            // An empty URL hides the share button; otherwise the four values become the data the
            // share button click uses.
            if (StringUtils.isEmpty(url)) {
                handler.sendEmptyMessage(0);
            } else {
                //在activity中保存分享数据
                HomeAdDetailActivity.this.shareUrl = url;
                HomeAdDetailActivity.this.shareImg = img;
                HomeAdDetailActivity.this.shareTitle = title;
                HomeAdDetailActivity.this.shareContent = content;
                handler.sendEmptyMessage(3);
            }
        }
    }
    @Subscribe
    public void notiWebShareSuccess(NoticWebShareSuccessEvent event){
        // The field can be null once the view binding has cleared it, so the call is skipped then.
        if(wv_adDetail!=null){
            wv_adDetail.loadUrl("javascript:Getstudent_Share(1)");
        }
    }


    /**
     * 网页请求转发分享
     */
    class Getstudent_Share {
        @JavascriptInterface
        public void forwardMessage(String arg) {
            Message message = new Message();
            message.what = 2;
            message.obj = arg;
            handler.sendMessage(message);
        }
    }
}
