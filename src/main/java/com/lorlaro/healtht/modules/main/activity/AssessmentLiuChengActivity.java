/*
 * Shows the assessment procedure text, read as HTML from shared preferences under "checking_desc",
 * in a WebView. When opened with isFirstAssessment, it also reads the test response from the
 * bundle and shows a button that hands the questions and description to
 * AssessmentJizhuViewPageActivity and closes this screen. Opening this screen always records
 * WATCH_ASSESSMENT_LIUCHENG as true.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;

import java.io.Serializable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AssessmentLiuChengActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_i_know)
    TextView tv_i_know;
    @BindView(R.id.line)
    View line;
    /**
     * Read only when isFirstAssessment is set; the button that uses it is visible only in that
     * case.
     */
    AssessmentTestResponse response;
    boolean isFirstAssessment = false;

    @Override
    protected void initEvent() {
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The question list is passed as Serializable under "data", the key the quiz
                // activity reads.
                bundle.putSerializable("data", (Serializable) response.getData().getQuestions());
                bundle.putString("liucheng", response.getData().getChecking_desc());
                toActivity(AssessmentJizhuViewPageActivity.class, bundle);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Stored as soon as the screen loads, before the user presses anything.
        SharedPreferencesUtils.setParam(this, "WATCH_ASSESSMENT_LIUCHENG", true);
        isFirstAssessment = getIntent().getBundleExtra("bundle").getBoolean("isFirstAssessment", false);
        if (isFirstAssessment) {
            response = (AssessmentTestResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_zijian);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        if (isFirstAssessment) {
            tv_i_know.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            tv_i_know.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // The page body comes from preferences, not from response; response's description is only
        // forwarded to the next screen.
        String checking_desc = (String) SharedPreferencesUtils.getParam(this, "checking_desc", "");
        setContent(checking_desc);
    }

    public void setContent(String content) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置与Js交互的权限
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置允许JS弹窗

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings settings = webview.getSettings();
            settings.setMixedContentMode(0);

        }

        webSettings.setDefaultTextEncodingName("UTF-8");

        // Both full-screen callbacks are empty, so full-screen requests from the page are not
        // acted on.
        webview.setWebChromeClient(new WebChromeClient() {
            /* 当WebView进入全屏模式时候，调用的方法

            @param view
            是WebView进入全屏模式的时候请求的视频view

            @param callback 是WebView进入全屏模式的时候请求的响应回调

        */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            // 当WebView退出全屏的时候调用，不做处理
            @Override
            public void onHideCustomView() {
            }
        });

        // The style block is prepended before Jsoup parses the text, so it ends up inside the
        // rebuilt document, and only the first image gets the sizing attributes.
        webview.loadDataWithBaseURL(null, getNewContent1("<style>body{width:100%;max-width:100%;margin: 0;}p{width:100%;max-width:100%;margin: 0;padding: 0;}img{width:100%;height:auto;max-width:100%;margin: 0;padding: 0;}</style>"+content), "text/html", "utf-8", null);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * 对图片进行重置大小，宽度为100%，高度自动缩放
     **/
    public String getNewContent(String htmltext) {

        // Sets width, max-width and height attributes on every img and returns the whole
        // reserialized document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    // 只处理第一张图片
    public String getNewContent1(String htmltext) {

        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
            // Stops after the first img, so any later images keep their own attributes.
            break;
        }
        return doc.toString();
    }

    /**
     * 对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比例自动缩放
     */

    private void loadJS() {
        webview.loadUrl("javascript:(function(){ "

                + "var divs = document.getElementsByTagName(\"div\"); "
                + "for(var j=0;j<divs.length;j++){"
                + "   divs[j].style.margin=\"0px\";"
                + "   divs[j].style.padding=\"0px\";"
                + "   divs[j].style.width=document.body.clientWidth-10;"
                + " } "

                + "var imgs = document.getElementsByTagName(\"img\");"
                + "    for(var i=0;i<imgs.length;i++)"
                + "         {"
                + "    var vkeyWords=/.gif$/;"
                + "        if(!vkeyWords.test(imgs[i].src)){"
                + "         var hRatio=" + getScreenWidthPX() + "/objs[i].width;"
                + "         objs[i].height= objs[i].height*hRatio;"
                + "         objs[i].width=" + getScreenWidthPX() + ";"
                + "        }"
                + "}"

                + "})()");
    }

    /**
     * 获取手机屏幕宽度(dp)
     *
     * @return 屏幕宽度(dp)
     */
    private int getScreenWidthPX() {

        // Returns the screen width converted by px2dip, or 0 when the window manager or default
        // display is unavailable.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        int pix = 0;
        if (windowManager != null && windowManager.getDefaultDisplay() != null) {
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            pix = DisplayUtil.px2dip(outMetrics.widthPixels);
        }
        return pix;

    }


}
