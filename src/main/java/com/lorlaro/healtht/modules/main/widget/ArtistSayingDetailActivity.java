/*
 * Shows an H5 page in a WebView, using the URL and id passed from the previous screen, and lets
 * the page call back through two JavaScript bridges. Bridge calls arrive off the main thread, so
 * they only post messages to the handler. The handler turns a collect call into an
 * ArtistSayingCollectEvent and a blank share URL into a hidden share button. Load failures are
 * recorded in isLoadError by the title and error callbacks, and onPageFinished acts on them once
 * by swapping the page for the reload panel. initView loads mUrl, so it depends on initData having
 * filled it first.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import butterknife.Bind;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.event.ArtistSayingCollectEvent;
import com.lorlaro.healtht.event.BusProvider;
import com.lorlaro.healtht.event.ShareNeedInfoEvent;
import com.lorlaro.healtht.utils.ShareUtil;
import com.lorlaro.healtht.utils.StringUtils;

/**
 *  育心哲理详情
 */

public class ArtistSayingDetailActivity extends BaseActivity {

    @Bind(R.id.wv_information)
    WebView wv_information;     //H5显示容器
    @Bind(R.id.reload)
    LinearLayout reload;        //重新加载按钮
    @Bind(R.id.image_share)
    ImageView image_share;      //分享页面H5分享的按钮


    private String mId;         //上个界面传过来的ID
    private String mUrl;        //上个界面传过来的url
    /**
     * Set when a page title contains "error" in any case, or when the main page fails to load.
     * onPageFinished reads it to choose
     * between showing the page and showing the reload button, and the reload click clears it.
     */
    private boolean isLoadError=false;      //标记是否加载错误

    /**
     * Written by showShare when the page reports its share data and read by the share click; they
     * stay null until the page calls showShare.
     */
    private String shareUrl,shareImg,shareTitle,shareContent;       //H5分享需要的字段
    private int uid;            //用户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must put a Bundle under the key "bundle" holding "id" and "url"; if it is
        // missing, bundle is null and the next line throws NullPointerException.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        mId=bundle.getString("id");
        mUrl=bundle.getString("url");
        uid= AppContext.getInstance().getLoginInfoFromDb().getUid();

    }

    @Override
    protected void initView() {
        super.initView();
        // The progress dialog stays up until onPageFinished hides it, whether the load succeeded
        // or not.
        showProgress(getResources().getString(R.string.waiting_moment));
        initalWebView(mUrl);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_artist_saying_detail);
    }

    /*设置监听器*/
    @Override
    protected void initEvent() {
        reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag first lets the next onPageFinished show the page again, unless
                // a new error title or main-frame error sets it during the reload.
                isLoadError=false;
                showProgress(getResources().getString(R.string.waiting_moment));
                wv_information.reload();
                reload.setVisibility(View.GONE);
            }
        });

        image_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt throws NumberFormatException when mId is not a plain integer or
                // is null. The event is posted before the share dialog opens, and the dialog uses
                // whatever share fields showShare last stored.
                BusProvider.getBusInstance().post(new ShareNeedInfoEvent(Integer.parseInt(mId),uid,1));
                ShareUtil.shareImageAndUrl(ArtistSayingDetailActivity.this,shareContent, shareTitle,shareImg,shareUrl);
            }
        });
    }

    @Override
    public void initPresenter() {

    }


    /**
     * WebView初始加载*/
    void initalWebView(String mInformationUrl){
        // JavaScript must be on for the two bridges below to be callable from the page.
        wv_information.getSettings().setJavaScriptEnabled(true);   // 使WebView支持JavaSrciped
        wv_information.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//关闭webview中缓存
        wv_information.getSettings().setDomStorageEnabled(true);
        wv_information.getSettings().setDatabaseEnabled(true);
        wv_information.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        wv_information.getSettings().setAppCacheEnabled(true);//设置appcache可以使用
        // The bridges are registered before loadUrl so the first page already sees them; a script
        // calls supportEvent.supportEvent(...) and showShare.showShare(...).
        wv_information.addJavascriptInterface(new CollectObject(), "supportEvent");//设置h5传给java的方法类
        wv_information.addJavascriptInterface(new ShowShareObject(),"showShare");//设置h5传给java的方法类
        wv_information.loadUrl(mInformationUrl);

        wv_information.setWebChromeClient(new WebChromeClient(){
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
                // A title can only set the flag. For example, "404 Error" lower-cases to "404
                // error", which contains "error", so the page is treated as failed. An empty or
                // normal title leaves the flag as it was, and only the reload click clears it.
                if (StringUtils.isEmpty(title)) {

                }else{
                    if (title.toLowerCase().contains("error")) {//错误页面
                        isLoadError=true;
                    }
                }

            }


        });


        wv_information.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script on an otherwise
                // loaded page does not bring up the reload panel.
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
                    // Visibility is decided here from the flag collected during the load: a
                    // flagged load hides the page and shows the reload panel, and any other load
                    // shows the page.
                    if (isLoadError) {
                        wv_information.setVisibility(View.GONE);
                        reload.setVisibility(View.VISIBLE);
                    }else{
                        wv_information.setVisibility(View.VISIBLE);
                        reload.setVisibility(View.GONE);
                    }

            }
        });
    }



    /* 处理js回调：1 收藏事件，0 隐藏分享按钮，3 分享信息已就绪 */
    Handler handler=new Handler(){
        // The handler is created on the activity's thread, so messages posted from the bridge
        // threads are handled there, where views may be touched.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                // The bridge's string is forwarded as it is, paired with the id of this page.
                String isCollet=(String)msg.obj;
                sendEvent(new ArtistSayingCollectEvent(mId,isCollet));

            }else if (msg.what==0){

                // Nothing in this class makes the share icon visible again once it has been
                // hidden.
                image_share.setVisibility(View.GONE);
            }else if (msg.what==3){

            }

        }
    };
    /**
     * WebView js调androidApp
     * */
    class CollectObject{

        /***
         * 收藏
         * @param collectType
         */
        @JavascriptInterface
        public void supportEvent(String collectType){

            // Runs on a WebView background thread, so the value is handed to the handler instead
            // of being used here.
            Message message=new Message();
            message.obj=collectType;
            message.what=1;
            handler.sendMessage(message);
        }

    }
    /**
     * h5显示分享按钮
     * */
    class ShowShareObject{

        /***
         * 设置分享信息，url为空时隐藏分享按钮
         */
        @JavascriptInterface
        public void showShare(String url,String img,String title,String content){
            // A null or empty url hides the share icon and keeps the earlier share fields.
            // Otherwise content is trimmed and cut to 50 characters: an 80-character text keeps
            // its first 50, while null or blank content becomes an empty string.
            if (StringUtils.isEmpty(url)){
                handler.sendEmptyMessage(0);
            }else{
                String setContent = "";
                if (content != null && !StringUtils.isEmpty(content.trim())){
                    setContent = content.trim();
                    if (setContent.length()>50){
                        setContent = setContent.substring(0,50);
                    }
                }
                shareUrl=url;
                shareImg=img;
                shareTitle=title;
                shareContent=setContent;
                handler.sendEmptyMessage(3);
            }

        }
    }



    /*销毁缓存，置空*/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of its parent before destroy so it is no longer attached to the
        // window when destroyed.
        ViewGroup parent = (ViewGroup) wv_information.getParent();
        if (parent != null) {
            parent.removeView(wv_information);
        }
        wv_information.removeAllViews();
        wv_information.destroy();
    }
}
