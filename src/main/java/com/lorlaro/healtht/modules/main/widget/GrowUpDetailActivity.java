/*
 * Shows one growth-record entry fetched by id: author, text, time, a video or an image pager, a
 * row of up to three supporter heads and the first five comments. The user can support the entry,
 * comment, reply to a comment or delete one. initData reads the id and the hideInput flag from the
 * intent's "bundle" extra and starts the detail request. getGrowUpDetailCallBack then fills the
 * views and sets mZoneBean, mSupportList and mCommentList, which the later actions read. Each
 * support, add or delete request goes through its presenter and returns to a callback that updates
 * those lists, redraws the affected views and posts a refresh event carrying type 5 and the entry
 * id.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.common.views.ChatEditText;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.CommentsView;
import com.lorlaro.healtht.event.HideInputEvent;
import com.lorlaro.healtht.event.RefreshCommentEvent;
import com.lorlaro.healtht.event.RefreshCommentFromPopEvent;
import com.lorlaro.healtht.event.RefreshSupportEvent;
import com.lorlaro.healtht.modules.main.adapter.ZoneImageViewPageAdapter;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.presenter.AddCommentPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.DelCommentPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetGrowUpDetailPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.SupportArchivesPresenterImpl;
import com.lorlaro.healtht.modules.main.view.AddCommentView;
import com.lorlaro.healtht.modules.main.view.GetGrowUpDetailView;
import com.lorlaro.healtht.modules.main.view.SupportArchivesView;
import com.lorlaro.healtht.modules.main.vo.AddCommentRequest;
import com.lorlaro.healtht.modules.main.vo.AddCommentResponse;
import com.lorlaro.healtht.modules.main.vo.DelCommentRequest;
import com.lorlaro.healtht.modules.main.vo.DelCommentResponse;
import com.lorlaro.healtht.modules.main.vo.DelCommentView;
import com.lorlaro.healtht.modules.main.vo.GetGrowUpDetailRequest;
import com.lorlaro.healtht.modules.main.vo.GrowUpDetailResponse;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesRequest;
import com.lorlaro.healtht.modules.main.vo.SupportArchivesResponse;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.GlideImageEngine;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.google.android.material.appbar.AppBarLayout;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four view interfaces so each presenter built in initPresenter reports back here.
 * initData uses mRequest and mPresenter, so it relies on initPresenter having run first.
 */
public class GrowUpDetailActivity extends BaseActivity implements GetGrowUpDetailView, SupportArchivesView, AddCommentView, DelCommentView {
    @BindView(R.id.circle_head)
    ImageView circle_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_grow_up_content)
    TextView tv_grow_up_content;
    @BindView(R.id.image_viewpage)
    ViewPager image_viewpage;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.indicator)
    NormalIndCircleView indicator;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.image_video)
    ImageView image_video;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.tv_more_comment)
    TextView tv_more_comment;
    @BindView(R.id.iv_more_comment)
    ImageView iv_more_comment;
    @BindView(R.id.commentImageView)
    CommentsView commentImageView;
    @BindView(R.id.ll_comment)
    RelativeLayout ll_comment;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.et_content)
    ChatEditText et_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.ll_input)
    RelativeLayout ll_input;
    @BindView(R.id.scoll_grow_up)
    ScrollView scoll_grow_up;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.image_support)
    ImageView image_support;
    @BindView(R.id.head_image_recycle)
    FrameLayout head_image_recycle;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.rel_tool_bar)
    RelativeLayout rel_tool_bar;

    /**
     * Entry from the detail response. It is null until getGrowUpDetailCallBack succeeds, and the
     * click handlers and callbacks that read it assume that has happened.
     */
    private TeacherZoneBean mZoneBean;
    private GetGrowUpDetailPresenterImpl mPresenter;
    private GetGrowUpDetailRequest mRequest;
    /**
     * Supporter list. When the response has supporters, this is the same list object as
     * mZoneBean.getSupport(). removeSupportAnimation relies on that when it reads the third-newest
     * supporter from the bean after a removal.
     */
    private List<ZoneSupportBean> mSupportList;
    /**
     * Separate copy of the entry's comments. The add, delete and pop-event paths change both this
     * list and mZoneBean.getComment(), because changing one does not reach the other.
     */
    private List<CommentsBean> mCommentList;
    private List<String> mImageList;
    private AddCommentPresenterImpl addCommentPresenter;
    private AddCommentRequest addCommentRequest;
    private DelCommentPresenterImpl delCommentPresenter;
    private DelCommentRequest delCommentRequest;
    /**
     * Id of the comment whose delete request is in flight. delCommentCallBack compares it as a
     * string against each comment's id.
     */
    private String delCommentId;
    /**
     * Comment being replied to. It is set when a comment row is tapped and read while send_type is
     * 3, both for the request's to_id and for the reply bean built after success.
     */
    private CommentsBean replayComment;
    int send_type = 2;// 2 ：评论 3：回复
    private SupportArchivesRequest supportRequest;
    private SupportArchivesPresenterImpl supportArchivesPresenter;
    private InputMethodManager inputMethodManager;
    /**
     * Entry id from the intent. It is sent with the detail, support and comment requests and
     * stored on the beans built locally after success.
     */
    private int evaluation_id;
    private int type = 5; // 5：成长档案详情
    private SharedPreferences sp;
    private boolean inputMethodIsShowed;
    /**
     * Used as the preferences file name, not as a key; the flag below is the only key this class
     * writes.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    /**
     * When true, the input bar is removed and no comment, reply, support or delete listeners are
     * attached. Read from the intent in initData.
     */
    private boolean hideInput;
    /**
     * Pixel values filled in initData: 200, 300 and 400 dp, and the screen width. They size the
     * image pager and the video frame.
     */
    int dp_200;
    int dp_300;
    int dp_400;
    int dp_screen_w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rel_tool_bar and mToolbar are used right after super.onCreate, so they must be bound by
        // then. On API 18 and above, the outer bar grows by the status bar height while the
        // toolbar keeps 45 dp. This leaves room for the status bar above the toolbar.
        mToolbar.setFitsSystemWindows(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            rel_tool_bar.getLayoutParams().height = DisplayUtil.dp2px(this, 45) + DisplayUtil.getStatusHeight(this);
            mToolbar.getLayoutParams().height = DisplayUtil.dp2px(this, 45);
        }
    }

    /**
     * Scrolls the page so the tapped item sits just above the input bar. msg.obj is the screen Y
     * of the tapped view passed in by commentClick, not a keyboard height. The scroll amount is
     * that Y plus an offset, minus the bar's current Y.
     */
    Handler viewHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == Scroll_List) {
                int soft_height = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                int locationY = location[1];
                // Same calculation as the branch below, with a 17 dp offset instead of 25 dp.
                scoll_grow_up.smoothScrollBy(0, -(locationY - soft_height - DisplayUtil.dp2px(GrowUpDetailActivity.this, 17)));
            } else if (msg.what == Scroll_List_By_Commit) {
                int soft_height = (int) msg.obj;
                int[] location = new int[2];
                ll_input.getLocationOnScreen(location);
                int locationY = location[1];
                // Example with 25 dp as 75 px: tapped view at Y 900 and bar at Y 700 give
                // smoothScrollBy(0, -(700 - 900 - 75)) = 275 px. The content moves up until the
                // item is just above the bar.
                scoll_grow_up.smoothScrollBy(0, -(locationY - soft_height - DisplayUtil.dp2px(GrowUpDetailActivity.this, 25)));
            }
        }
    };
    /**
     * Message codes for viewHandle. They are declared after the handler, but they are instance
     * fields read only when a message arrives, so they are set by then.
     */
    private int Scroll_List = 1;
    private int Scroll_List_By_Commit = 2;

    @Override
    protected void initEvent() {

        // Only recolours the send button to mark empty versus non-empty input. The send handler
        // checks for empty text on its own.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || StringUtils.isEmpty(s.toString())) {
                    tv_send.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                } else {
                    tv_send.setTextColor(Color.parseColor("#ffffff"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_more_comment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到所有评论和赞的页面
                Intent intent = new Intent(GrowUpDetailActivity.this, AllCommentAndSupportActivity.class);
                // Passes the entry's full comment and support lists, not just the five rows shown
                // here, plus position 0 and type 5. Needs mZoneBean to be loaded.
                intent.putExtra("comment", (Serializable) mZoneBean.getComment());
                intent.putExtra("support", (Serializable) mZoneBean.getSupport());
                intent.putExtra("zone", mZoneBean);
                intent.putExtra("position", 0);
                intent.putExtra("zone_type", type);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }
        });

        // A drag on the page closes the keyboard and resets the input to a plain comment, dropping
        // any pending reply. Returning false lets the scroll view still scroll.
        scoll_grow_up.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideInputLayout();
                }
                return false;
            }
        });

        // With hideInput set, none of these listeners are attached and the page cannot be changed
        // from here.
        if (!hideInput) {
            iv_comment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches to a top-level comment and hands commentClick the icon's screen Y,
                    // so the scroll brings the icon area above the bar.
                    send_type = 2;
                    int[] location = new int[2];
                    iv_comment.getLocationOnScreen(location);
                    commentClick(location[1]);
                    et_content.setText("");
                    et_content.setHint("回复：");
                }
            });
            image_support.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result is applied in supportArchivesCallBack. Only
                    // supportArchivesCallBackError closes this progress dialog.
                    showProgress(getString(R.string.wait_moment));
                    supportRequest.evaluation_id = evaluation_id;
                    // Toggle: an entry already supported sends state 2 to withdraw, otherwise
                    // state 1 to add. The local flag is flipped only after the server answers.
                    if (mZoneBean.getIs_support() == 1) {
                        supportRequest.state = 2;// 取消点赞
                    } else {
                        supportRequest.state = 1;// 点赞
                    }
                    supportArchivesPresenter.getStudentArchivesScore(supportRequest);


                }
            });
            commentImageView.setOnItemClickListener(new CommentsView.onItemClickListener() {
                @Override
                public void onItemClick(int position, CommentsBean bean, TextView tv_comment) {
                    // Ids are compared as strings, so the login id is converted first. Tapping
                    // your own comment does nothing, so you cannot reply to yourself.
                    if (bean.getM_student_id().equals(AppContext.getLoginUserId() + "")) {
                        // 是自己发出的评论
                        return;
                    }
                    send_type = 3;
                    int[] location = new int[2];
                    tv_comment.getLocationOnScreen(location);
                    // Stored before commentClick so the send handler and addCommentCallBack can
                    // read the reply target while send_type is 3.
                    replayComment = bean;
                    commentClick(location[1]);
                    et_content.setText("");
                    et_content.setHint("回复" + bean.getUser_name() + "：");
                }

                @Override
                public void onItemDelClick(CommentsBean bean) {
                    // Drops any pending reply first. The comment is removed locally only in
                    // delCommentCallBack, after the server reports success.
                    hideInputLayout();
                    delCommentId = bean.getId();
                    showProgress(getString(R.string.wait_moment));
                    // Both ids arrive as strings on the bean and are parsed to ints for the
                    // request.
                    delCommentRequest.comment_id = StringUtils.parseInt(bean.getId());
                    delCommentRequest.evaluation_id = StringUtils.parseInt(bean.getEvaluation_id());
                    delCommentPresenter.delComment(delCommentRequest);
                }

                @Override
                public void onNameClick(CommentsBean bean, int position) {
                }

                @Override
                public void onAllTextClick(String mTextAll) {
                    Intent allTextIntent = new Intent(GrowUpDetailActivity.this, AllTextActivity.class);
                    allTextIntent.putExtra("content", mTextAll);
                    startActivity(allTextIntent);
                }
            });

            // Sends on ACTION_DOWN rather than on click. Returning true consumes every event, so a
            // click listener on tv_send would not fire.
            tv_send.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        String content = et_content.getText().toString();
                        // Empty text shows a toast and sends nothing.
                        if (StringUtils.isEmpty(content)) {
                            Toast.makeText(GrowUpDetailActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        addCommentRequest.content = content;
                        addCommentRequest.evaluation_id = evaluation_id;
                        addCommentRequest.type = send_type;
                        // Replies also carry the target comment's id, taken from replayComment.
                        if (send_type == 3) {
                            // 回复
                            addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                        }
                        // The same request object is changed and resent on each send rather than
                        // recreated.
                        addCommentPresenter.addComment(addCommentRequest);
                    }
                    return true;
                }
            });
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_grow_up_detail);

    }

    @Override
    public void initPresenter() {
        mRequest = new GetGrowUpDetailRequest();
        mPresenter = new GetGrowUpDetailPresenterImpl(this);
        supportArchivesPresenter = new SupportArchivesPresenterImpl(this);
        supportRequest = new SupportArchivesRequest();
        addCommentPresenter = new AddCommentPresenterImpl(this);
        addCommentRequest = new AddCommentRequest();
        delCommentPresenter = new DelCommentPresenterImpl(this);
        delCommentRequest = new DelCommentRequest();
    }

    @Subscribe
    public void subscribeHideInputEvent(HideInputEvent hideInputEvent) {
        hideInputLayout();
    }

    /**
     * Closes the keyboard and also clears text and hint and resets send_type to 2, so a pending
     * reply is dropped.
     */
    private void hideInputLayout() {
        hideSoftInput();
        clearInput();
    }

    @Override
    protected void initData() {
        super.initData();
        dp_200 = DisplayUtil.dp2px(this, 200);
        dp_300 = DisplayUtil.dp2px(this, 300);
        dp_400 = DisplayUtil.dp2px(this, 400);
        dp_screen_w = DisplayUtil.getWidthInPx(this);
        // Needs a "bundle" extra holding the int "id"; hideInput defaults to false. initView and
        // initEvent read hideInput, so they rely on this method running before them.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        evaluation_id = bundle.getInt("id");
        hideInput = bundle.getBoolean("hideInput", false);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Restores whether the keyboard was shown before. showSoftInput writes the same flag.
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, 0);
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);
        // getGrowUpDetailCallBack hides this progress dialog when the detail response arrives.
        showProgress(getString(R.string.waiting_moment));
        mRequest.evaluation_id = evaluation_id;
        mPresenter.getGorwUpDetail(mRequest);
    }

    @Override
    protected void initView() {
        super.initView();

        // Read-only mode removes the bar from the layout. Otherwise the hint is set and the
        // keyboard-tracking listener is installed.
        if (hideInput) {
            ll_input.setVisibility(View.GONE);
        } else {

            et_content.setHint("说点什么吧");
            resetInputLocation();
        }
    }


    /**
     * flexNumberInput is the tapped view's screen Y. The 300 ms delay gives the keyboard time to
     * open, and the bar time to move, before viewHandle reads the bar's position.
     */
    private void commentClick(int flexNumberInput) {
        showSoftInput();
        Message msg = new Message();
        msg.what = Scroll_List_By_Commit;
        msg.obj = flexNumberInput;
        viewHandle.sendMessageDelayed(msg, 300);
    }

    /**
     * Keeps the input bar above the keyboard. On every global layout, the keyboard height is taken
     * as the screen height minus the bottom of the visible window frame. The bar's bottom margin
     * is then set to that height, and the bar is laid out again when the margin changed.
     */
    private void resetInputLocation() {
        final View decorView = getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = DisplayUtil.getHeightInPx(GrowUpDetailActivity.this);
                // Example: a screen height of 1920 and a visible bottom of 1100 give softHeight
                // 820.
                int softHeight = screenHeight - rect.bottom;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_input.getLayoutParams();
                int oldMargin = lp.bottomMargin;
                // A negative value means the visible frame reaches past the reported screen
                // height. It is kept as a baseline and the margin is zeroed. Example: bottom 2000
                // on a 1920 screen stores -80.
                if (softHeight < 0) {
                    lastHeigh = softHeight;
                    lp.setMargins(0, 0, 0, 0);
                } else {
                    // The stored baseline is subtracted. With lastHeigh -80 and softHeight 820 the
                    // margin becomes 900; with lastHeigh 0 the margin equals softHeight.
                    lp.setMargins(0, 0, 0, softHeight - lastHeigh);
                }
                // Laid out again only when the margin changed: a layout pass ends in this listener.
                if (lp.bottomMargin != oldMargin) {
                    ll_input.requestLayout();
                }
            }
        });
    }

    /**
     * Baseline from the last negative softHeight. It stays 0 until one is seen, and only a later
     * negative reading replaces it.
     */
    int lastHeigh = 0;

    /**
     * Focus is requested first, and the keyboard call is posted to the edit text's queue so it
     * runs after the current event has been handled. The shown flag is saved both in the field and
     * in preferences.
     */
    private void showSoftInput() {
        et_content.requestFocus();
        et_content.post(new Runnable() {
            @Override
            public void run() {
                inputMethodManager.showSoftInput(et_content, 0);
                inputMethodIsShowed = true;
                sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
            }
        });
    }

    private void hideSoftInput() {
        // Closes the keyboard using the edit text's window token. Text and send_type are left
        // alone here; hideInputLayout resets them.
        inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);

    }

    @Override
    public void getGrowUpDetailCallBack(GrowUpDetailResponse res) {
        hideProgress();
        // Only code 0 fills the page; any other code just closes the progress dialog.
        if (res.code == 0) {
            // mZoneBean and res.data are the same object from here on, so getters on either give
            // the same values.
            mZoneBean = res.data;
            // Loads the author's head with a default image as both placeholder and error fallback.
            Glide.with(this).load(mZoneBean.getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(circle_head);
            tv_name.setText(res.data.getUser_name());
            StringBuffer stringBuffer = new StringBuffer();
            if (!StringUtils.isEmpty(res.data.getType())) {
                if (res.data.getType().equals("1")) {
                    stringBuffer.append("艺术欣赏-");
                } else if (res.data.getType().equals("2")) {
                    stringBuffer.append("艺术特长-");
                }
            }
            if (StringUtils.isEmpty(mZoneBean.getLocation())) {
                tv_location.setVisibility(View.GONE);
            } else {
                tv_location.setVisibility(View.VISIBLE);
                tv_location.setText(mZoneBean.getLocation());
            }
            if (StringUtils.isEmpty(res.data.getContents())) {
                tv_grow_up_content.setVisibility(View.GONE);
            } else {
                tv_grow_up_content.setVisibility(View.VISIBLE);
                tv_grow_up_content.setText(res.data.getContents());
            }
            if (!StringUtils.isEmpty(res.data.getCreate_time())) {
                // create_time arrives in seconds and is multiplied by 1000 to get milliseconds
                // before formatting.
                tv_time.setText(CommonUtils.parseDateTime6(StringUtils.parseLong(res.data.getCreate_time()) * 1000));
            }

            fl_video.setVisibility(View.GONE);
            // The video frame is hidden first, so an entry without video does not leave it
            // showing. The video case is chosen only when the URL ends in .mp4, ignoring case.
            if (!StringUtils.isEmpty(res.data.getVideo()) && res.data.getVideo().toLowerCase().endsWith(".mp4")) {//视频
                fl_video.setVisibility(View.VISIBLE);
                // Img_height is expected as "width:height". A missing value, or one without a
                // colon, falls back to 300 dp.
                if (StringUtils.isEmpty(mZoneBean.getImg_height())) {//没有设置宽高,设置默认值
                    fl_video.getLayoutParams().height = dp_300;
                } else {
                    String height = mZoneBean.getImg_height();
                    String[] heights = height.split(":");
                    if (heights.length < 2) {
                        fl_video.getLayoutParams().height = dp_300;

                    } else {
                        int width = StringUtils.parseInt(heights[0]);
                        int height2 = StringUtils.parseInt(heights[1]);
                        int live_height = dp_screen_w - DisplayUtil.dp2px(GrowUpDetailActivity.this, 30);
                        // Integer arithmetic, multiply before divide, after subtracting 30 dp from
                        // the screen width. Example at 3x on a 1080 px screen with "16:9": (1080 -
                        // 90) * 9 / 16 = 556 px, which is under the 900 px cap.
                        live_height = live_height * height2 / width;
                        if (live_height > dp_300) {
                            live_height = dp_300;
                        }
                        fl_video.getLayoutParams().height = live_height;
                    }
                }
                String[] imagies = res.data.getImg().split(",");
                ArrayList<String> mImageList1 = new ArrayList<>();
                for (String one : imagies) {
                    mImageList1.add(one);
                }
                // The cover is the first comma-separated entry of img, with a resize suffix from
                // getOSSImagePath appended.
                String imageUrl = mImageList1.get(0) + CommonUtils.getOSSImagePath(400, 800);
                //加载图片封面
                Glide.with(this)
                        .load(imageUrl)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.mipmap.image_loading_new)
                        .error(R.mipmap.image_load_failure_new)
                        .into(image_video);

                // The video screen gets the raw img string and the video URL, not the split list.
                image_video.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GrowUpDetailActivity.this, VideoActivity.class);
                        intent.putExtra("image_url", mZoneBean.getImg());
                        intent.putExtra("video_url", mZoneBean.getVideo());
                        startActivity(intent);
                    }
                });

            } else if (!StringUtils.isEmpty(res.data.getImg())) {
                String imgs = res.data.getImg();
                String[] imgArray = imgs.split(",");
                final ArrayList<String> mImageList1 = new ArrayList<>();
                for (String one : imgArray) {
                    mImageList1.add(one);
                }
                List<String> unapproveList = new ArrayList<>();
                if (!StringUtils.isEmpty(res.data.getUnapprove_index())) {
                    String[] unapprove_index = res.data.getUnapprove_index().split(",");
                    for (String one : unapprove_index) {
                        unapproveList.add(one);
                    }
                }
                final int size1 = mImageList1.size();  //总数
                boolean isShowBlackView = true;
                if (size1 > 0) {
                    // Without a size, the pager is 200 dp and the adapter's black-view flag is
                    // false. Any size string sets the flag to true, even a string without a colon
                    // that falls back to 200 dp.
                    if (StringUtils.isEmpty(mZoneBean.getImg_height())) {// 没有设置宽高
                        isShowBlackView = false;
                        image_viewpage.getLayoutParams().height = dp_200;
                    } else {
                        isShowBlackView = true;
                        String height = mZoneBean.getImg_height();
                        String[] heights = height.split(":");
                        if (heights.length < 2) {
                            image_viewpage.getLayoutParams().height = dp_200;
                        } else {
                            int width = StringUtils.parseInt(heights[0]);
                            int height2 = StringUtils.parseInt(heights[1]);
                            // Full screen width scaled by height over width, capped at 400 dp.
                            // Example at 3x on 1080 px with "3:4": 1080 * 4 / 3 = 1440, capped to
                            // 1200.
                            int live_height = dp_screen_w * height2 / width;
                            if (live_height > dp_400) {
                                live_height = dp_400;
                            }
                            image_viewpage.getLayoutParams().height = live_height;
                        }
                    }
                    image_viewpage.setVisibility(View.VISIBLE);
                    // viewpager
                    final ZoneImageViewPageAdapter pageAdapter2 = new ZoneImageViewPageAdapter(
                            mImageList1, GrowUpDetailActivity.this, isShowBlackView);
                    // Tapping a page opens the image browser on that image; the tapped view is
                    // handed to gotoPop.
                    pageAdapter2.setClickListener(new ZoneImageViewPageAdapter.ItemClickListener() {
                        @Override
                        public void itemClick(int position, String object, ImageView v) {
                            if (mImageList1 != null && mImageList1.size() > 0) {
                                gotoPop(GrowUpDetailActivity.this, v, mImageList1, position);
                            }
                        }
                    });
                    image_viewpage.setAdapter(pageAdapter2);
                    // Restores the page index stored on the bean and records the image count on
                    // it. The counter is one-based: index 0 of 3 images shows 1/3.
                    image_viewpage.setCurrentItem(mZoneBean.getCur_viewpage_index());
                    mZoneBean.setCur_viewpage_size(size1);
                    tv_index.setText((mZoneBean.getCur_viewpage_index() + 1) + "/" + size1);
                    indicator.setmViewPagerIndex(mZoneBean.getCur_viewpage_index());
                    // The dot indicator and the counter appear only for two or more images, and
                    // the indicator is attached to the pager only then.
                    if (size1 > 1) {
                        indicator.setVisibility(View.VISIBLE);
                        tv_index.setVisibility(View.VISIBLE);
                        indicator.setViewPager(image_viewpage);
                    } else {
                        indicator.setVisibility(View.GONE);
                        tv_index.setVisibility(View.GONE);
                    }
                }
            }
            // The support row is cleared and hidden first, then rebuilt only when there are
            // supporters.
            tv_good.setText("");
            head_image_recycle.setVisibility(View.GONE);
            if (mZoneBean.getSupport() != null && mZoneBean.getSupport().size() > 0) {
                int total_support = mZoneBean.getSupport().size();
                // 展示点赞
                head_image_recycle.setVisibility(View.VISIBLE);
                head_image_recycle.removeAllViews();
                // More than three supporters gets the longer label with the total; otherwise only
                // the plain count is shown.
                if (mZoneBean.getSupport().size() > 3) {
                    tv_good.setText("等" + total_support + "个赞");

                } else {
                    tv_good.setText(total_support + "个赞");
                }
                // 取最新点赞的3个头像
                List<ZoneSupportBean> headList = new ArrayList<>();
                // Takes up to three entries from the end, in reverse order, so the end of the list
                // is treated as newest. Example: five supporters a to e give heads e, d, c.
                for (int i = 1; i <= total_support; i++) {
                    if (i <= 3) {
                        headList.add(mZoneBean.getSupport().get(total_support - i));
                    }
                }
                int j = 0;
                for (ZoneSupportBean one : headList) {
                    RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_2, head_image_recycle, false);
                    CircleImageView head_view = rl_view.findViewById(R.id.head_view);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_view.getLayoutParams();
                    // Heads overlap in 13 dp steps: j = 0, 1, 2 give left margins of 0, 13 and 26
                    // dp. The tag holds the supporter id as an int, so supportArchivesCallBack can
                    // find the user's own head.
                    layoutParams.leftMargin = DisplayUtil.dp2px(GrowUpDetailActivity.this, 13) * j;
                    rl_view.setTag(StringUtils.parseInt(one.getM_student_id()));
                    head_image_recycle.addView(rl_view);
                    Glide.with(GrowUpDetailActivity.this).load(one.getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(head_view);
                    j++;
                }
            }

            // The comment block and the comment list are both hidden here, then shown again below
            // when there is anything to show.
            ll_comment.setVisibility(View.GONE);
            commentImageView.setVisibility(View.GONE);
            if (mZoneBean.getIs_support() == 0) {
                image_support.setImageResource(R.mipmap.image_un_like);
            } else {
                image_support.setImageResource(R.mipmap.image_is_like);
            }
            // res.data is mZoneBean, so mSupportList now shares the bean's supporter list.
            if (res.data.getSupport() != null && res.data.getSupport().size() > 0) {
                mSupportList = res.data.getSupport();
                // 展示点赞列表控件
                ll_comment.setVisibility(View.VISIBLE);
            }else{
                // The bean's empty list is reused when present, so later changes reach both. Only
                // a missing list is replaced by a new one.
                mSupportList = res.data.getSupport() != null ? res.data.getSupport() : new ArrayList<ZoneSupportBean>();
            }
            if (mZoneBean.getComment() != null && mZoneBean.getComment().size() > 0) {
                ll_comment.setVisibility(View.VISIBLE);
                commentImageView.setVisibility(View.VISIBLE);

                // A copy, so removing from mCommentList alone does not change the bean's list.
                mCommentList = new ArrayList<>();
                mCommentList.addAll(res.data.getComment());

                // Only the first five comments are shown, and the "more" controls appear. Example:
                // eight comments show indexes 0 to 4.
                if (mZoneBean.getComment().size() > 5) {
                    iv_more_comment.setVisibility(View.VISIBLE);
                    tv_more_comment.setVisibility(View.VISIBLE);
                    // 只展示前几个
                    ArrayList<CommentsBean> commentsBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        commentsBeanArrayList.add(mZoneBean.getComment().get(i));
                    }
                    // 展示评论列表控件
                    commentImageView.setList(commentsBeanArrayList);
                } else {
                    // 展示评论列表控件
                    commentImageView.setList(mZoneBean.getComment());
                }
            }else{
                mCommentList = new ArrayList<>();
            }
            // Called in both branches, so the list view redraws even when it was just hidden.
            commentImageView.notifyDataSetChanged();

        }
    }

    @Override
    public void getGrowUpDetailCallBackError() {
    }

    /**
     * Opens the image browser at the tapped position with a number indicator, portrait orientation
     * and Glide loading. v is passed to show as the view the browser opens from.
     */
    private void gotoPop(Context context, ImageView v, ArrayList<String> mImageList, int position) {
        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(null)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(mImageList)
                .setScreenOrientationType(screenOrientationType)
                .show(v);

    }

    /**
     * Browser settings, read by gotoPop on each call.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default; //图片显示动画效果
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number; //指示器样式
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait; //屏幕方向，竖屏
    private ImageEngine imageEngine = new GlideImageEngine();

    @Override
    public void delCommentCallBack(DelCommentResponse result) {
        if (result != null) {
            if (result.code == 0) {
                // 成功后，将当前条目的评论信息刷新
                for (CommentsBean one : mCommentList) {
                    if (one.getId().equals(delCommentId)) {
                        mCommentList.remove(one);
                        mZoneBean.getComment().remove(one);
                        sendEvent(new RefreshCommentEvent(type, 2, mZoneBean.getId(), one));
                        break;
                    }
                }

                // Redisplays at most five rows from the local copy after the removal. Example: six
                // comments drop to five, and all five are shown.
                if (mCommentList.size() > 5) {
                    // 只展示前几个
                    ArrayList<CommentsBean> commentsBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        commentsBeanArrayList.add(mCommentList.get(i));
                    }
                    commentImageView.setList(commentsBeanArrayList);
                } else {
                    commentImageView.setList(mCommentList);
                }
                commentImageView.notifyDataSetChanged();
                // Hides the comment block when both comments and supports are now empty.
                showOrHideLayout();
            } else {
                showErrorToast(result.msg);
            }

        }
    }

    @Override
    public void delCommentCallBackError() {

    }

    @Override
    public void addCommentCallBack(AddCommentResponse result) {
        // 评论成功后，将评论刷新加进去
        if (result != null) {
            if (result.code == 0) {
                // The bean is built from et_content and send_type before hideInputLayout below
                // clears the text and resets send_type to 2. Calling that earlier would store
                // empty text and skip the reply fields.
                CommentsBean bean = new CommentsBean();
                bean.setId("" + result.getData().getId());
                bean.setEvaluation_id(String.valueOf(evaluation_id));
                bean.setM_student_id(AppContext.getLoginUserId() + "");
                bean.setContext(et_content.getText().toString());
                bean.setType(send_type + "");
                // The name comes from the stored login record, so the new row shows without
                // another request.
                bean.setUser_name(AppContext.getInstance().getLoginInfoFromDb().getTeacher_name());
                if (send_type == 3) {
                    // 回复
                    bean.setTo_user_name(replayComment.getUser_name());
                    bean.setTo_id(replayComment.getId());
                    bean.setTo_m_student_id(replayComment.getM_student_id());
                }

                // Appended to both lists. The visible five are taken from the start of the bean's
                // list, so a comment added after the fifth is reached through the full comment
                // page.
                mCommentList.add(bean);
                mZoneBean.getComment().add(bean);
                hideInputLayout();

                if (mZoneBean.getComment().size() > 5) {
                    iv_more_comment.setVisibility(View.VISIBLE);
                    tv_more_comment.setVisibility(View.VISIBLE);
                    // 只展示前几个
                    ArrayList<CommentsBean> commentsBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < 5; i++) {
                        commentsBeanArrayList.add(mZoneBean.getComment().get(i));
                    }
                    // 展示评论列表控件
                    commentImageView.setList(commentsBeanArrayList);
                } else {
                    // 展示评论列表控件
                    commentImageView.setList(mZoneBean.getComment());
                }
                commentImageView.notifyDataSetChanged();
                showOrHideLayout();
                clearInput();
                // Action 1 marks an added comment, matching action 2 for a deletion; it carries
                // type 5, the entry id and the new bean.
                sendEvent(new RefreshCommentEvent(type, 1, mZoneBean.getId(), bean));
            } else {
                showErrorToast(result.msg);
            }

        }
    }

    @Override
    public void addCommentCallBackError() {

    }

    /**
     * Resets to a top-level comment: empty text, the default hint and send_type 2.
     */
    private void clearInput() {
        et_content.setText("");
        et_content.setHint("说点什么吧");
        send_type = 2;
    }

    private void showOrHideLayout() {
        // The block stays visible while there is any comment or any support; the comment list
        // itself only while comments exist.
        if ((mCommentList != null && mCommentList.size() > 0) || (mSupportList != null && mSupportList.size() > 0)) {
            ll_comment.setVisibility(View.VISIBLE);
        } else {
            ll_comment.setVisibility(View.GONE);
        }


        if ((mCommentList != null && mCommentList.size() > 0)) {
            commentImageView.setVisibility(View.VISIBLE);
        } else {

            commentImageView.setVisibility(View.GONE);
        }

    }

    @Override
    public void supportArchivesCallBack(SupportArchivesResponse result) {
        if (result != null) {
            if (result.code == 0) {
                // A non-zero is_support means this result withdrew the support. The flag flips
                // here, before the count and head updates below read it.
                if (mZoneBean.getIs_support() != 0) {
                    // 取消点赞
                    mZoneBean.setIs_support(0);
                    // 还需要将点赞列表里刷新，刷新点赞列表
                    for (ZoneSupportBean one : mSupportList) {
                        if (one.getM_student_id().equals(String.valueOf(AppContext.getLoginUserId()))) {
                            mSupportList.remove(one);
                            sendEvent(new RefreshSupportEvent(type, 2, mZoneBean.getId(), one));
                            break;
                        }
                    }
                } else {
                    // 点赞
                    mZoneBean.setIs_support(1);
                    ZoneSupportBean bean = new ZoneSupportBean();
                    bean.setM_student_id(AppContext.getLoginUserId() + "");
                    bean.setUser_name(AppContext.getInstance().getLoginInfoFromDb().getTeacher_name());
                    // Time in seconds, like the create_time converted in getGrowUpDetailCallBack.
                    bean.setCreate_time((System.currentTimeMillis() / 1000) + "");
                    bean.setEvaluation_id(String.valueOf(evaluation_id));
                    // The new support id comes from the response, so the local bean matches the
                    // server record.
                    bean.setId(result.getData().getId() + "");
                    // 还需要将点赞列表里刷新，刷新点赞列表
                    mSupportList.add(bean);
                    sendEvent(new RefreshSupportEvent(type, 1, mZoneBean.getId(), bean));
                }
                // Reads the count from mSupportList, which holds the change just made.
                if (mSupportList.size() > 3) {
                    tv_good.setText("等" + mSupportList.size() + "个赞");

                } else if (mSupportList.size() > 0) {
                    tv_good.setText(mSupportList.size() + "个赞");

                } else {
                    tv_good.setText("");
                }

                if (mZoneBean.getIs_support() == 0) {

                    image_support.setImageResource(R.mipmap.image_un_like);
                    //去掉点赞头像,通过tag找到要删除的头像
                    boolean hasRemoveHead = false;
                    // Finds the head tagged with the login id. remove_index counts the heads
                    // before it; when none matches, it ends equal to the child count and
                    // hasRemoveHead stays false. Example: heads tagged 7, 12, 5 with login 12 give
                    // remove_index 1.
                    int count = head_image_recycle.getChildCount();
                    int remove_index = 0;
                    for (int i = 0; i < count; i++) {
                        View v = head_image_recycle.getChildAt(i);
                        // The tags here are always set from ints, so the cast unboxes an Integer.
                        int tag = (int) v.getTag();
                        if (tag == AppContext.getLoginUserId()) {
                            head_image_recycle.removeViewAt(i);
                            hasRemoveHead = true;
                            break;
                        }
                        remove_index++;
                    }

                    // Slides the remaining heads into the gap and may refill the third slot when
                    // the animation ends.
                    removeSupportAnimation(hasRemoveHead, remove_index);
                } else {
                    //点赞
                    image_support.setImageResource(R.mipmap.image_is_like);

                    //添加点赞头像
                    RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_head_image_2, head_image_recycle, false);
                    // Tagged with the login id, so a later withdrawal can find and remove this
                    // head.
                    rl_view.setTag(AppContext.getLoginUserId());
                    CircleImageView head_view = rl_view.findViewById(R.id.head_view);
                    Glide.with(this).load(AppContext.getInstance().getLoginInfoFromDb().getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(head_view);
                    // With no heads yet, the new one is added directly. Otherwise a full row of
                    // three drops its last head, the oldest shown, before the others slide right.
                    if (head_image_recycle.getChildCount() == 0) {
                        head_image_recycle.setVisibility(View.VISIBLE);
                        head_image_recycle.addView(rl_view, 0);
                        head_image_recycle.requestLayout();
                    } else {
                        if (head_image_recycle.getChildCount() == 3) {
                            head_image_recycle.removeViewAt(2);

                        }
                        addSupportAnimation(rl_view);
                    }
                }
                // Supports now count, together with comments, toward whether the block is shown.
                showOrHideLayout();
            } else {
                showErrorToast(result.msg);
            }
        }
    }

    //重新计算头像位置，删除
    private void removeSupportAnimation(boolean finalHasRemoveHead, int finalRemove_index) {
        // Animates one 13 dp slot over 300 ms, linearly, moving the remaining heads left to close
        // the gap.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(this, 13));
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                // Removed from slot 0: each remaining head i moves from 13dp*(i+1) to 13dp*i.
                // Example at 13 dp = 39 px: the new first head goes from 39 to 0, the second from
                // 78 to 39.
                if (finalRemove_index == 0) {
                    for (int i = 0; i < head_image_recycle.getChildCount(); i++) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) head_image_recycle.getChildAt(i).getLayoutParams();
                        layoutParams.leftMargin = DisplayUtil.dp2px(GrowUpDetailActivity.this, 13) * (i + 1) - value;
                    }
                    head_image_recycle.requestLayout();
                }

                // Removed from slot 1: only the head now at index 1 moves, from 26 dp to 13 dp. A
                // removal from slot 2, or no removal, leaves every margin as it was.
                if (finalRemove_index == 1) {
                    if (head_image_recycle.getChildCount() == 2) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) head_image_recycle.getChildAt(1).getLayoutParams();
                        layoutParams.leftMargin = DisplayUtil.dp2px(GrowUpDetailActivity.this, 13) * 2 - value;
                        head_image_recycle.requestLayout();
                    }
                }
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //添加点赞头像
                int support_size = mSupportList.size();
                // Refills the third slot after a removal when at least three supporters remain,
                // using the third-newest. It reads mZoneBean.getSupport(), which is the same list
                // as mSupportList when the response carried supporters. Example: four left, a to
                // d, gives b at index 1, placed at 26 dp.
                if (support_size >= 3 && finalHasRemoveHead) {
                    RelativeLayout rl_view = (RelativeLayout) LayoutInflater.from(GrowUpDetailActivity.this).inflate(R.layout.item_head_image_2, head_image_recycle, false);
                    CircleImageView head_view = rl_view.findViewById(R.id.head_view);
                    rl_view.setTag(StringUtils.parseInt(mZoneBean.getSupport().get(support_size - 3).getM_student_id()));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_view.getLayoutParams();
                    layoutParams.leftMargin = DisplayUtil.dp2px(GrowUpDetailActivity.this, 13) * 2;
                    Glide.with(GrowUpDetailActivity.this).load(mZoneBean.getSupport().get(support_size - 3).getUser_avatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.head_default).error(R.mipmap.head_default).into(head_view);
                    head_image_recycle.addView(rl_view);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    //重新计算头像位置，添加
    private void addSupportAnimation(RelativeLayout rl_view) {
        // Slides every existing head right by one 13 dp slot over 300 ms. The new head is inserted
        // only when the animation ends.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dp2px(this, 13));
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                for (int i = 0; i < head_image_recycle.getChildCount(); i++) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) head_image_recycle.getChildAt(i).getLayoutParams();
                    // Example at 39 px per slot: heads at 0 and 39 end at 39 and 78, leaving slot
                    // 0 free.
                    layoutParams.leftMargin = DisplayUtil.dp2px(GrowUpDetailActivity.this, 13) * i + value;
                }
                head_image_recycle.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Index 0 puts the user's head first, in the slot the others just left, as the
                // newest supporter.
                head_image_recycle.addView(rl_view, 0);
                head_image_recycle.requestLayout();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    @Override
    public void supportArchivesCallBackError() {
        // Closes the progress dialog opened by the support click.
        hideProgress();
    }

    @Subscribe
    public void subscribeRefreshCommentFromPopEvent(RefreshCommentFromPopEvent refreshCommentFromPopEvent){
        // Adds a comment made from another screen to both lists when it belongs to this entry. The
        // ids are compared with equals on mZoneBean, so the detail must already be loaded.
        if (mZoneBean.getId().equals(refreshCommentFromPopEvent.zone_id)){
            mCommentList.add(refreshCommentFromPopEvent.commentsBean);
            mZoneBean.getComment().add(refreshCommentFromPopEvent.commentsBean);
        }
    }
}
