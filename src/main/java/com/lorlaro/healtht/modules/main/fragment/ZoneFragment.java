/*
 * Shows one tab of a feed of posts as a list: it pages posts in from the server, lets the user
 * like, comment, reply, delete, report and block, and auto-plays the first fully visible video.
 * Presenters do the network calls and answer through the view callbacks here. Fields such as
 * comment_position, send_type, supportRequest and delZonePosition are set when an action starts
 * and read again when its callback arrives, so they must not change in between. Several instances,
 * one per type, run side by side and keep each other in sync with events they post and receive.
 * For MY_ZONE the adapter has a header row, so adapter position equals list index plus one there.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.common.constants.GJConstant;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.common.net.VideoTag;
import com.lorlaro.healtht.common.net.coreprogress.listener.impl.UIProgressListener;
import com.lorlaro.healtht.common.net.download.DownloadProgressPresenterImpl;
import com.lorlaro.healtht.common.views.ChatEditText;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.DialogFragmentWithConfirm;
import com.lorlaro.healtht.common.views.ZoneMoreOptionDialog;
import com.lorlaro.healtht.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayer;
import com.lorlaro.healtht.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.ZoneMsgEntity;
import com.lorlaro.healtht.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.healtht.event.ChangeRecycleTopStatusEvent;
import com.lorlaro.healtht.event.DelZoneEvent;
import com.lorlaro.healtht.event.EndRefreshFromViewPagerEvent;
import com.lorlaro.healtht.event.GrewUpCommintEvent;
import com.lorlaro.healtht.event.GrewUpCommintReplayEvent;
import com.lorlaro.healtht.event.GrewUpDelCommintEvent;
import com.lorlaro.healtht.event.HideInputEvent;
import com.lorlaro.healtht.event.PingbiEvent;
import com.lorlaro.healtht.event.PublishZoneEvent;
import com.lorlaro.healtht.event.ReadZoneMessageEvent;
import com.lorlaro.healtht.event.ReceiveZoneMessageEvent;
import com.lorlaro.healtht.event.RefreshCommentEvent;
import com.lorlaro.healtht.event.RefreshCommentFromPopEvent;
import com.lorlaro.healtht.event.RefreshSupportEvent;
import com.lorlaro.healtht.event.RefreshZoneAfterDelEvent;
import com.lorlaro.healtht.event.ShowOrHideTabHost;
import com.lorlaro.healtht.event.StartRefreshFromViewPagerEvent;
import com.lorlaro.healtht.event.SupportEvent;
import com.lorlaro.healtht.event.ZoneMoreOptionEvent;
import com.lorlaro.healtht.interfaces.IDownloadProgressPersenter;
import com.lorlaro.healtht.interfaces.IDownloadProgressView;
import com.lorlaro.healtht.interfaces.OnClickCancleListener;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.adapter.TeacherZoneRecordAdapter;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.event.PauseVideoEvent;
import com.lorlaro.healtht.modules.main.presenter.AddCommentPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.DelArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.DelCommentPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetNewStudentArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.JuBaoPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.PingbiPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.SupportArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.AddCommentView;
import com.lorlaro.healtht.modules.main.view.DelArchivesView;
import com.lorlaro.healtht.modules.main.view.GetNewArchivesView;
import com.lorlaro.healtht.modules.main.view.JuBaoView;
import com.lorlaro.healtht.modules.main.view.PingbiView;
import com.lorlaro.healtht.modules.main.view.SupportArchivesView;
import com.lorlaro.healtht.modules.main.viewholder.TeacherZoneRecordViewHolder;
import com.lorlaro.healtht.modules.main.vo.AddCommentRequest;
import com.lorlaro.healtht.modules.main.vo.AddCommentResponse;
import com.lorlaro.healtht.modules.main.vo.BlackListRequest;
import com.lorlaro.healtht.modules.main.vo.DelArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.DelArchivesResponse;
import com.lorlaro.healtht.modules.main.vo.DelCommentRequest;
import com.lorlaro.healtht.modules.main.vo.DelCommentResponse;
import com.lorlaro.healtht.modules.main.vo.DelCommentView;
import com.lorlaro.healtht.modules.main.vo.GetNewStudentArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.JuBaoRequest;
import com.lorlaro.healtht.modules.main.vo.NewTeacherSayArchivesResponse;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesResponse;
import com.lorlaro.healtht.modules.main.widget.GrowUpMessageActivity;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.NetUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
* 空间界面fragment
*/
public class ZoneFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, GetNewArchivesView, SupportArchivesView, AddCommentView, JuBaoView,
        DelCommentView, DelArchivesView, PingbiView, IDownloadProgressView {


    /**
     * The wrapper list widget; the inner RecyclerView is reached through getRecyclerView() or
     * getmRecycler() for scrolling and child lookups.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    @BindView(R.id.et_content)
    ChatEditText et_content;

    LinearLayoutManager linearLayoutManager;

    /**
     * Set only when the MY_ZONE header view is created, so it stays null for other types and
     * before the header is inflated; every use checks for null.
     */
    TextView tv_new_zone_msg;

    @BindView(R.id.ib_send)
    TextView ib_send;

    /**
     * Holds the same bean objects as zoneBeanList, plus a header item in MY_ZONE, so a flag set on
     * a bean is seen through both.
     */
    private TeacherZoneRecordAdapter zoneRecordAdapter;
    /**
     * Data rows in list-index order, kept in step with the adapter's items by every add, remove
     * and clear in this class.
     */
    private List<TeacherZoneBean> zoneBeanList;
    private GetNewStudentArchivesPresenterImpl myPresenter;
    /**
     * Reused for every page request; page is reset to 1 on refresh and incremented on load-more,
     * and stype is overwritten by StartRefreshFromViewPagerEvent.
     */
    private GetNewStudentArchivesRequest myRequest;
    private SupportArchivesPresenterImpl supportArchivesPresenter;
    /**
     * Its evaluation_id is read again in supportArchivesCallBack to find the liked post, so it
     * identifies the pending like request.
     */
    private SupportArchivesRequest supportRequest;
    private AddCommentPresenterImpl addCommentPresenter;
    /**
     * Its content field is read back in addCommentCallBack to build the local comment copy, after
     * the server has answered.
     */
    private AddCommentRequest addCommentRequest;
    private DelCommentPresenterImpl delCommentPresenter;
    private DelCommentRequest delCommentRequest;
    private DelArchivesPresenterImpl delArchivesPresenter;
    private DelArchivesRequest delArchivesRequest;
    JuBaoPresenterImpl juBaoPresenter;
    private IDownloadProgressPersenter downloadProgressPersenter;

    @BindView(R.id.ll_input)
    RelativeLayout ll_input;

    /**
     * One of MY_ZONE, GOOD_ZONE, HOT_ZONE or NEW_ZONE, taken from the arguments; events carrying a
     * different type are ignored or treated as coming from another tab.
     */
    private int type;

    /**
     * Used by showSoftInput as the input bar's bottom margin; while it is 0 that method hides the
     * bar instead of showing it.
     */
    private int keyborad_height = 0;

    /**
     * Endpoint passed with every page request; the same URL serves all four types, which differ
     * only through myRequest.type.
     */
    private String url;
    private int m_student_id;
    /**
     * Only consulted by onLoadMore; set to true by a matching StartRefreshFromViewPagerEvent when
     * no refresh has happened yet.
     */
    private boolean canLoad = false;

    /**
     * Becomes true on the first onRefresh, which stops later start-refresh events from setting
     * canLoad again.
     */
    private boolean loaded = false;

    private LoginInfo loginInfo;
    /**
     * Tab type codes; these values are also copied into myRequest.type in initData.
     */
    public static int MY_ZONE = 1;
    public static int GOOD_ZONE = 2;
    public static int HOT_ZONE = 3;
    public static int NEW_ZONE = 4;
    /**
     * True only while the input has text, toggled by the TextWatcher; the send button ignores
     * presses while it is false.
     */
    boolean canClick = false;

    /**
     * List index of the video most recently chosen for auto-play; download callbacks compare it
     * with their tag to decide whether to still touch the player.
     */
    int curPlayPosition = -1;
    private boolean resetText;
    /**
     * List index, header offset already removed, of the post whose comment is being deleted.
     */
    public int delCommentPosition;
    /**
     * Set from an event as an adapter position; showDelDialog turns it into a list index for
     * MY_ZONE when the user confirms.
     */
    public int delZonePosition;
    /**
     * Kept so pingbiCallBack can post which author was blocked once the server confirms.
     */
    int pingbi_admin_id;
    /**
     * Tells getArchivesCallBack whether the response replaces the list (true) or is appended as a
     * further page (false).
     */
    public boolean refresh = true;

    /**
     * Player waiting for a download to finish; cleared on pause, on losing visibility and on
     * PauseVideoEvent so stale callbacks do not start it.
     */
    JZVideoPlayerStandard curDownPlayerStandard1;
    ProgressBar curPrograssBar;
    int comment_position;//点击评论提交的位置
    /**
     * Comment kind for the pending send; 3 also makes the send and its callback read
     * replayComment.
     */
    int send_type;
    private String inputAfterText;


    //软键盘管理类
    private InputMethodManager inputMethodManager;
    /**
     * Target of a reply; read when sending and again when the reply is echoed into the list.
     */
    public CommentsBean replayComment;
    public CommentsBean delComment;
    private int cursorPos;
    /**
     * Tracks whether the soft keyboard was last shown and mirrors that into preferences under
     * SHARE_PREFERENCE_SOFT_INPUT_SHOW.
     */
    private boolean inputMethodIsShowed;
    private SharedPreferences sp;
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    /**
     * Built once on first use and reused; its OK handler reads delZonePosition when clicked, so
     * each reuse deletes the current target.
     */
    private DialogFragmentWithConfirm delDialog;
    /**
     * Adapter positions from the latest onScrolled; autoPlayVideo relies on them being updated
     * before it runs.
     */
    private int lastVisibleItem;
    private int firstVisibleItem;

    /**
     * Packs the tab type and the initial load permission into the arguments that initData reads
     * back.
     */
    public static ZoneFragment newInstance(int type, boolean canLoad) {
        ZoneFragment zoneFragment = new ZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("canLoad", canLoad);
        zoneFragment.setArguments(bundle);
        return zoneFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone;
    }

    /**
     * Stops all players when the tab is hidden and drops the held player and progress bar, so a
     * download that finishes later cannot start playback on an invisible page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();

            curDownPlayerStandard1 = null;
            curPrograssBar = null;
        }
    }

    /**
     * Same release as when the tab is hidden, so no video keeps playing while the fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
        curDownPlayerStandard1 = null;
        curPrograssBar = null;
    }

    /**
     * Walks the visible rows in order and handles the first fully visible row that has a video: it
     * plays a cached copy muted, or on Wi-Fi downloads it and plays it when done. If no such row
     * is found, every player is released.
     */
    private void autoPlayVideo(RecyclerView view) {
        // Example: first visible 3 and last visible 6 gives 4 rows; child index i in the loop is
        // matched with adapter position firstVisibleItem + i.
        int visbleCount = lastVisibleItem - firstVisibleItem + 1;
        for (int i = 0; i < visbleCount; i++) {

            // Converts the adapter position into a zoneBeanList index; in MY_ZONE position 0 is
            // the header, so it maps to -1 and is skipped by the bounds check.
            int pos = 0;
            if (type == MY_ZONE) {
                //我的空间, 第一项为头部
                pos = firstVisibleItem + i - 1;
            } else {
                pos = firstVisibleItem + i;

            }

            int beanSize = zoneBeanList.size();
            // Skips the header and any footer rows, whose positions fall outside the data list.
            if (pos < 0 || pos >= beanSize)
                continue;

            // Rows without the video view or with no video URL never count as the first video, so
            // the search moves on to the next row.
            if (view == null || view.getChildAt(i) == null||view.getChildAt(i).findViewById(R.id.video_view) == null)
                continue;
            if (StringUtils.isEmpty(zoneBeanList.get(pos).getVideo())) {
                continue;
            }
            JZVideoPlayerStandard player = view.getChildAt(i).findViewById(R.id.video_view);
            ProgressBar video_progress = view.getChildAt(i).findViewById(R.id.load_video_progressbar);
            // getLocalVisibleRect reports the part of the player inside the screen; a full view
            // gives top 0 and bottom equal to the height, e.g. 0 and 600 for a 600px player, while
            // a clipped one like top 120 is skipped.
            Rect rect = new Rect();
            player.getLocalVisibleRect(rect);
            int height = player.getHeight();
            if (rect.top != 0 || rect.bottom != height) {
                continue;
            }
            //找到第一个完整可见的视频, 处理后结束
            if (player.currentState == 3) {
                return;
            }
            if (!(player.currentState == 0
                    || player.currentState == 7)) {
                return;
            }

            // Recorded before the download starts so the callbacks can tell whether this row is
            // still the chosen one.
            curPlayPosition = pos;

            String url = zoneBeanList.get(pos).getVideo();
            // The cache file name is the text after the last separator, e.g. a URL ending in
            // "a/b/clip.mp4" gives "clip.mp4" under GJConstant.APP_MUSIC.
            String video_name = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
            //视频缓存在 GJConstant.APP_MUSIC 目录
            String localFile = GJConstant.APP_MUSIC + video_name;
            File file = new File(localFile);

            //记录当前的progressbar
            curPrograssBar = video_progress;

            //本地文件存在, 直接播放本地文件
            if (file.exists() && !zoneBeanList.get(pos).isIs_loading()) {
                // A cached file is used only when no download of this bean is in progress, so a
                // partly written file is not played.
                curPrograssBar.setVisibility(View.GONE);
                player.setUp(localFile, 0, "");
                // Sets the device music stream to volume 0 before starting, so auto-played videos
                // start silent.
                player.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                player.startButton.performClick();
            } else {
                // Downloads start only on Wi-Fi and only once per bean; otherwise the first full
                // video is left idle and the method returns.
                if (!NetUtils.isWifiConnectedReal(getContext())||zoneBeanList.get(pos).isIs_loading()){
                    return;
                }
                //wifi下先下载, 下载完成后播放
                curDownPlayerStandard1 = player;
                // The progress bar stays visible until a download callback hides it.
                curPrograssBar.setVisibility(View.VISIBLE);

                // Marks the bean as loading so later scroll events neither start a second download
                // nor play the unfinished file.
                zoneBeanList.get(pos).setIs_loading(true);
                zoneRecordAdapter.getItem(pos).setIs_loading(true);
                // The callbacks keep the bean itself, so the list may change while the download
                // runs; the tag still carries the list index for the position check.
                final TeacherZoneBean loadingBean = zoneBeanList.get(pos);
                // The tag carries the URL and list index back to the callbacks and to
                // downlaodWithProgressError.
                VideoTag videoTag = new VideoTag(url, pos);

                // Progress and failure arrive through this listener; playback starts only when
                // done is true and the same row is still the current one.
                downloadProgressPersenter.downloadWithTag(url, video_name, new UIProgressListener() {
                    @Override
                    public void onFailed(Object object) {

                        VideoTag videoTag = (VideoTag) object;
                        // Clears the loading flag on failure so a later scroll can retry the
                        // download.
                        loadingBean.setIs_loading(false);
                        // The progress bar is hidden only if this download's row is still the
                        // current auto-play target and the views were not released in the
                        // meantime.
                        if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == videoTag.position){
                            curPrograssBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onUIProgress(long current, long total, boolean done, Object object) {
                        // Intermediate progress calls are ignored; only the final call with done
                        // set clears the flag and may play.
                        if (done) {
                            VideoTag videoTag = (VideoTag) object;
                            loadingBean.setIs_loading(false);
                            // If the user scrolled to another video or the page was paused, the
                            // finished file is just cached and played on a later scroll.
                            if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == videoTag.position) {
                                curPrograssBar.setVisibility(View.GONE);

                                String url = loadingBean.getVideo();
                                String video_name = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
                                //视频缓存在 GJConstant.APP_MUSIC 目录
                                String localFile = GJConstant.APP_MUSIC + video_name;
                                File file = new File(localFile);
                                // Plays only if the file now exists, muted in the same way as a
                                // cached file.
                                if (file.exists()) {
                                    curDownPlayerStandard1.setUp(localFile, 0, "");
                                    curDownPlayerStandard1.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                                    curDownPlayerStandard1.startButton.performClick();
                                }
                            }
                        }
                    }

                }, videoTag);
            }
            // Handling one fully visible video ends the search, so at most one video is started
            // per call.
            return;
        }
        //没有完整可见的视频, 释放所有播放
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Wires list scrolling to auto-play and to the top-status event, hides the comment bar when
     * the list is dragged, and makes the send button submit a comment or reply.
     */
    @Override
    public void initEvent() {
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll state re-runs the auto-play check, so a video can start during a
                // drag or fling as well as after it stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滚动
                        // 自动播放完整可见的视频
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //拖动
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: //惯性滚动
                        autoPlayVideo(recyclerView);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // These positions feed autoPlayVideo; onScrolled runs before the state change
                // handlers see the new layout.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();


                // canScrollVertically(-1) is false only when the list is at its very top, so the
                // event reports true exactly then.
                if (recyclerView.canScrollVertically(-1)) {
                    sendEvent(new ChangeRecycleTopStatusEvent(false, type));
                } else {
                    sendEvent(new ChangeRecycleTopStatusEvent(true, type));

                }
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any finger movement over the list closes the comment bar and clears its text.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //隐藏输入框
                    hideInputLayout();
                }
                // Returning false lets the list still handle the touch and scroll.
                return false;
            }
        });

        // Sending happens on finger down; returning true for every action consumes the whole
        // gesture.
        ib_send.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Ignores presses while the input is empty.
                    if (!canClick)
                        return true;
                    String content = et_content.getText().toString();

                    if (StringUtils.isEmpty(content)) {
                        Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // The progress dialog stays until the add-comment presenter answers.
                    showProgress("请稍等");
                    // comment_position was set by the comment or reply event that opened the bar;
                    // it is a list index with any header already subtracted.
                    TeacherZoneBean teacherZoneBean = zoneBeanList.get(comment_position);
                    addCommentRequest.content = content;
                    addCommentRequest.evaluation_id = StringUtils.parseInt(teacherZoneBean.getId());
                    addCommentRequest.type = send_type;//send_type=2评论 3=回复
                    if (send_type == 3) {
                        addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                    }
                    addCommentPresenter.addComment(addCommentRequest);
                    return true;
                }
                return true;
            }
        });
        ib_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Keeps canClick and the send button's look in step with whether the input holds any text.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the input in hideInputLayout also lands here, which disables the send
                // button again.
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    canClick = false;
                    ib_send.setTextColor(Color.parseColor("#C3C3C3"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                } else {
                    canClick = true;
                    ib_send.setTextColor(Color.parseColor("#ffffff"));
                    ib_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns true as soon as one char falls outside the ranges accepted by isEmojiCharacter; an
     * empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Since a char holds at most 0xFFFF, the last range of isEmojiCharacter never matches;
            // characters above 0xFFFF arrive as surrogate halves between 0xD800 and 0xDFFF, which
            // no range accepts, so such text returns true.
            if (!isEmojiCharacter(codePoint)) {
                //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符(非Emoji)
     *
     * @param codePoint     比较的单个字符
     * @return              是否是普通字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Accepts NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD; other control characters,
        // surrogate halves and 0xFFFE–0xFFFF return false.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


    /**
     * Lets other screens close this fragment's comment bar.
     */
    @Subscribe
    public void subscribeHideInputEvent(HideInputEvent hideInputEvent) {
        hideInputLayout();
    }

    //隐藏输入框,并复原hint
    private void hideInputLayout() {
        // Hides the keyboard before the view check, since it only needs the input's window token.
        hideSoftInput();
        // The bound views may be gone, so the bar is left alone when it is null.
        if (ll_input==null)
            return;
        ll_input.setVisibility(View.GONE);
        // Clearing the text also resets the send button through the TextWatcher.
        et_content.setText("");
        et_content.setHint("");
    }


    /**
     * Creates the presenters and reusable requests and reads the arguments; initView depends on
     * the adapter created here, so this must run first.
     */
    @Override
    public void initData() {

        juBaoPresenter = new JuBaoPresenterImpl(this);
        downloadProgressPersenter = new DownloadProgressPresenterImpl(this);
        pingbiPresenter = new PingbiPresenterImpl(this);
        // Reads the last recorded keyboard state from the preferences file named by
        // SHARE_PREFERENCE_SOFT_INPUT_HEIGHT.
        inputMethodManager = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //软键盘高度记录
        sp = getBaseActivity().getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        //软键盘显示状态
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);

        // Arguments come from newInstance; a fragment made without them fails here.
        type = getArguments().getInt("type");
        canLoad = getArguments().getBoolean("canLoad");

        // Used to recognise the user's own likes and comments and to tag the avatars this user
        // adds.
        m_student_id = AppContext.getLoginUserId();

        loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // The adapter also gets the type, so it can lay rows out per tab.
        zoneRecordAdapter = new TeacherZoneRecordAdapter(mActivity, type);
        zoneBeanList = new ArrayList<>();

        //获取所有
        myPresenter = new GetNewStudentArchivesPresenterImpl(this);
        myRequest = new GetNewStudentArchivesRequest();

        url = URLs.getTeacherSayList;
        // Maps the tab type one-to-one onto the request type; any other type leaves the request
        // type at its default.
        if (type == MY_ZONE) {
            myRequest.type = 1;
        } else if (type == GOOD_ZONE) {
            myRequest.type = 2;
        } else if (type == HOT_ZONE) {
            myRequest.type = 3;
        } else if (type == NEW_ZONE) {
            myRequest.type = 4;
        }


        //点赞
        supportArchivesPresenter = new SupportArchivesPresenterImpl(this);
        // One request object serves both liking and unliking; state and evaluation_id are set per
        // click.
        supportRequest = new SupportArchivesRequest();


        //评论
        addCommentPresenter = new AddCommentPresenterImpl(this);
        addCommentRequest = new AddCommentRequest();

        //删除评论
        delCommentPresenter = new DelCommentPresenterImpl(this);
        delCommentRequest = new DelCommentRequest();

        //删除成长档案
        delArchivesPresenter = new DelArchivesPresenterImpl(this);
        delArchivesRequest = new DelArchivesRequest();
    }


    @Override
    public void initView() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setAdapterWithProgress makes the list show its progress state until data arrives.
        recyclerView.setAdapterWithProgress(zoneRecordAdapter);

        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        zoneRecordAdapter.setMore(R.layout.view_more, this);
        zoneRecordAdapter.setNoMore(R.layout.view_nomore);
        // Only MY_ZONE gets the header, which is the source of every plus-one or minus-one
        // position adjustment in this class.
        if (type == MY_ZONE) {
            zoneRecordAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
                @Override
                public View onCreateView(ViewGroup parent) {
                    View view = LayoutInflater.from(mActivity).inflate(R.layout.my_zone_fragment_header, parent, false);
                    // Stretches the header's content to the full screen width.
                    View fl_zone_head = view.findViewById(R.id.fl_zone_head);
                    ViewGroup.LayoutParams layoutParams = fl_zone_head.getLayoutParams();
                    layoutParams.width = DisplayUtil.getWidthInPx(getBaseActivity());
                    tv_new_zone_msg = view.findViewById(R.id.tv_new_zone_msg);
                    // Marks this user's unread messages as read, hides the counter, and opens the
                    // message screen.
                    tv_new_zone_msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Selects all of this user's messages with IsActivity false, read or
                            // not, and marks each as read.
                            List<ZoneMsgEntity> list = GreenDBUtil.getDaoSession().getZoneMsgEntityDao()
                                    .queryBuilder()
                                    .where(ZoneMsgEntityDao.Properties.Uid.eq(m_student_id)
                                            , ZoneMsgEntityDao.Properties.IsActivity.eq(false))
                                    .list();

                            if (list != null && list.size() > 0) {
                                for (ZoneMsgEntity zoneMsgEntity : list) {
                                    zoneMsgEntity.setRead(true);
                                }
                                // Writes all updated rows back in one transaction.
                                GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplaceInTx(list);
                            }
                            tv_new_zone_msg.setVisibility(View.GONE);
                            // With the counter gone, an empty list falls back to the empty
                            // background.
                            if (zoneBeanList.size() > 0) {
                                showList();
                                recyclerView.showRecycler();
                            } else {
                                showEmpty();
                            }

                            // Tells other screens that the messages were read.
                            sendEvent(new ReadZoneMessageEvent());


                            toActivity(GrowUpMessageActivity.class);
                        }
                    });
                    // Shows the unread count as soon as the header exists.
                    setUnReadZone();
                    return view;
                }

                @Override
                public void onBindView(View headerView) {

                }
            });
        }
    }

    /**
     * White background marks that rows are present; showEmpty switches it to transparent.
     */
    private void showList() {
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Counts unread messages with IsActivity false for MY_ZONE and, when there are any, shows
     * "N条新消息" in the header; nothing happens before the header exists.
     */
    private void setUnReadZone() {

        //空间消息
        if (type == MY_ZONE) {
            List<ZoneMsgEntity> list = GreenDBUtil.getDaoSession().getZoneMsgEntityDao().
                    queryBuilder().where(ZoneMsgEntityDao.Properties.Uid.eq("" + m_student_id)
                            , ZoneMsgEntityDao.Properties.IsRead.eq(false)
                            , ZoneMsgEntityDao.Properties.IsActivity.eq(false)).list();

            // A zero count leaves the label in whatever state it was, so it is not hidden here.
            if (list != null && list.size() > 0 && tv_new_zone_msg != null) {
                tv_new_zone_msg.setText(list.size() + "条新消息");
                tv_new_zone_msg.setVisibility(View.VISIBLE);

                // Forces the list to show even with no posts, so the header and its counter stay
                // visible.
                recyclerView.showRecycler();

            }


        }

    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Called by the adapter's footer; every path that has data increments the page and requests
     * the next one.
     */
    @Override
    public void onLoadMore() {
        refresh = false;
        // With no first page loaded there is nothing to continue, so the footer switches to its
        // stopped state.
        if (zoneBeanList.size() > 0) {
            if (!canLoad){
                myRequest.page += 1;
                myPresenter.getStudentArchivesScore(myRequest,url);
                return;
            }
            if (type == MY_ZONE) {
                myRequest.page += 1;
                myPresenter.getStudentArchivesScore(myRequest,url);
            } else {

                myRequest.page += 1;
                myPresenter.getStudentArchivesScore(myRequest,url);
            }
        } else {
            zoneRecordAdapter.stopMore();
        }


    }

    /**
     * Restarts from page 1; refresh being true makes the response replace the current list.
     */
    @Override
    public void onRefresh() {
        // Marks that a load happened, so StartRefreshFromViewPagerEvent no longer changes canLoad.
        loaded = true;
        refresh = true;
        myRequest.page = 1;

        myPresenter.getStudentArchivesScore(myRequest, url);
    }


    //点击评论按钮
    @Subscribe
    public void subscribeGrewUpCommintEvent(GrewUpCommintEvent grewUpCommintEvent) {
        // A tap from another tab, or while the bar is already open, only closes the bar; so a
        // second tap on the comment button acts as a toggle.
        if (type != grewUpCommintEvent.type || ll_input.getVisibility() != View.GONE) {
            hideInputLayout();
            return;
        }
        // Plain comment on the post, not a reply.
        send_type = 2;
        showSoftInput(grewUpCommintEvent.y);
        // The event carries an adapter position; subtracting the header keeps comment_position a
        // list index.
        if (type == MY_ZONE) {
            comment_position = grewUpCommintEvent.position - 1;
        } else {
            comment_position = grewUpCommintEvent.position;
        }
        // An empty hint is restored when the bar closes.
        et_content.setHint("回复：");


    }

    //点击某条评论来 进行回复评论
    @Subscribe
    public void subscribeGrewUpCommintReplayEvent(GrewUpCommintReplayEvent replayEvent) {
        // Besides the other-tab and bar-open cases, tapping one's own comment also only closes the
        // bar, so users cannot reply to themselves.
        if (type != replayEvent.type || replayEvent.commentsBean.getM_student_id().equals("" + m_student_id) || ll_input.getVisibility() != View.GONE) {
            hideInputLayout();
            return;
        }
        // Reply mode; sending will set to_id from replayComment.
        send_type = 3;
        showSoftInput(replayEvent.y);
        if (type == MY_ZONE) {
            comment_position = replayEvent.position - 1;
        } else {
            comment_position = replayEvent.position;
        }
        // Kept until the add-comment response arrives, because the callback copies the target's
        // name and ids.
        replayComment = replayEvent.commentsBean;
        et_content.setHint("回复" + replayComment.getUser_name() + "：");

    }

    //删除某条评论
    @Subscribe
    public void subscribeDelComment(GrewUpDelCommintEvent grewUpDelCommintEvent) {
        // Each tab's instance receives the event, so only the one whose type matches acts.
        if (type != grewUpDelCommintEvent.type) {
            return;
        }
        // The bar is closed before deleting so no half-written comment stays open over the list.
        hideInputLayout();

        showProgress("请稍等");
        // Kept for delCommentCallBack, which finds the local copy by this comment's id.
        delComment = grewUpDelCommintEvent.commentsBean;

        // Turns the adapter position into a list index, as in the comment handlers.
        if (type == MY_ZONE) {
            delCommentPosition = grewUpDelCommintEvent.position - 1;
        } else {
            delCommentPosition = grewUpDelCommintEvent.position;
        }

        // The comment id and its post id are parsed from strings before the request is sent.
        delCommentRequest.comment_id = StringUtils.parseInt(delComment.getId());
        delCommentRequest.evaluation_id = StringUtils.parseInt(delComment.getEvaluation_id());
        delCommentPresenter.delComment(delCommentRequest);

    }

    /**
     * Sends a like or unlike for the post at the event's position; the list and row are updated
     * only when the server answers.
     */
    @Subscribe
    public void subscribeSupportEvent(SupportEvent supportEvent) {
        if (type != supportEvent.type) {
            return;
        }
        //点赞or取消点赞
        showProgress("请稍等");
        // Converts the adapter position to a list index by removing the header row in MY_ZONE.
        int position;
        if (type == MY_ZONE) {
            position = supportEvent.position - 1;
        } else {
            position = supportEvent.position;
        }

        // A position outside the list throws here, so the event must refer to a data row.
        TeacherZoneBean teacherZoneBean = zoneBeanList.get(position);

        int evaluation_id = StringUtils.parseInt(teacherZoneBean.getId());

        supportRequest.evaluation_id = evaluation_id;

        // isSupport 1 sends state 2, any other value sends state 1.
        if (supportEvent.isSupport == 1) {
            supportRequest.state = 2;
        } else {
            supportRequest.state = 1;
        }

        // Only one pending like is tracked, through supportRequest.evaluation_id.
        supportArchivesPresenter.getStudentArchivesScore(supportRequest);


    }

    /**
     * 显示输入框
     *
     * @param y
     */
    private void showSoftInput(int y) {

        // Opens the comment bar and keyboard, then scrolls the list so the tapped point y sits
        // above the bar; y is compared with the bar's on-screen top.
        if (ll_input==null)
            return;
        // With no known keyboard height the bar stays hidden here; ShowOrHideTabHost can show it
        // later with its own margin.
        if (keyborad_height == 0) {
            ll_input.setVisibility(View.GONE);
        } else {
            ll_input.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_input.getLayoutParams();
            layoutParams.bottomMargin = keyborad_height;
        }
        // Focus must be on the input before showSoftInput, so the keyboard attaches to it.
        et_content.requestFocus();
        // Posting defers the keyboard request until the input has been laid out after the focus
        // change.
        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
                // The 300 ms delay gives the layout time to move the bar before its screen
                // position is read for the scroll.
                Message message = new Message();
                message.what = Scroll_List_By_Commit;
                message.obj = y;
                viewHandle.sendMessageDelayed(message, 300);
            }
        });

    }

    /**
     * Scrolls the list so the point y ends up just above the input bar: Scroll_List_By_Commit
     * keeps a 25dp gap and Scroll_List a 17dp gap.
     */
    Handler viewHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message codes are instance fields declared below this handler; they are read
            // only when a message arrives, by which time they hold 1 and 2.
            if (msg.what == Scroll_List) {


                int y = (int) msg.obj;

                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                // Positive offsets move the content up. Example: bar top 1200, y 1300, 17dp at
                // density 3 is 51px, giving -(1200-1300-51)=151px up.
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - y - DisplayUtil.dp2px(getBaseActivity(), 17)));

            }else if (msg.what == Scroll_List_By_Commit){

                int y = (int) msg.obj;

                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                // Example: bar top 1200, y 1300, 25dp at density 3 is 75px, so the list scrolls
                // 175px and y lands 75px above the bar.
                recyclerView.getmRecycler().smoothScrollBy(0, -(location[1] - y - DisplayUtil.dp2px(getBaseActivity(), 25)));
            }
        }
    };
    /**
     * Message codes for viewHandle; only Scroll_List_By_Commit is sent in this class.
     */
    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;

    /**
     * 隐藏输入框
     */
    private void hideSoftInput() {
        // Works whether or not the keyboard is open.
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    /**
     * Marks the posts the user has commented on, then replaces the list on refresh or appends on
     * load-more; an empty page stops load-more.
     */
    @Override
    public void getArchivesCallBack(NewTeacherSayArchivesResponse response) {

        // Posted before any checks, so the pager's refresh indicator ends even for a null or
        // failed response.
        sendEvent(new EndRefreshFromViewPagerEvent());

        if (response == null)
            return;
        if (response.code == 0) {

            // is_comment becomes 1 as soon as one comment's author id matches the logged-in user;
            // other posts keep the value from the server.
            if (response.getData().getList()!=null) {
                for (TeacherZoneBean teacherZoneBean : response.getData().getList()) {

                    //判断是否评论
                    if (teacherZoneBean.getComment() != null) {
                        for (CommentsBean commentsBean : teacherZoneBean.getComment()) {
                            if (StringUtils.parseInt(commentsBean.getM_student_id()) == AppContext.getLoginUserId()) {
                                teacherZoneBean.setIs_comment(1);
                                break;
                            }
                        }
                    }

                }
            }

            // refresh is chosen by whether onRefresh or onLoadMore sent the request.
            if (refresh) {

                // Both the list and the adapter are cleared together so their indices stay
                // aligned.
                zoneBeanList.clear();
                zoneRecordAdapter.clear();

                // The same response list is added to both, so each holds the same bean objects.
                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    showList();
                    zoneBeanList.addAll(response.getData().getList());
                    zoneRecordAdapter.addAll(response.getData().getList());
                } else if (type == MY_ZONE) {
                    if (tv_new_zone_msg != null && tv_new_zone_msg.getVisibility() == View.VISIBLE) {
                        showList();
                        recyclerView.showRecycler();
                    } else {
                        showEmpty();
                    }
                } else {
                    showEmpty();
                }


            } else {

                // A further page always keeps the white background, even when empty.
                showList();

                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                    zoneBeanList.addAll(response.getData().getList());
                    zoneRecordAdapter.addAll(response.getData().getList());
                } else {
                    // An empty later page means no more data; the footer switches to its no-more
                    // state.
                    zoneRecordAdapter.stopMore();
                }

            }

        } else {
            // A non-zero code shows the server message and leaves the list unchanged.
            showErrorToast(response.msg);
        }
    }

    /**
     * Stops the footer and ends the pager's refresh indicator after a network error.
     */
    @Override
    public void getArchivesCallBackError() {
        zoneRecordAdapter.stopMore();
        sendEvent(new EndRefreshFromViewPagerEvent());
    }

    /**
     * Applies a confirmed like or unlike to the matching bean, tells other tabs, then updates the
     * visible row's like text and avatar strip in place, with animations.
     */
    @Override
    public void supportArchivesCallBack(SupportArchivesResponse response) {

        if (response == null)
            return;
        if (response.code == 0) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.TeacherCircleSupportButtonTouch);
            // Set when the user's own avatar was found and removed from the strip;
            // removeSupportAnimation then decides whether to add the next avatar.
            boolean is_remove_support = false;
            // Counts list indices up to the matching bean so the row's on-screen child can be
            // worked out.
            int despos = 0;
            for (TeacherZoneBean teacherZoneBean : zoneBeanList) {
                // The pending request's id identifies the post; ids are compared as strings.
                if (teacherZoneBean.getId().equals(String.valueOf(supportRequest.evaluation_id))) {
                    //判断是点赞还是取消
                    if (teacherZoneBean.getIs_support() != 0) {
                        //目前为点赞状态 需要取消
                        teacherZoneBean.setIs_support(0);
                        //获取所有点赞人员
                        for (ZoneSupportBean zoneSupportBean : teacherZoneBean.getSupport()) {
                            // Removes this user's entry; the break right after the removal ends
                            // the loop before the iterator would move on.
                            if (zoneSupportBean.getM_student_id().equals("" + m_student_id)) {
                                teacherZoneBean.getSupport().remove(zoneSupportBean);

                                // Support code 2 tells other tabs to remove this entry, matched by
                                // its id.
                                sendEvent(new RefreshSupportEvent(type, 2, teacherZoneBean.getId(), zoneSupportBean));
                                break;
                            }
                        }

                    } else {
                        //目前不是点赞状态 请求点赞
                        teacherZoneBean.setIs_support(1);
                        // Builds a local copy of the new like, with the server id, the current
                        // time in seconds and the user's name and avatar, so no reload is needed.
                        ZoneSupportBean zoneSupportBean = new ZoneSupportBean();
                        zoneSupportBean.setM_student_id("" + m_student_id);
                        zoneSupportBean.setUser_name(loginInfo.getTeacher_name());
                        zoneSupportBean.setCreate_time("" + System.currentTimeMillis() / 1000);
                        zoneSupportBean.setEvaluation_id(teacherZoneBean.getId());
                        zoneSupportBean.setId("" + response.getData().getId());
                        zoneSupportBean.setUser_avatar(AppContext.getInstance().getLoginInfoFromDb().getHead_img());


                        // Support code 1 tells other tabs to append the same object.
                        teacherZoneBean.getSupport().add(zoneSupportBean);
                        sendEvent(new RefreshSupportEvent(type, 1, teacherZoneBean.getId(), zoneSupportBean));
                    }


                    // Turns the list index into a child index of the RecyclerView. Example in
                    // MY_ZONE: despos 4 gives adapter position 5; with first visible 3, pp is 2,
                    // the third child.
                    int pp;
                    if (type == MY_ZONE) {
                        pp = despos + 1;
                        pp -= linearLayoutManager.findFirstVisibleItemPosition();
                    } else {
                        pp = despos - linearLayoutManager.findFirstVisibleItemPosition();

                    }
                    // A negative value means the row is above the screen; the bean is updated but
                    // the view is left alone.
                    if (pp < 0) {
                        return;
                    }
                    // A null child means the row is below the screen; it will be drawn from the
                    // updated bean when bound.
                    View childAt = recyclerView.getRecyclerView().getChildAt(pp);
                    if (childAt == null || recyclerView.getRecyclerView().getChildViewHolder(childAt) == null)
                        return;

                    TeacherZoneRecordViewHolder holder = (TeacherZoneRecordViewHolder) recyclerView.getRecyclerView().getChildViewHolder(childAt);


                    // More than 3 likes reads "等N个赞", 1 to 3 reads "N个赞", and none clears the
                    // text.
                    if (teacherZoneBean.getSupport().size() > 3) {
                        holder.tv_good.setText("等" + teacherZoneBean.getSupport().size() + "个赞");
                    } else if (teacherZoneBean.getSupport().size() > 0) {
                        holder.tv_good.setText(teacherZoneBean.getSupport().size() + "个赞");
                    } else {
                        holder.tv_good.setText("");
                    }

                    if (teacherZoneBean.getIs_support() == 0) {
                        holder.image_support.setImageResource(R.mipmap.image_un_like);
                        //判断是否有自己的头像
                        //有则移除
                        int childCount = holder.head_image_recycle.getChildCount();
                        // i ends at the removed avatar's index, or at childCount when the user's
                        // avatar was not shown.
                        int i = 0;
                        for (; i < childCount; i++) {
                            View avatarView = holder.head_image_recycle.getChildAt(i);
                            // Each avatar view is tagged with the user id as an Integer when
                            // created, so the tag identifies the user's own avatar.
                            int Tag = (int) avatarView.getTag();
                            if (Tag == AppContext.getLoginUserId()) {
                                holder.head_image_recycle.removeViewAt(i);
                                is_remove_support = true;
                                break;
                            }

                        }

                        // Closes the gap left by the removed avatar and may refill the third slot.
                        removeSupportAnimation(teacherZoneBean, holder, is_remove_support, i);

                    } else {
                        // The strip holds at most three avatars; the new one slides in at the
                        // front.
                        holder.image_support.setImageResource(R.mipmap.image_is_like);

                        //holder.head_image_recycle 最大容纳3个头像
                        RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_head_image_2, holder.head_image_recycle, false);
                        rl_view.setTag(AppContext.getLoginUserId());
                        CircleImageView rl_head_view = rl_view.findViewById(R.id.head_view);
                        Glide.with(getContext()).load(AppContext.getInstance().getLoginInfoFromDb().getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                                .error(R.mipmap.head_default)
                                .into(rl_head_view);
                        // An empty strip is made visible and gets the avatar at once, with no
                        // slide.
                        if (holder.head_image_recycle.getChildCount() == 0) {
                            holder.head_image_recycle.setVisibility(View.VISIBLE);
                            holder.head_image_recycle.addView(rl_view, 0);
                            holder.head_image_recycle.requestLayout();

                        } else if (holder.head_image_recycle.getChildCount() == 3) {
                            //需要先移除最后一个
                            holder.head_image_recycle.removeViewAt(2);
                            // A full strip first drops its last avatar so that adding one keeps
                            // three.
                            addSupportAnimation(holder, rl_view);
                        } else {
                            //直接
                            addSupportAnimation(holder, rl_view);
                        }


                    }

                    // Only the first bean with the id is handled.
                    break;

                }
                // Advanced only for non-matching beans, so at the break it equals the matching
                // bean's index.
                despos++;
            }

        } else {

            showErrorToast(response.msg);
        }
    }


    //移除动画
    private void removeSupportAnimation(TeacherZoneBean teacherZoneBean, TeacherZoneRecordViewHolder finalHolder, boolean finalIs_remove_support, int finalRemove_index) {
        // Animates from 0 to 13dp, the step between avatars, over 300 ms at constant speed.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(getContext(), 13));
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int animatedValue = (int) animation.getAnimatedValue();

                // After removing the first avatar, each remaining child j slides from 13dp*(j+1)
                // to 13dp*j, filling slot 0.
                if (finalRemove_index == 0) {
                    for (int j = 0; j < finalHolder.head_image_recycle.getChildCount(); j++) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finalHolder.head_image_recycle.getChildAt(j).getLayoutParams();
                        // Example at density 3: step 39px; child 0 goes from 39px to 0 and child 1
                        // from 78px to 39px.
                        layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * (j + 1) - animatedValue;
                    }
                    finalHolder.head_image_recycle.requestLayout();
                }
                // After removing the middle avatar of three, the one now at index 1 slides from
                // 26dp to 13dp; removal at index 2 needs no slide.
                if (finalRemove_index == 1) {
                    if (finalHolder.head_image_recycle.getChildCount() == 2) {
                        //获取第二个 设置位置
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finalHolder.head_image_recycle.getChildAt(1).getLayoutParams();
                        layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * 2 - animatedValue;
                        finalHolder.head_image_recycle.requestLayout();
                    }
                }


            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Read after the removal, so it is the remaining number of likes.
                int support_count = teacherZoneBean.getSupport().size();
                // The third slot is refilled only if the user's avatar was actually removed and at
                // least three likes remain.
                if (support_count < 3 || !finalIs_remove_support) {
                    return;
                }
                RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_head_image_2, finalHolder.head_image_recycle, false);
                CircleImageView rl_head_view = rl_view.findViewById(R.id.head_view);
                // The refill uses the supporter at size-3; with 5 remaining likes that is index 2.
                rl_view.setTag(Integer.valueOf(StringUtils.parseInt(teacherZoneBean.getSupport().get(support_count - 3).getM_student_id())));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_view.getLayoutParams();
                // Placed in the third slot at 26dp and appended after the existing two avatars.
                layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * 2;
                Glide.with(getContext()).load(teacherZoneBean.getSupport().get(support_count - 3).getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default)
                        .error(R.mipmap.head_default)
                        .into(rl_head_view);

                finalHolder.head_image_recycle.addView(rl_view);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    //增加动画
    private void addSupportAnimation(TeacherZoneRecordViewHolder finalHolder,
                                     RelativeLayout rl_view) {
        // Same 0 to 13dp, 300 ms linear slide as removeSupportAnimation.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(getContext(), 13));
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                int animatedValue = (int) animation.getAnimatedValue();

                // Each existing child j moves from 13dp*j to 13dp*(j+1), opening slot 0 for the
                // new avatar.
                for (int j = 0; j < finalHolder.head_image_recycle.getChildCount(); j++) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) finalHolder.head_image_recycle.getChildAt(j).getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 13) * (j) + animatedValue;
                }
                finalHolder.head_image_recycle.requestLayout();

            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The new avatar is added at index 0 only after the slide ends, with no left
                // margin.
                finalHolder.head_image_recycle.addView(rl_view, 0);
                finalHolder.head_image_recycle.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();

    }

    /**
     * A failed like changes nothing locally.
     */
    @Override
    public void supportArchivesCallBackError() {

    }

    /**
     * Adds a local copy of the confirmed comment or reply to its post, tells other tabs, closes
     * the bar and redraws the row.
     */
    @Override
    public void addCommentCallBack(AddCommentResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            CommonUtils.getCountByUmeng(getContext(), UMengType.TeacherCirclePublishComment);
            // comment_position and send_type still hold the values set when the bar was opened and
            // are read here.
            TeacherZoneBean teacherZoneBean = zoneBeanList.get(comment_position);

            teacherZoneBean.setIs_comment(1);

            CommentsBean commentsBean = new CommentsBean();
            commentsBean.setId(response.getData().getId() + "");
            commentsBean.setEvaluation_id(teacherZoneBean.getId());
            commentsBean.setM_student_id("" + m_student_id);

            // The text comes from the sent request rather than the input, which may have changed.
            if (!StringUtils.isEmpty(addCommentRequest.content))
                commentsBean.setContext(addCommentRequest.content);

            commentsBean.setType(send_type + "");


            commentsBean.setUser_name(loginInfo.getTeacher_name());
            if (send_type == 3) {
                //回复人名字
                commentsBean.setTo_user_name(replayComment.getUser_name());
                commentsBean.setTo_id(replayComment.getId());
                commentsBean.setTo_m_student_id(replayComment.getM_student_id());
            }
            // The post's comment list is expected to exist; it is appended in place.
            teacherZoneBean.getComment().add(commentsBean);
            // Comment code 1 asks tabs of other types to append the same comment to their copy.
            sendEvent(new RefreshCommentEvent(type, 1, teacherZoneBean.getId(), commentsBean));
            // Closing the bar also clears the input and disables send.
            hideInputLayout();

            // Adds the header offset back because the adapter is notified by position.
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(comment_position + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(comment_position);
            }

        } else {


            showErrorToast(response.msg);
        }
    }

    @Override
    public void addCommentCallBackError() {

    }

    /**
     * Removes the deleted comment from its post by id, tells other tabs and redraws the row; the
     * row is redrawn even if no copy was found.
     */
    @Override
    public void delCommentCallBack(DelCommentResponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {

            // delCommentPosition was computed as a list index when the delete began.
            TeacherZoneBean zoneBean = zoneBeanList.get(delCommentPosition);

            //找出该条评论
            CommentsBean commentsBeanTmp = null;

            // Matches by id because the bean in the event may not be the same object as the one in
            // the list.
            for (CommentsBean commentsBean : zoneBean.getComment()) {
                if (commentsBean.getId().equals(delComment.getId())) {
                    commentsBeanTmp = commentsBean;
                    break;
                }
            }

            if (commentsBeanTmp != null) {
                zoneBean.getComment().remove(commentsBeanTmp);


                // Comment code 2 asks other tabs to remove the comment with this id.
                sendEvent(new RefreshCommentEvent(type, 2, zoneBean.getId(), commentsBeanTmp));
            }

            // Notifies at adapter position, adding the header offset in MY_ZONE.
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(delCommentPosition + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(delCommentPosition);
            }

        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void delCommentCallBackError() {

    }

    /**
     * Updates the unread counter when a new message arrives.
     */
    @Subscribe
    public void subscribeZoneMsgEvent(ReceiveZoneMessageEvent receiveZoneMessageEvent) {
        setUnReadZone();
    }


    /**
     * Opens the more-options dialog for one post in this tab: 3 deletes, 2 reports and 1 blocks
     * its author.
     */
    @Subscribe
    public void subZoneMoreOptionEvent(ZoneMoreOptionEvent zoneMoreOptionEvent) {
        if (zoneMoreOptionEvent.type != type)
            return;

        // can_delete comes with the event and is passed to the dialog builder.
        ZoneMoreOptionDialog.Builder builder = new ZoneMoreOptionDialog.Builder(getContext(),
                zoneMoreOptionEvent.can_delete);

        builder.setClickListener(new ZoneMoreOptionDialog.OptionTypeClickListener() {
            @Override
            public void optionClick(int class_id, int user_id, TeacherZoneBean infoBean) {

                // The dialog's own arguments are not used; the post and position come from the
                // event.
                if (class_id == 3) {
                    //删除该档案
                    delZonePosition = zoneMoreOptionEvent.position;
                    showDelDialog();
                } else if (class_id == 2) {
                    //举报
                    showProgress();

                    JuBaoRequest juBaoRequest = new JuBaoRequest();
                    juBaoRequest.evaluation_id = StringUtils.parseInt(zoneMoreOptionEvent.zoneBean.getId());
                    juBaoPresenter.juBaoTeacherSay(juBaoRequest);
                } else if (class_id == 1) {
                    //屏蔽

                    showProgress();
                    BlackListRequest blackListRequest = new BlackListRequest();

                    blackListRequest.state = 1;
                    // Stored so pingbiCallBack can post the id after success.
                    pingbi_admin_id = StringUtils.parseInt(zoneMoreOptionEvent.zoneBean.getAdmin_id());
                    blackListRequest.b_admin_id = pingbi_admin_id;
                    pingbiPresenter.blackListTeacherSay(blackListRequest);


                }
            }
        });
        // A new dialog is built on every event.
        builder.create().show();

    }


    /**
     * On success removes the post at delZonePosition from the list and adapter, updates the
     * background and tells other tabs; other responses change nothing.
     */
    @Override
    public void delArchivesCallBack(DelArchivesResponse response) {
        if (response != null && response.code == 0) {

            // The bean is read before removal so its id can still be sent to the other tabs.
            TeacherZoneBean zoneBean = zoneBeanList.get(delZonePosition);
            //删除成功
            zoneBeanList.remove(delZonePosition);
            if (type == MY_ZONE) {
                // delZonePosition is already a list index, so the header offset is added back for
                // the adapter.
                zoneRecordAdapter.remove(delZonePosition + 1, true);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            } else {
                zoneRecordAdapter.remove(delZonePosition);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                } else {
                    showList();
                }
            }
            //通知其他列表删除
            sendEvent(new RefreshZoneAfterDelEvent(type, zoneBean.getId()));
        }
    }

    /**
     * A failed delete leaves the list unchanged.
     */
    @Override
    public void delArchivesError() {

    }

    /**
     * Any new post triggers a full reload from page 1.
     */
    @Subscribe
    public void subscribePublish(PublishZoneEvent mainActivityEvent) {
        onRefresh();
    }


    /**
     * Applies a like change made in another tab; events from this tab's own type were already
     * applied locally.
     */
    @Subscribe
    public void subscribeRefreshSupportEvent(RefreshSupportEvent refreshSupportEvent) {
        // An empty list has nothing to update.
        if (refreshSupportEvent.type == type || zoneBeanList.size() <= 0) {
            return;
        }
        //刷新
        boolean refresh = false;
        // Counts the list index of the matching bean for the notify below.
        int i = 0;
        for (TeacherZoneBean teacherZeoneBean : zoneBeanList) {
            if (teacherZeoneBean.getId().equals(refreshSupportEvent.zone_id)) {


                // Support code 1 appends the shared object; 2 removes the entry with the same id.
                if (refreshSupportEvent.support == 1) {
                    teacherZeoneBean.setIs_support(1);
                    teacherZeoneBean.getSupport().add(refreshSupportEvent.zoneSupportBean);
                } else if (refreshSupportEvent.support == 2) {
                    teacherZeoneBean.setIs_support(0);

                    for (ZoneSupportBean zoneSupportBean : teacherZeoneBean.getSupport()) {
                        if (zoneSupportBean.getId().equals(refreshSupportEvent.zoneSupportBean.getId())
                                ) {
                            // The break after removal stops the iteration before the iterator is
                            // used again.
                            teacherZeoneBean.getSupport().remove(zoneSupportBean);
                            break;
                        }
                    }


                }

                refresh = true;
                break;
            }
            i++;
        }
        if (refresh) {
            // Converts the list index to an adapter position.
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(i + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Applies a comment added (code 1) or deleted (code 2) in another tab, with the same matching
     * and header offset as the like sync.
     */
    @Subscribe
    public void subscribeRefreshCommentEvent(RefreshCommentEvent refreshCommentEvent) {

        // Skips events from this tab's own type, which already changed its list.
        if (refreshCommentEvent.type == type || zoneBeanList.size() <= 0) {
            return;
        }

        boolean refresh = false;
        int i = 0;
        for (TeacherZoneBean teacherZeoneBean : zoneBeanList) {
            if (teacherZeoneBean.getId().equals(refreshCommentEvent.zone_id)) {
                if (refreshCommentEvent.comment_type == 1) {
                    teacherZeoneBean.getComment().add(refreshCommentEvent.commentsBean);
                } else if (refreshCommentEvent.comment_type == 2) {
                    //找出该评论删除
                    for (CommentsBean commentsBean : teacherZeoneBean.getComment()) {
                        if (commentsBean.getId().equals(refreshCommentEvent.commentsBean.getId())
                                ) {
                            teacherZeoneBean.getComment().remove(commentsBean);
                            break;
                        }
                    }

                }


                refresh = true;
                break;
            }
            i++;
        }
        if (refresh) {
            if (type == MY_ZONE) {
                zoneRecordAdapter.notifyItemChanged(i + 1);
            } else {
                zoneRecordAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Adds a comment posted elsewhere to the matching post, whatever the tab type.
     */
    @Subscribe
    public void subscribeRefreshCommentFromPopEvent(RefreshCommentFromPopEvent refreshCommentFromPopEvent) {

        // Also guards a null list, which exists only after initData.
        if (zoneBeanList == null || zoneBeanList.size() <= 0)
            return;
        for (TeacherZoneBean teacherZeoneBean : zoneBeanList) {
            if (teacherZeoneBean.getId().equals(refreshCommentFromPopEvent.zone_id)) {
                // Only the bean is updated; the row shows the comment when it is next bound.
                teacherZeoneBean.getComment().add(refreshCommentFromPopEvent.commentsBean);
                return;
            }
        }
    }


    /**
     * Starts the delete confirmation for a post in this tab; the position is an adapter position.
     */
    @Subscribe
    public void subscribeDelZoneEvent(DelZoneEvent delZoneEvent) {
        if (delZoneEvent.type != type) {
            return;
        }

        delZonePosition = delZoneEvent.position;
        showDelDialog();
    }

    /**
     * Removes a post that another tab deleted, matched by id, from both list and adapter.
     */
    @Subscribe
    public void subscribeRefreshZoneAfterDelEvent(RefreshZoneAfterDelEvent refreshZoneAfterDelEvent) {
        // The deleting tab already removed the post itself.
        if (type == refreshZoneAfterDelEvent.type) {
            return;
        }
        //参数是被删除的空间id
        boolean refresh = false;
        int i = 0;
        // i stops at the removed bean's list index because the loop breaks right after the
        // removal.
        for (TeacherZoneBean teacherZeoneBean : zoneBeanList) {
            if (teacherZeoneBean.getId().equals(refreshZoneAfterDelEvent.zone_id)) {
                refresh = true;
                //找到位置
                zoneBeanList.remove(teacherZeoneBean);
                break;
            }
            i++;
        }
        if (refresh) {
            if (type == MY_ZONE) {
                // Adds the header offset for the adapter, mirroring delArchivesCallBack.
                zoneRecordAdapter.remove(i + 1, true);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                    return;
                }
                showList();
            } else {

                zoneRecordAdapter.remove(i);
                if (zoneBeanList.size() == 0) {
                    showEmpty();
                    return;
                }
                showList();
            }


        }


    }

    /**
     * Transparent background is the empty state; showList restores white.
     */
    private void showEmpty() {
        recyclerView.setBackgroundColor(Color.parseColor("#00FFFFFF"));

    }

    /**
     * Asks for confirmation, then deletes the post at delZonePosition; the dialog is created once
     * and shown again on later calls.
     */
    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = DialogHelp.newInstance("确定删除该条记录？", "确定", "取消", new OnClickOkListener() {
                @Override
                public void onCLickOk(String msg) {
                    showProgress("请稍等");
                    // Turns the stored adapter position into a list index at confirm time;
                    // delArchivesCallBack then reads delZonePosition as a list index.
                    if (type == MY_ZONE) {
                        delZonePosition -= 1;
                    }

                    // The post id is parsed from its string form before the request is sent.
                    delArchivesRequest.evaluation_id = StringUtils.parseInt(zoneBeanList.get(delZonePosition).getId());
                    delArchivesPresenter.delArchive(delArchivesRequest);
                }
            }, new OnClickCancleListener() {
                @Override
                public void onClickCancle(String msg) {
                    delDialog.dismiss();
                }
            }, "del");
        }

        // Showing is skipped when the fragment has no activity or it is finishing.
        if (getLifecycleActivity() != null && !getLifecycleActivity().isFinishing()) {
            delDialog.show(getBaseActivity().getSupportFragmentManager(), "del");
        }
    }

    /**
     * Shows the comment bar above the bottom area with a computed margin, or closes it when show
     * is false.
     */
    @Subscribe
    public void ShowOrHideTabHost(ShowOrHideTabHost showOrHideTabHost) {
        if (ll_input==null)
            return;
        if (showOrHideTabHost.show) {
            ll_input.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_input.getLayoutParams();
            // Example: height 900px, 50dp at density 3 is 150px, chayi 30px, so the bar sits 720px
            // above the bottom.
            layoutParams.bottomMargin = showOrHideTabHost.height-DisplayUtil.dp2px(getContext(),50)-showOrHideTabHost.chayi;
        } else {
            hideInputLayout();
        }
    }


    /**
     * Handles a refresh started from the pager; every tab takes the new stype, but only the tab
     * whose type matches reloads.
     */
    @Subscribe
    public void StartRefreshFromViewPagerEvent(StartRefreshFromViewPagerEvent startRefreshEvent) {
        // Copied before the type check, so other tabs send the new stype with their next request.
        myRequest.stype = startRefreshEvent.stype;
        if (startRefreshEvent.type == type) {
            Log.e("StartRefresh", type + "");
            // Before the first load canLoad is turned on; after that it is left as it was.
            if (!loaded)
                canLoad = true;

            onRefresh();
        }

    }


    PingbiPresenterImpl pingbiPresenter;

    /**
     * Shows a success toast for code 0, otherwise the server's message.
     */
    @Override
    public void juboaCallBack(BaseResponse response) {
        if (response.code == 0) {
            showToast("举报成功");
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void juboaError() {
        showToast(R.string.net_error);

    }

    /**
     * On success tells every tab to drop this author's posts, including this one through
     * subPingbiEvent.
     */
    @Override
    public void pingbiCallBack(BaseResponse response) {
        if (response.code == 0) {
            showToast("屏蔽成功");
            sendEvent(new PingbiEvent(pingbi_admin_id));
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void pingbiError() {
        showToast(R.string.net_error);
    }

    //删除屏蔽
    @Subscribe
    public void subPingbiEvent(PingbiEvent pingbiEvent) {
        // Removes every post by the blocked author. Stepping i and size back after each removal
        // keeps the next item, which shifted into slot i, from being skipped.
        int size = zoneBeanList.size();
        for (int i = 0; i < size; i++) {
            if (StringUtils.parseInt(zoneBeanList.get(i).getAdmin_id()) == pingbiEvent.admin_id) {
                zoneBeanList.remove(i);
                i--;
                size--;
            }
        }
        // Rebuilding the adapter from the list keeps both aligned without tracking each removed
        // position.
        zoneRecordAdapter.clear();
        zoneRecordAdapter.addAll(zoneBeanList);
        if (zoneBeanList.size() == 0) {
            showEmpty();
        } else {
            showList();
        }
    }

    /**
     * Only logs; completion is handled in the listener passed to downloadWithTag.
     */
    @Override
    public void downlaodWithProgressCallback(Object object) {
        Log.e("", "");
    }

    @Override
    public void downlaodWithProgressError(Object object) {
        VideoTag videoTag = (VideoTag) object;
        // The list may have changed since the download began, so the flag is cleared on the beans
        // with the tag's URL; the list and the adapter hold the same beans.
        for (TeacherZoneBean bean : zoneBeanList) {
            if (videoTag.url.equals(bean.getVideo())) bean.setIs_loading(false);
        }
        // Hides the progress bar only when the failed download belongs to the current auto-play
        // row.
        if (curDownPlayerStandard1 != null && curPrograssBar != null && curPlayPosition == videoTag.position)
            curPrograssBar.setVisibility(View.GONE);
    }

    /**
     * Stops all videos unless the event's position is 2.
     */
    @Subscribe
    public void subPauseVideo(PauseVideoEvent pauseVideoEvent) {
        if (pauseVideoEvent.position != 2) {
            JZVideoPlayer.releaseAllVideos();
            curDownPlayerStandard1 = null;
            curPrograssBar = null;
        }
    }

}
