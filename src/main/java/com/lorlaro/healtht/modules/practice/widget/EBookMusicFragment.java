/*
 * Shows one e-book practice item: a unit label, an optional answer analysis, a link to related
 * knowledge, a horizontal picker of background music tracks and HTML content in a WebView.
 * initData deserializes mAnswer, and initView and the download hooks then read it, so initData has
 * to run first. initEvent wires the track picker, which rewrites mAnswer.background_file and posts
 * an event, and it wires the replay button, which restarts audio through the host activity.
 * fullScreenView, contentParentView and customViewCallback are shared between the
 * WebChromeClient's fullscreen video handling and setUserVisibleHint, which tears down fullscreen
 * when the page stops being visible.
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
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.views.HorizontalListView;
import com.lorlaro.healtht.event.EBookChangeEnjoyMusicEvent;
import com.lorlaro.healtht.event.SubmitEvent;
import com.lorlaro.healtht.modules.main.widget.PreviewImagePopActivity;
import com.lorlaro.healtht.modules.practice.adapter.EBookEnjoyMusicAdapter;
import com.lorlaro.healtht.modules.practice.beans.AccompanimentAnswer;
import com.lorlaro.healtht.modules.practice.beans.DownloadBean;
import com.lorlaro.healtht.modules.practice.beans.EnjoyMusicBean;
import com.lorlaro.healtht.utils.JsonUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EBookMusicFragment extends BaseTestingFragment<AccompanimentAnswer> {
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.tv_e_book_unit)
    TextView tv_e_book_unit;

    @Bind(R.id.tv_e_book_analysis_title)
    TextView tv_e_book_analysis_title;

    @Bind(R.id.tv_e_book_analysis)
    TextView tv_e_book_analysis;

    @Bind(R.id.tv_e_book_xiangguan)
    TextView tv_e_book_xiangguan;
    @Bind(R.id.ll_hlv_music)
    LinearLayout ll_hlv_music;
    @Bind(R.id.hlv_music)
    HorizontalListView hlv_music;

    EBookEnjoyMusicAdapter adapter;
    List<EnjoyMusicBean> enjoyMusicBeans;
    int selectPosition = 0;
    @Bind(R.id.fl_music)
    FrameLayout fl_music;

    @Override
    protected int getPracticeTypeConstants() {
        // generateDownloadBean passes the same constant 7 to DownloadBean, so keep the two values
        // in step.
        return 7;
    }

    @Override
    protected String getDownloadUrl() {
        // onItemClick replaces background_file with the chosen track's audio, so this URL changes
        // after the user picks another track.
        return mAnswer.background_file;
    }

    @Override
    protected void generateDownloadBean(String url) {
        // fileName and downloadBean are inherited fields that the base class fills and reads.
        downloadBean = new DownloadBean(url, fileName, 7);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_e_book;
    }

    @Override
    protected String getBanzouUrl() {
        return mAnswer.banzou_file;
    }

    @Override
    public void initData() {
        super.initData();
        // A host of type 5 reads question_answer, and every other host reads answer. Both are
        // parsed as AccompanimentAnswer.
        if (mActivity.getType() == 5) {
            mAnswer = JsonUtils.deserialize(practiceBean.question_answer, AccompanimentAnswer.class);
        } else {
            mAnswer = JsonUtils.deserialize(practiceBean.answer, AccompanimentAnswer.class);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // webview can be null here: setUserVisibleHint may run before binding, and onDestroy sets
        // the field to null.
        if (webview != null) {
            if (isVisibleToUser) {
                webview.resumeTimers();//恢复pauseTimers设置
                webview.onResume(); // 恢复WebView的所有动画和画面，取消休眠状态
            } else {
                // pauseTimers pauses JavaScript timers for all WebViews in the process. That is
                // why resumeTimers is called again whenever the page becomes visible.
                webview.onPause();
                webview.pauseTimers();
                //切换离开时退出视频全屏状态
                if (fullScreenView != null && contentParentView != null) {
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    if (customViewCallback != null) {
                        // The callback is copied and the field cleared before it runs, so this
                        // path reports the hidden view at most once.
                        WebChromeClient.CustomViewCallback callback = customViewCallback;
                        customViewCallback = null;
                        callback.onCustomViewHidden();
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The replay button starts visible with the static label and the rotating indicator
        // hidden. The click handler in initEvent swaps the two.
        tv_index.setTextColor(getResources().getColor(R.color.black_text));
        tv_index.setVisibility(View.GONE);
        tb_time_remaining.setStaticText("点击播放");
        ib_replay.setBackgroundResource(R.mipmap.image_new_play);
        iv_rotate.setVisibility(View.GONE);
        ib_replay.setVisibility(View.VISIBLE);
        iv_rotate.setVisibility(View.GONE);
        tv_e_book_unit.setText("第" + practiceBean.unit_name + "单元");
        tv_e_book_unit.setVisibility(View.VISIBLE);

        // INVISIBLE rather than GONE keeps the music area's space in the layout when there is no
        // background file.
        if (!StringUtils.isEmpty(mAnswer.background_file)) {
            fl_music.setVisibility(View.VISIBLE);
        } else {
            fl_music.setVisibility(View.INVISIBLE);
        }

        // There is no else branch, so without answer_parse the analysis views keep the visibility
        // set in the layout.
        if (!StringUtils.isEmpty(practiceBean.answer_parse)) {
            tv_e_book_analysis_title.setVisibility(View.VISIBLE);
            tv_e_book_analysis.setVisibility(View.VISIBLE);
            tv_e_book_analysis.setText(practiceBean.answer_parse);
        }
        // Only the exact string "1" in knowledge_article shows the related-knowledge link.
        if ("1".equals(practiceBean.knowledge_article)) {
            tv_e_book_xiangguan.setVisibility(View.VISIBLE);
        } else {
            tv_e_book_xiangguan.setVisibility(View.GONE);
        }
        // The click opens RepositoryActivity with this question's id and the isFromEB flag set.
        tv_e_book_xiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("qid",practiceBean.id);
                bundle.putBoolean("isFromEB",true);
                toActivity(RepositoryActivity.class,bundle);
            }
        });
        // The track picker is built only when the host reports type 10 or 11.
        if (mTActivity.getType() == 10 || mTActivity.getType() == 11) {

            // The list and adapter are built only once. If initView runs again, the existing list
            // and its selection are kept.
            if (adapter == null || enjoyMusicBeans == null) {
                enjoyMusicBeans = new ArrayList<EnjoyMusicBean>();
                try {
                    // background_files must be a JSON array of objects with name, audio, index and
                    // studyed. A missing key throws a JSONException that is caught, keeping the
                    // items parsed so far. For example, if the second of three objects lacks
                    // audio, the list holds only the first item, and the picker is then hidden.
                    if (!StringUtils.isEmpty(mAnswer.background_files)) {
                        JSONArray jsonArray = new JSONArray(mAnswer.background_files);
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                EnjoyMusicBean enjoyMusicBean = new EnjoyMusicBean();
                                enjoyMusicBean.name = jsonArray.getJSONObject(i).getString("name");
                                enjoyMusicBean.audio = jsonArray.getJSONObject(i).getString("audio");
                                enjoyMusicBean.index = jsonArray.getJSONObject(i).getInt("index");
                                enjoyMusicBean.studyed = jsonArray.getJSONObject(i).getInt("studyed");
                                enjoyMusicBeans.add(enjoyMusicBean);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first track is marked selected to match the initial selectPosition of 0.
                if (enjoyMusicBeans.size() > 0) {
                    enjoyMusicBeans.get(0).isSelect = true;
                }

                adapter = new EBookEnjoyMusicAdapter(enjoyMusicBeans, getContext());
            }
            // With zero or one track the picker stays hidden, and the adapter is attached only
            // when there are at least two.
            if (enjoyMusicBeans.size() <= 1) {
                ll_hlv_music.setVisibility(View.GONE);
            } else {
                ll_hlv_music.setVisibility(View.VISIBLE);
                hlv_music.setAdapter(adapter);
            }

        }

        if (StringUtils.isEmpty(practiceBean.full_content)) {
            webview.setVisibility(View.GONE);
        } else {
            webview.setVisibility(View.VISIBLE);
            // The fullscreen video overlay goes into the activity's root content view so it covers
            // the whole screen.
            contentParentView = (ViewGroup) mActivity.findViewById(android.R.id.content);
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript,设置true
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDefaultTextEncodingName("UTF-8");
            // The script injected in onPageFinished calls openImage through this name,
            // window.imagelistner.
            webview.addJavascriptInterface(new JavascriptInterface(getContext()), "imagelistner");

            // 处理视频全屏显示
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                    // The video view is wrapped in a black, match-parent vertical layout. The
                    // wrapper and the callback are stored so that onHideCustomView or
                    // setUserVisibleHint can remove them.
                    LinearLayout contentLinearLayout = new LinearLayout(mActivity);
                    contentLinearLayout.setOrientation(LinearLayout.VERTICAL);

                    contentLinearLayout.setBackgroundColor(getResources().getColor(R.color.black));
                    LinearLayout.LayoutParams LP_MM = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    LP_MM.gravity = Gravity.CENTER;
                    contentLinearLayout.setLayoutParams(LP_MM);
                    contentLinearLayout.addView(view);
                    contentParentView.addView(contentLinearLayout);
                    fullScreenView = contentLinearLayout;
                    customViewCallback = callback;
                }

                @Override
                public void onHideCustomView() {
                    // This removes the overlay added in onShowCustomView and forgets both the
                    // overlay and the callback.
                    contentParentView.removeView(fullScreenView);
                    fullScreenView = null;
                    customViewCallback = null;
                }
            });

            // The style rule keeps images and videos no wider than the WebView and preserves their
            // aspect ratio. It is prepended to full_content.
            final String css = "<style>img{max-width:100%;height:auto}video{max-width:100%;height:auto}</style>";
            webview.loadDataWithBaseURL(null, css + practiceBean.full_content, "text/html", "utf-8", null);
            // Each time a page finishes loading, the script runs again. It collects the src of
            // every img into one array and gives each image an onclick handler. That handler
            // passes the array as JSON, along with the clicked image's src, to openImage.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // html加载完成之后，添加监听图片的点击js函数
                    // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去
                    webview.loadUrl("javascript:(function(){" +
                            "var objs = document.getElementsByTagName(\"img\");" +
                            "var imgurl=[];" +
                            " for(var i=0;i<objs.length;i++)  " +
                            "{imgurl.push(objs[i].src);}" +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "    objs[i].onclick=function()  " +
                            "    {  " +
                            "        window.imagelistner.openImage(JSON.stringify(imgurl),this.src);  " +
                            "    }  " +
                            "}" +
                            "})()");
                }
            });
        }
    }

    /**
     * These fields hold the fullscreen state. The WebChromeClient sets and clears them, and
     * setUserVisibleHint reads them.
     */
    private View fullScreenView;
    private ViewGroup contentParentView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * js通信接口
     */
    public class JavascriptInterface {

        /**
         * This context is used to start the preview activity.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * The annotation makes the method callable from page JavaScript. The WebView calls it on
         * its own background thread, not on the UI thread.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img, String cur) {
            // An empty image list opens nothing.
            if (!StringUtils.isEmpty(img)) {
                //处理传回来的图片，点击跳转大图
                ArrayList<String> imgsUrl = new ArrayList<>();
                try {
                    JSONArray imgs = new JSONArray(img);
                    for (int i = 0; i < imgs.length(); i++) {
                        imgsUrl.add(imgs.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The position is the clicked URL's index in the list. For example, with ["a","b"]
                // and cur "b" it is 1. If cur is not found, indexOf gives -1, which is passed on
                // unchanged. If parsing left the list empty, the position stays 0.
                int position = 0;
                if (imgsUrl.size() > 0) {
                    position = imgsUrl.indexOf(cur);
                }
                // The URLs and the position travel in a nested Bundle under the extra "bundle",
                // with the keys sheetList and position.
                Intent intent = new Intent(getContext(), PreviewImagePopActivity.class);
                Bundle bundle = new Bundle();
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
        // This listener is set even when the picker is hidden. Tapping the already selected track
        // does nothing.
        hlv_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if (selectPosition != position) {
                    selectPosition = position;
                    for (EnjoyMusicBean enjoyMusicBean : enjoyMusicBeans) {
                        enjoyMusicBean.isSelect = false;
                    }
                    enjoyMusicBeans.get(position).isSelect = true;
                    adapter.updateList(enjoyMusicBeans);

                    // Swapping background_file changes what getDownloadUrl returns. The posted
                    // event then signals the change.
                    mAnswer.background_file = enjoyMusicBeans.get(position).audio;
                    sendEvent(new EBookChangeEnjoyMusicEvent());
                }

            }
        });
        // Before replaying, pending callbacks are removed and the current player is released, so
        // the old audio stops before new playback starts. Question type 3 replays its current
        // state, and every other type starts audio from the first pass.
        ib_replay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                iv_rotate.setVisibility(View.VISIBLE);
                isClickedReplay = true;
                ib_replay.setVisibility(View.GONE);
                mTActivity.removeCallbacksAndMessages();
                mTActivity.realseMediaPlayer();
                resetRecycleViewItemStatus();
                rb_record.setChecked(false);
                if (3 == practiceBean.type) {
                    mTActivity.setCurrStateReplay();
                } else {
                    mTActivity.firstPassAudio();
                }
            }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The play label is reset each time the fragment resumes.
        tb_time_remaining.setStaticText("点击播放");
    }

    @Override
    protected void initPerformanceBySubClass() {

    }

    @Subscribe
    @Override
    public void subscribeSubmitEvent(SubmitEvent submitEvent) {
        // This is re-declared with @Subscribe and only delegates to the base handler.
        super.subscribeSubmitEvent(submitEvent);

    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the field is nulled. After that, setUserVisibleHint's
        // null check skips it.
        webview.destroy();
        webview = null;
        super.onDestroy();
    }

}
