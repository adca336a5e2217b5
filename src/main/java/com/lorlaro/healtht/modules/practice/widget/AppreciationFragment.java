/*
 * Shows an appreciation question's HTML in a WebView. setContent enables JavaScript and registers
 * the imagelistner bridge. It installs a chrome client that places fullscreen video over the
 * activity's content root, loads the HTML with CSS that caps media width, and once the page
 * finishes injects a script that sends image clicks to openImage. openImage opens
 * PreviewImagePopActivity with all image URLs and the index of the clicked one. contentParentView,
 * fullScreenView and customViewCallback are shared between the chrome client and
 * setUserVisibleHint, which pauses the WebView and tears down any fullscreen view when the page is
 * hidden. onDestroy destroys the WebView and clears the field.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.modules.main.widget.PreviewImagePopActivity;
import com.lorlaro.healtht.modules.practice.beans.AppreciationAnswer;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 欣赏题
 */
public class AppreciationFragment extends BaseTestingFragment<AppreciationAnswer> {
    @Bind(R.id.webview)
    WebView webview;


    private ViewGroup contentParentView;//activity的content
    private View fullScreenView=null;//全屏的view
    /**
     * Kept so setUserVisibleHint can tell the WebView its custom view is gone when the fragment is
     * hidden.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // webview is null before the views are bound and after onDestroy, and this method can be
        // called at either time.
        if (webview != null) {
            if (isVisibleToUser) {
                // resumeTimers and pauseTimers act on every WebView in the process, not just this
                // one.
                webview.resumeTimers();
                webview.onResume();
            } else {
                webview.onPause();
                webview.pauseTimers();

                //防止视频在后面播放,切换界面时强制将全屏界面移除掉
                if(fullScreenView!=null && contentParentView!=null){
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    if (customViewCallback != null) {
                        // The callback is copied and the field cleared before the call, so it is
                        // invoked at most once for this view.
                        WebChromeClient.CustomViewCallback callback = customViewCallback;
                        customViewCallback = null;
                        callback.onCustomViewHidden();
                    }
                }


            }
        }
    }


    /**
     * Left empty because this question type has no background file to check.
     */
    @Override
    public void checkIfBackGroundFileExist() {
    }

    // 页面渲染内容
    @Override
    public void setContent() {
        // Content root of the activity; it is looked up before the chrome client is set, because
        // onShowCustomView adds the fullscreen container to it.
        contentParentView = (ViewGroup) mActivity.findViewById(android.R.id.content);


        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // The name "imagelistner" must match window.imagelistner in the script injected in
        // onPageFinished.
        webview.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                // Wraps the video view in a black vertical layout that fills the parent, so it
                // covers the page content.
                LinearLayout flag = new LinearLayout(mActivity);
                flag.setOrientation(LinearLayout.VERTICAL);
                flag.setBackgroundColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams LP_MM =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT);
                LP_MM.gravity = Gravity.CENTER;
                flag.setLayoutParams(LP_MM);
                flag.addView(view);
                contentParentView.addView(flag);
                fullScreenView = flag;
                customViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // Only the view and the stored fields are cleared here; the callback is not called
                // on this path.
                contentParentView.removeView(fullScreenView);
                fullScreenView = null;
                customViewCallback = null;
            }
        });

        // Caps images and videos at the view width, while height:auto keeps their aspect ratio.
        String head = "<style>img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style>";
        webview.loadDataWithBaseURL(null, head+practiceBean.full_content, "text/html", "utf-8", null);


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {  // 必须等页面加载完成后执行脚本才有效
                super.onPageFinished(view, url);

                // Collects every img src into a list, and makes each click pass that list as JSON
                // plus the clicked src.
                webview.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\");" +
                        "var imgurl=[]; " + "for(var i=0;i<objs.length;i++)  " +
                        "{imgurl.push(objs[i].src);}" +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()   " +
                        "   {  " +
                        "        window.imagelistner.openImage(JSON.stringify(imgurl),this.src);    " +
                        "  }  " +
                        "}" + "})()");
            }
        });

    }

    /**
     * Methods of a JavaScript bridge run on a thread owned by the WebView, not the main thread, so
     * any work on views here would need to be posted to the main thread.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Without this annotation, JavaScript cannot call the method on newer Android versions.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img, String cur) {
            // A null or empty list does nothing, so no preview opens.
            if (!StringUtils.isEmpty(img)) {
                ArrayList<String> imgsUrl = new ArrayList<>();
                try {
                    JSONArray imgs = new JSONArray(img);
                    for (int i = 0; i < imgs.length(); i++) {
                        imgsUrl.add(imgs.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Example: img ["a","b","c"] with cur "b" gives position 1. A cur not in the list
                // makes indexOf return -1, and that value is passed on. An empty list keeps 0.
                int position = 0;
                if(imgsUrl.size() > 0){
                    position = imgsUrl.indexOf(cur);
                }



                Intent intent = new Intent(getContext(), PreviewImagePopActivity.class);
                Bundle bundle = new Bundle();
                // PreviewImagePopActivity must read the same keys, "sheetList" and "position",
                // from the nested "bundle" extra.
                bundle.putStringArrayList("sheetList", imgsUrl);
                bundle.putInt("position", position);
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            }

        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Override
    protected String getBanzouUrl() {
        // This type has no backing track and no background download, so both URLs are null and
        // generateDownloadBean does nothing.
        return null;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String path) {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy, so a later setUserVisibleHint skips the WebView
        // through its null check.
        webview.destroy();
        webview=null;
        super.onDestroy();
    }
}
