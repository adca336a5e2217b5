/*
 * Shows one health course, taking everything from a serialized GetHealthCourseInfoResponse and ids
 * passed in the intent's "bundle" extra. It renders the course's HTML in a WebView and supports
 * the page's full-screen custom views. courseStatus decides which of two buttons is active: start
 * opens CreatHealthCourseActivity with the class, task and course ids, and detail opens
 * HealthCourseDoneDetailActivity with the class and record ids. The screen closes when a
 * StartHealthCourseEvent arrives.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.event.StartHealthCourseEvent;
import com.lorlaro.healtht.modules.health.bean.HealthCourseInfoBean;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseInfoResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.HtmlFormat;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

/**
 * @Description: 健康课程内容
 */
public class HealthCourseContentActivity extends BaseActivity{
    /**
     * The activity's android.R.id.content container; full-screen views from the WebView are
     * stacked on top of it.
     */
    private ViewGroup contentParentView;
    /**
     * The wrapper currently shown full-screen, or null when none is shown.
     */
    private View fullScreenView = null;
    private GetHealthCourseInfoResponse response;
    private int courseStatus;
    private int curClassID;
    private int curTaskID;
    private int curCourseID;
    private int curRecordId;//课程记录id

    @BindView(R.id.image_close)
    ImageView image_close;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.fl_title)
    FrameLayout fl_title;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_seme)
    TextView tv_seme;

    @Override
    protected void initEvent() {
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("curClassID", curClassID);
                bundle.putInt("curTaskID", curTaskID);
                bundle.putInt("curCourseID",curCourseID);
                toActivity(CreatHealthCourseActivity.class,bundle);
            }
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("curClassID", curClassID);
                bundle.putInt("curRecordId",curRecordId);
                toActivity(HealthCourseDoneDetailActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry a Bundle under "bundle" whose "data" holds a response with
        // non-null data, since the record id is read from it here. Absent int keys read as 0.
        curClassID = getIntent().getBundleExtra("bundle").getInt("curClassID");
        curTaskID = getIntent().getBundleExtra("bundle").getInt("curTaskID");
        curCourseID = getIntent().getBundleExtra("bundle").getInt("curCourseID");
        courseStatus = getIntent().getBundleExtra("bundle").getInt("courseStatus");
        response = (GetHealthCourseInfoResponse) getIntent().getBundleExtra("bundle").getSerializable("data");
        curRecordId = response.getData().getRecord_id();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_course_content);
    }

    @Override
    protected void initView() {
        super.initView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // On API 18 and later the title bar is 50dp plus the status-bar height.
            fl_title.getLayoutParams().height = DisplayUtil.dp2px(this, 50) + DisplayUtil.getStatusHeight(this);
        }
        // Status 0 leaves start active and detail disabled. Any other value disables start,
        // relabels it as already taught and makes detail active.
        if(courseStatus == 0){
            tv_start.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
            tv_detail.setBackgroundResource(R.drawable.gj_bg_corner_8_grey);
            tv_detail.setEnabled(false);
        }else{
            tv_start.setBackgroundResource(R.drawable.gj_bg_corner_8_grey);
            tv_detail.setBackgroundResource(R.drawable.gj_bg_corner_8_blue);
            tv_start.setEnabled(false);
            tv_start.setText("已授课");
        }
        if(response != null && response.getData() != null && response.getData().getData() != null ){
            HealthCourseInfoBean infoBean = response.getData().getData();
            if (infoBean != null) {
                tv_name.setText(infoBean.name == null?"":infoBean.name);
                tv_year.setText(infoBean.study_year == null?"":infoBean.study_year);
                // The grade string is parsed to an index for CommonUtils.getGradeByIndex, then
                // joined to the semester name with "|". A null semester name leaves just the grade
                // and "|".
                tv_seme.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(infoBean.grade))+"|"+(infoBean.semester_name != null ?infoBean.semester_name:""));
            }
            if(response.getData().getData().content != null) {
                setContent(response.getData().getData().content);
            }
        }
    }

    public void setContent(String content) {
        final WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http resources load inside https
            // content.
            webSettings.setMixedContentMode(0);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Looked up here, not in initView, because setContent is the only code that attaches
        // full-screen views.
        contentParentView = (ViewGroup) findViewById(android.R.id.content);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LinearLayout ll = new LinearLayout(HealthCourseContentActivity.this);
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setBackgroundColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                ll.setLayoutParams(params);
                ll.addView(view);
                contentParentView.addView(ll);
                fullScreenView = ll;
            }
            @Override
            public void onHideCustomView() {
                contentParentView.removeView(fullScreenView);
                fullScreenView = null;
            }
        });
        // The HTML is passed through HtmlFormat.getNewContent first. A null base URL means
        // relative links have no base to resolve against.
        webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and its field cleared before the base class tears down.
        webview.destroy();
        webview  = null;
        super.onDestroy();
    }

    @Subscribe
    public void subStartHealthCourseEvent(StartHealthCourseEvent event){
        finish();
    }

    @Override
    public void initPresenter() {

    }
}
