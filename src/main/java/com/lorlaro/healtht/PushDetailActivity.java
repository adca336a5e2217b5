/*
 * Activity that shows a web page, taken from the "url" extra, in a WebView and bridges page
 * JavaScript to native code. Three objects are exposed to the page: getUserInfo returns user JSON
 * only while the current page's host matches the host that was loaded; showShare stores share
 * fields; forwardMessage parses share JSON and opens sharing. Bridge methods run on a WebView
 * background thread, so they post Messages to ShareHandler, which touches views on the main
 * thread. After each error-free load the page's CDcode function receives the user id. onPause
 * requests transient audio focus, and onDestroy abandons it and tears down the WebView.
 */
package com.lorlaro.healtht;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.bean.ShareBean;
import com.lorlaro.healtht.utils.ImageUtils;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

public class PushDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    MyToolBar toolbar;
    @BindView(R.id.wv_information)
    WebView wv_information;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.reload)
    LinearLayout reload;
    @BindView(R.id.image_share)
    ImageView image_share;
    /**
     * Share fields are filled by showShare or by the forwardMessage JSON and read by the share
     * button.
     */
    private String shareUrl,shareTitle;
    private String shareImg,image;
    private String shareContent="";
    /**
     * Set once any navigation targets a URL containing "plantree".
     */
    private  boolean isplantree=false;
    private int uid;
    private String  js_json;
    private LoginInfo mLoginInfo;
    private String mPassword;
    /**
     * Reset in onPageStarted, set by main-frame errors or by titles containing "error", and read
     * in onPageFinished.
     */
    private boolean isLoadError=false;
    /**
     * True when the share image is a URL from the page, false when it is the local launcher-icon
     * file.
     */
    private boolean hasNetImg;
    private String icLuancherfile=GJConstant.STORAGEPATH+"shareIcon.png";
    private String mUrl;
    /**
     * mHomeHost is the host of the URL loaded directly; mPageHost is the host of the page now
     * loading. mPageHost is volatile because the UI thread writes it and the bridge thread reads
     * it in isHomePage.
     */
    private String mHomeHost;
    private volatile String mPageHost;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that mUrl is ready when initView passes it to
        // initalWebView.
        mUrl = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes processExtraData read the new "url"; an empty url keeps the
        // current page.
        setIntent(intent);
        processExtraData();
    }

    @Override
    protected void initData() {
        super.initData();
        mLoginInfo=AppContext.getInstance().getLoginInfoFromDb();
        // Without a stored login the screen closes, since the bridge and CDcode call need the
        // user.
        if(mLoginInfo==null){
            finish();
            return;
        }
        uid= mLoginInfo.getUid();
        mPassword=(String) SharedPreferencesUtils.getParam(this, "password", "");
        // Writes the launcher icon to storage once, so shares without an image still have a file
        // to send.
        File filepath = new File(icLuancherfile);
        if (!filepath.exists()) {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            try {
                ImageUtils.saveBackgroundImage(null, icLuancherfile, bit, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void processExtraData() {
        String  url= getIntent().getStringExtra("url");
        if (!StringUtils.isEmpty(url)) {
            // Updates the home host so the getUserInfo check follows the newly loaded page.
            mHomeHost = Uri.parse(url).getHost();
            wv_information.loadUrl(url);
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent(){
        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current share fields; a null title becomes an empty string.
                ShareUtil.shareImageAndUrl(PushDetailActivity.this,shareContent.trim(),shareTitle==null?"":shareTitle.trim(),
                        shareImg,shareUrl);
            }
        });
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_push_detail);
    }

    @Override
    protected void initView() {
        super.initView();
        // Stays visible until onPageFinished calls hideProgress.
        showProgress(getResources().getString(R.string.wait_moment));
        initalWebView(mUrl);
    }

    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    void initalWebView(String url){
        WebSettings webSettings = wv_information.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wv_information.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_information.getSettings().setDomStorageEnabled(true);
        wv_information.getSettings().setDatabaseEnabled(true);
        wv_information.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//js 打开新窗口
        wv_information.getSettings().setAppCacheEnabled(true);
        // The second argument is the object name the page's JavaScript uses to reach each bridge.
        wv_information.addJavascriptInterface(new GerUserInfo(),"getUserInfo");
        wv_information.addJavascriptInterface(new ShowShareObject(),"showShare");
        wv_information.addJavascriptInterface(new Getstudent_Share(),"forwardMessage");
        // A null url gives a null home host, which makes isHomePage false.
        mHomeHost = url == null ? null : Uri.parse(url).getHost();
        wv_information.loadUrl(url);
        wv_information.setWebChromeClient(new WebChromeClient() {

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
                // Treats titles such as "404 Error" (case-insensitive match) as a failed load.
                if(!StringUtils.isEmpty(title)&&title.toLowerCase().contains("error")){
                    isLoadError=true;
                }
            }
        });

        wv_information.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every link is loaded inside this WebView; returning true stops the system from
                // handling it. shareTitle takes whatever title the view reports at this moment.
                view.loadUrl(url);
                if(url.contains("plantree")){
                    isplantree=true;
                }
                shareTitle=view.getTitle();
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count; broken images or scripts do not show the reload
                // view.
                if(request.isForMainFrame()){
                    isLoadError=true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the host before any bridge call from the new page can compare against
                // it.
                mPageHost = url == null ? null : Uri.parse(url).getHost();
                super.onPageStarted(view, url, favicon);
                isLoadError=false;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgress();
                // On error the reload layout replaces the WebView; otherwise the page is shown and
                // CDcode is called with -1, the user id, 'android' and 'teacher'.
                if(isLoadError){
                    wv_information.setVisibility(View.GONE);
                    reload.setVisibility(View.VISIBLE);
                }else{
                    wv_information.setVisibility(View.VISIBLE);
                    reload.setVisibility(View.GONE);
                    wv_information.loadUrl("javascript: CDcode (-1,"+ AppContext.getLoginUserId() +",'android','teacher')");
                }
            }
        });
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);


        // Only logs focus changes; no playback is paused or resumed here.
        listener=new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                Log.d(TAG,"onAudioFocusChange: "+focusChange);
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio focus requests are skipped at API level 7 and below.
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.ECLAIR_MR1){
            return;
        }
        //抢占音频资源
        int i=0;
        // Retries until granted; the counter hits 10 after ten refusals, and the method then
        // returns without logging.
        while(!(audioManager.requestAudioFocus(listener,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)) {
                i++;
                if(i==10)
                    return;
        }
        Log.d(TAG,"I get Audio right: ");

    }
    /**
     * Created with the activity, so messages are handled on the main thread even when posted from
     * the bridge thread.
     */
    Handler handler=new ShareHandler();
    class Getstudent_Share{
        @JavascriptInterface
        public void forwardMessage(String json){
            Message msg=new Message();
            msg.what=2;
            msg.obj=json;
            handler.sendMessage(msg);
        }
    }
    class ShowShareObject{
        @JavascriptInterface
        public void showShare(String url, String img, String title, String content){
            // An empty url hides the share button through message 0; otherwise the fields are
            // stored and message 3 is sent.
            if(StringUtils.isEmpty(url)){
                handler.sendEmptyMessage(0);
            }else{
                shareUrl=url;
                shareImg=img;
                shareTitle=title;
                shareContent=content;
                handler.sendEmptyMessage(3);
            }
        }
    }
    class GerUserInfo{
        @JavascriptInterface
        public String getUserInfo(){
            JsonObject object=new JsonObject();
            if(!isHomePage()){
                return object.toString();
            }
            object.addProperty("uid",mLoginInfo.getUid());
            object.addProperty("account",mLoginInfo.getAccount());
            object.addProperty("school_id",mLoginInfo.getSchool_id());
            object.addProperty("userName",mLoginInfo.getTeacher_name());
            object.addProperty("password",mPassword);
            object.addProperty("apptype","teacher");
            String js=object.toString();
            Message msg=new Message();
            msg.what=1;
            msg.obj=js;
            handler.sendMessage(msg);
            return js;
        }
    }
    private boolean isHomePage() {
        String host = mPageHost;
        // Case-insensitive exact match: "Example.com" matches "example.com", but a subdomain does
        // not; a null on either side gives false.
        return host != null && mHomeHost != null && host.equalsIgnoreCase(mHomeHost);
    }
    class ShareHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           // Handles codes 0 (hide share button), 1 (send user JSON to the page) and 2 (parse
           // share data and share).
           if(msg.what==0){
               image_share.setVisibility(View.GONE);
            }else if(msg.what==1){
               String js= (String) msg.obj;
               wv_information.loadUrl("javascript:Getuser_Info(" + js + ")");
            }else if(msg.what==2){
               js_json= (String) msg.obj;
               ShareBean bean= JsonUtils.deserializeWithNull(js_json,ShareBean.class);
               // If parsing yields null, sharing goes ahead with the previously stored fields.
               if(bean!=null){
                   shareTitle = bean.getTitle();
                   shareContent = bean.getContent();
                   shareUrl = bean.getUrl();
                   if (!StringUtils.isEmpty(bean.getImg())) {
                       shareImg = bean.getImg();
                       hasNetImg = true;
                   } else {
                       // Falls back to the launcher-icon file written in initData.
                       shareImg = icLuancherfile;
                       hasNetImg = false;
                   }
               }
                   ShareUtil.shareHomeAction(PushDetailActivity.this,shareContent,shareTitle,shareImg,shareUrl,hasNetImg);
           }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioManager != null){
            audioManager.abandonAudioFocus(listener);
        }
        // The WebView is detached from its parent before removeAllViews and destroy.
        ViewGroup parent = (ViewGroup)wv_information.getParent();
        if (parent != null){
            parent.removeView( wv_information);
        }
        wv_information.removeAllViews();
        wv_information.destroy();
    }
}
