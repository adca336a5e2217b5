/*
 * Shows HTML text from the intent in a WebView inside the scrolling pop-up provided by
 * BaseScrollViewPopActivity. initView reads the liucheng_content string from the bundle extra and
 * passes it to setContent. setContent adds a style block that fits the body, paragraphs and images
 * to the page width, runs the markup through Jsoup and loads the result.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.Iterator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class JizhuLiuchengScrollPopActivity extends BaseScrollViewPopActivity {

    @BindView(R.id.webview)
    WebView webview;

    String content;

    /**
     * Any message it receives renders the stored content again through setContent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setContent(content);
        }
    };


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pop_jizhuliucheng);
    }

    @Override
    protected void initData() {

        // Set before super.initData, so anything the base class does with cur_top_margin during
        // initData already sees 100dp converted to pixels.
        cur_top_margin = DisplayUtil.dp2px(this, 100);
        super.initData();


    }

    @Override
    protected void initView() {
        super.initView();
        content = getIntent().getBundleExtra("bundle").getString("liucheng_content");
        setContent(content);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void setContent(final String content) {
        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//设置 混合内容模式
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }
        });
        // These styles make the body, paragraphs and images full width with no margins, and height
        // auto keeps each image's aspect ratio.
        String head = "<style>" +
                "body{width:100%;max-width:100%;margin: 0;}" +
                "p{width:100%;max-width:100%;margin: 0;padding: 0;}" +
                "img{width:100%;height:auto;max-width:100%;margin: 0;padding: 0;}" +
                "</style>";
        String html = head + content;
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the content have nothing to resolve against.
        webview.loadDataWithBaseURL(null, getNewContent1(html), "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    public String getNewContent1(String htmltext) {

        // Jsoup wraps the fragment in a full document with html, head and body, so the returned
        // string is a whole page.
        Document doc = Jsoup.parse(htmltext);

        Iterator<Element> iterator = doc.getElementsByTag("img").iterator();
        // The sizing attributes are set only on the first img element, if there is one. The style
        // block still applies to every image.
        if (iterator.hasNext()) {
            iterator.next().attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }

        return doc.toString();
    }
}
