/*
 * Shows one course's HTML in a WebView inside a scroll view, with a PaletteView drawing layer on
 * top. Event-bus messages turn drawing on or off, undo, clear and set the pen colour. All except
 * the colour are ignored unless their id matches this fragment's course. The strokes, bitmap and
 * colour are copied out in onDestroyView and put back in initView, so the drawing survives a view
 * rebuild. Fullscreen web video is shown by adding a layout to the activity's content view. That
 * layout is removed again when the page ends it or the fragment is hidden.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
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
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.views.MyScrollView;
import com.lorlaro.healtht.common.views.PaletteView;
import com.lorlaro.healtht.event.ChangeColorEvent;
import com.lorlaro.healtht.event.ClearCavaEvent;
import com.lorlaro.healtht.event.OpenCavaEvent;
import com.lorlaro.healtht.event.ResetCavaEvent;
import com.lorlaro.healtht.modules.main.bean.CourseContentBean;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TeacherCourseFragment extends BaseFragment {


    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.scrollView)
    MyScrollView scrollView;
    @Bind(R.id.pathView)
    PaletteView pathView;

    private CourseContentBean courseContentBean;//bean类

    /**
     * Drawing state kept across view rebuilds: onDestroyView copies it out of pathView and initView
     * puts it back.
     */
    Bitmap bitmap;
    private List<PaletteView.DrawingInfo> mDrawingList;
    /**
     * White is the starting value. initView only applies the pen colour when it differs from
     * white.
     */
    private int color = Color.WHITE;
    private ViewGroup contentParentView;
    /**
     * This is non-null only while web content is in fullscreen. It is the black wrapper added to
     * contentParentView.
     */
    private View fullScreenView = null;//全屏展示view
    private WebChromeClient.CustomViewCallback customViewCallback;

    public static TeacherCourseFragment newInstance(CourseContentBean courseContentBean) {
        Bundle args = new Bundle();
        // The bean goes into the arguments and initData reads it back under the same "content"
        // key.
        args.putParcelable("content", courseContentBean);
        TeacherCourseFragment fragment = new TeacherCourseFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_course;
    }

    @Override
    public void initData() {
        courseContentBean = getArguments().getParcelable("content");
    }

    @Override
    public void initView() {
        // setContent needs courseContentBean, so initData has to have run before this.
        setContent();
        // Turning off the scroll view here leaves scrolling to the setCanScroll calls made by the
        // drawing-mode events.
        scrollView.setEnabled(false);//关闭scrollview的滑动
        if (bitmap != null) {
            pathView.setmBufferBitmap(bitmap);
            pathView.invalidate();
        }
        if (mDrawingList != null) {
            pathView.setmDrawingList(mDrawingList);
        }
        if (color != Color.WHITE) {
            pathView.setPenColor(color);
        }
        // The overlay is at least one screen tall in pixels, so the whole visible area can be
        // drawn on even when the page is short.
        pathView.setMinimumHeight(DisplayUtil.getHeightInPx(getContext()));
    }

    /**
     * This can be called before the view is bound or after onDestroyView has nulled webview, hence the
     * null check. pauseTimers and resumeTimers affect every WebView in the process, not just this
     * one.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(webview!=null){
            if (isVisibleToUser){
                webview.resumeTimers();
                webview.onResume();
            }else{
                webview.onPause();
                webview.pauseTimers();
                if (fullScreenView!=null&&contentParentView!=null){
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    if (customViewCallback != null) {
                        // The field is cleared before the callback runs, so the same callback is
                        // not called twice.
                        WebChromeClient.CustomViewCallback callback = customViewCallback;
                        customViewCallback = null;
                        callback.onCustomViewHidden();
                    }
                }
            }
        }
    }

    @Override
    public void initEvent() {
    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img, String cur) {
            if (!StringUtils.isEmpty(img)) {
                // img holds image URLs joined by commas: "a.png,b.png" gives a list of two.
                String[] imgs = img.split(",");
                ArrayList<String> imgsUrl = new ArrayList<>();
                for (int i = 0; i < imgs.length; i++) {
                    String imgUrl = imgs[i];
                    imgsUrl.add(imgUrl);
                }
            }

        }

    }

    public void setContent() {
        // The activity's root content frame. A fullscreen view added to it covers the whole
        // activity, not just this fragment.
        contentParentView = (ViewGroup) mActivity.findViewById(android.R.id.content);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, http resources load even inside https content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDefaultTextEncodingName("UTF-8");

        webview.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");
        webview.setWebChromeClient(new WebChromeClient() {
            // The video view is wrapped in a black layout that fills its parent. The wrapper and
            // callback are stored so onHideCustomView or setUserVisibleHint can take the video out
            // of fullscreen.
            public void onShowCustomView(View view, CustomViewCallback callback) {
                LinearLayout layout = new LinearLayout(mActivity);
                layout.setOrientation(LinearLayout.VERTICAL);//方向
                layout.setBackgroundColor(getResources().getColor(R.color.black));
                LinearLayout.LayoutParams LP_MM = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                LP_MM.gravity = Gravity.CENTER;
                layout.setLayoutParams(LP_MM);
                layout.addView(view);

                contentParentView.addView(layout);
                fullScreenView = layout;
                customViewCallback = callback;

            }

            public void onHideCustomView() {
                contentParentView.removeView(fullScreenView);
                fullScreenView = null;
                customViewCallback = null;

            }
        });
        // This style rule is put before the course HTML so that images and videos shrink to the
        // WebView's width and keep their aspect ratio.
        String head = "<style>img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style>";
        webview.loadDataWithBaseURL(null, head + courseContentBean.content, "text/html; charset=utf-8", "utf-8", null);
        // With a WebViewClient set, links the page follows load inside this WebView rather than in
        // an outside browser.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * pathView state is copied before super.onDestroyView. webview is nulled so setUserVisibleHint
     * skips it afterwards.
     */
    @Override
    public void onDestroyView() {
        // The WebView is destroyed before its field is nulled. After that, setUserVisibleHint
        // treats the view as gone.
        webview.destroy();
        webview = null;
        bitmap = pathView.getmBufferBitmap();
        mDrawingList = pathView.getmDrawingList();
        super.onDestroyView();

    }
    //以下为控制划线button事件
    @Subscribe
    public void subOpenCavaEvent(OpenCavaEvent event) {
        // Each course fragment listens to the same events, so the id check keeps each one acting
        // only on its own course.
        if (event.id.equals(courseContentBean.id)) {
            if (event.openCanva) {
                // While drawing, scrolling is turned off so that touches reach the canvas and do
                // not move the page.
                scrollView.setCanScroll(false);
                pathView.setCanDraw(true);
            } else {
                scrollView.setCanScroll(true);
                pathView.setCanDraw(false);
            }
        }
    }

    @Subscribe
    public void subResetCavaEvent(ResetCavaEvent event) {
        if (event.id.equals(courseContentBean.id)) {
            // Undo only runs when PaletteView reports that something can be undone.
            if (pathView.canUndo()) pathView.undo();
        }
    }

    @Subscribe
    public void subClearCavaEvent(ClearCavaEvent event) {
        if (event.id.equals(courseContentBean.id)) {
            pathView.clear();
        }
    }

    @Subscribe
    public void subChangeColorEvent(ChangeColorEvent event) {
        // There is no id check here, so a colour change reaches every subscribed course fragment.
        // It is kept in color so initView can apply it again after a rebuild.
        pathView.setPenColor(event.color);
        color = event.color;
    }
}
