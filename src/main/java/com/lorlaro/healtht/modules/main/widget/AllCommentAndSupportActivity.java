/*
 * Shows a panel that slides up from the bottom with two pages: one lists comments and one lists
 * likes for a single zone entry. Below the pages is an input bar for posting a comment or a reply.
 * initData reads the comment list, like list, zone, position and zone_type from the launching
 * Intent and builds the two tab labels. initView then builds the pager and the tab strip and
 * slides rl_pop into place, and initEvent wires the close taps, the send button and a layout
 * listener that lifts the input bar above the soft keyboard. A ReplayCommentFromPopEvent from the
 * bus switches sending to reply mode (send_type 3); a successful send, or closing the keyboard
 * with an empty box, returns it to 2. The two list fragments report drags through dragPop,
 * dragStopPop and dragFlingClose, which move rl_pop's top margin or close the screen.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.StatusBarUtil;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.lorlaro.healtht.event.RefreshCommentFromPopEvent;
import com.lorlaro.healtht.event.ReplayCommentFromPopEvent;
import com.lorlaro.healtht.modules.main.bean.CommentAndSupportBean;
import com.lorlaro.healtht.modules.main.bean.CommentsBean;
import com.lorlaro.healtht.modules.main.bean.TeacherZoneBean;
import com.lorlaro.healtht.modules.main.bean.ZoneSupportBean;
import com.lorlaro.healtht.modules.main.fragment.CommentInPopFragment;
import com.lorlaro.healtht.modules.main.fragment.SupportInPopFragment;
import com.lorlaro.healtht.modules.main.presenter.AddCommentPresenterImpl;
import com.lorlaro.healtht.modules.main.view.AddCommentView;
import com.lorlaro.healtht.modules.main.vo.AddCommentRequest;
import com.lorlaro.healtht.modules.main.vo.AddCommentResponse;
import com.lorlaro.healtht.modules.main.vo.DragPopListener;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the AddCommentView that receives addCommentCallBack results, and as the DragPopListener
 * that both pager fragments report drags to.
 */
public class AllCommentAndSupportActivity extends BaseActivity implements AddCommentView, DragPopListener {

    /**
     * Full-screen backdrop behind the panel; a tap on it closes the screen through onBackPressed,
     * and its layout passes drive keyboard detection in initEvent.
     */
    @BindView(R.id.fl_bg)
    FrameLayout fl_bg;
    /**
     * Panel that slides in and out by translationY and is dragged by changing its FrameLayout
     * topMargin.
     */
    @BindView(R.id.rl_pop)
    RelativeLayout rl_pop;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * Reference view whose on-screen y position is used to work out how far rl_bottom is lifted
     * when the keyboard opens.
     */
    @BindView(R.id.bottom_line)
    View bottom_line;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private BaseViewPagerFragmentAdapter mAdapter;
    private CommentInPopFragment commentInPopFragment;
    private SupportInPopFragment supportInPopFragment;
    private CommonNavigator commonNavigator;
    /**
     * Two tab entries, comments at index 0 and likes at index 1, in the same order as the pages
     * added in setupViewPager, so a tab index is also a page index.
     */
    private List<CommentAndSupportBean> mChannelsList;
    private List<CommentsBean> commentList;
    private List<ZoneSupportBean> supportList;
    private int position;
    /**
     * Entry whose id is sent as evaluation_id and copied into the CommentsBean built after a
     * successful send.
     */
    private TeacherZoneBean zone;

    /**
     * Base top margin that drag offsets are added to; it starts at dp_120 and is set back to
     * dp_120 when a drag ends, so it always equals dp_120.
     */
    private int cur_top_margin;
    /**
     * 120dp in pixels: the smallest top margin dragPop will apply and the margin dragStopPop
     * springs back to.
     */
    private int dp_120;

    /**
     * Value from DisplayUtil.getDpi, compared against bottom_line's on-screen y when lifting the
     * input bar.
     */
    int screen;

    /**
     * Keyboard state from the previous layout pass; the listener acts only when it changes.
     */
    boolean wasOpened = false;
    /**
     * True while ed_content holds text; the send button ignores taps otherwise.
     */
    boolean canClick = false;
    /**
     * Type sent with each request: 2 for a plain comment, 3 for a reply to replayComment.
     */
    int send_type = 2;
    @BindView(R.id.ed_content)
    EditText ed_content;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    private InputMethodManager inputMethodManager;

    /**
     * Both keys live in one preferences file that is named by the height key; only the show flag
     * is read and written here.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    private static final String SHARE_PREFERENCE_SOFT_INPUT_SHOW = "soft_input_show";
    private boolean inputMethodIsShowed;

    /**
     * Comment being replied to. subReplayCommentFromPopEvent sets it, and it is read whenever the
     * type is 3.
     */
    private CommentsBean replayComment;

    private AddCommentPresenterImpl addCommentPresenter;
    private AddCommentRequest addCommentRequest;
    private SharedPreferences sp;
    /**
     * Screen height in pixels, used as the slide distance so the panel starts and ends a full
     * screen below its resting place.
     */
    private int hight;

    private int zone_type;
    private String uesr_name;
    private int m_student_id;
    /**
     * Title view of the comments tab, kept so its count can be raised after a send; it is assigned
     * only when the tab strip builds index 0.
     */
    private TextView commentNumText;
    /**
     * Running comment count shown on the first tab, starting from the size of the Intent's list.
     */
    private int comment_size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The "comment" and "support" extras must be present lists, because their sizes are read
     * directly. The "position" and "zone_type" extras must be Integer values, because the casts
     * unbox them.
     */
    @Override
    protected void initData() {
        super.initData();
        cur_top_margin = DisplayUtil.dp2px(this, 120);
        dp_120 = DisplayUtil.dp2px(this, 120);
        hight = DisplayUtil.getHeightInPx(this);
        inputMethodManager =  (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = getSharedPreferences(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, Context.MODE_PRIVATE);
        // Restores the keyboard-shown flag that subReplayCommentFromPopEvent saves.
        inputMethodIsShowed = sp.getBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, false);

        addCommentPresenter = new AddCommentPresenterImpl(this);
        addCommentRequest = new AddCommentRequest();
        screen = DisplayUtil.getDpi(this);
        mChannelsList = new ArrayList<>();
        commentList  = (List<CommentsBean>) getIntent().getSerializableExtra("comment");
        supportList  = (List<ZoneSupportBean>) getIntent().getSerializableExtra("support");
        comment_size  = commentList.size();
        // Tab labels are built once here from the list sizes; later, only the comment label
        // changes, through commentNumText.
        mChannelsList.add(new CommentAndSupportBean(R.mipmap.image_is_comment, comment_size + "条评论"));
        mChannelsList.add(new CommentAndSupportBean(R.mipmap.image_un_like, supportList.size() + "个赞"));
        zone  = (TeacherZoneBean) getIntent().getSerializableExtra("zone");
        position = (int) getIntent().getSerializableExtra("position");
        zone_type = (int) getIntent().getSerializableExtra("zone_type");

        // Name and uid of the logged-in user, copied into the CommentsBean built after a
        // successful send.
        uesr_name = AppContext.getInstance().getLoginInfoFromDb().getTeacher_name();
        m_student_id = AppContext.getInstance().getLoginInfoFromDb().getUid();
    }

    /**
     * Needs the lists that initData fills. It builds the pager first and then the tab strip that
     * binds to it, then plays a 500 ms opening slide.
     */
    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpager);
        initMagicIndicator();
        ObjectAnimator animator = new ObjectAnimator();
        // Animates rl_pop from hight pixels below its laid-out place up to 0, so the panel rises
        // from the bottom edge.
        animator  = ObjectAnimator.ofFloat(rl_pop,"translationY",hight, 0);

        final AnimatorSet set = new AnimatorSet();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animator) {
                // rl_pop is made visible only as the slide begins, while it is still translated
                // below the screen.
                rl_pop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        set.playTogether(animator);
        set.setDuration(500);
        set.start();
    }

    @Override
    protected void initEvent() {
        // The backdrop tap and the close icon both go through onBackPressed, so each close plays
        // the slide-out animation.
        this.fl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canClick follows the text watcher, and the content is checked again before a
                // request is built.
                if (canClick) {
                    String content = ed_content.getText().toString();
                    if (StringUtils.isEmpty(content)) {
                        Toast.makeText(AllCommentAndSupportActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showProgress("请稍等");
                    addCommentRequest.content = content;
                    addCommentRequest.evaluation_id = StringUtils.parseInt(zone.getId());
                    addCommentRequest.type = send_type;
                    // For a reply, the target comment's id becomes to_id; replayComment has to be
                    // set already, which subReplayCommentFromPopEvent does before it switches
                    // send_type to 3.
                    if (send_type == 3) {
                        addCommentRequest.to_id = StringUtils.parseInt(replayComment.getId());
                    }
                    addCommentPresenter.addComment(addCommentRequest);
                }
            }
        });

        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text turns the send button blue and enables it; emptying the box turns it
                // grey and disables it again.
                if (StringUtils.isEmpty(s.toString())) {
                    canClick = false;
                    tv_send.setTextColor(Color.parseColor("#C3C3C3"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_grey);
                } else {
                    canClick = true;
                    tv_send.setTextColor(Color.parseColor("#ffffff"));
                    tv_send.setBackgroundResource(R.drawable.gj_bg_18_blue);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getApplicationContext();
        final FrameLayout parentLayout  = findViewById(R.id.fl_bg);
        final View myLayout = getWindow().getDecorView();
        if (parentLayout != null && myLayout != null) {
            // Runs on every layout pass of fl_bg. It compares the root view height with the
            // visible window frame to tell whether the keyboard is open, then moves rl_bottom by
            // changing its bottomMargin.
            parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int statusBarHeight;

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    parentLayout.getWindowVisibleDisplayFrame(r);
                    int heightDiff = myLayout.getRootView().getHeight() - (r.bottom - r.top);
                    if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                        statusBarHeight = 0;
                    }
                    // statusBarHeight is reassigned here on every pass, so keyboardHeight is heightDiff minus
                    // the status bar height. That is the keyboard height used for the lift below.
                    int keyboardHeight = heightDiff - (statusBarHeight = StatusBarUtil.getStatusBarHeight(AllCommentAndSupportActivity.this));

                    // The keyboard counts as open when the part of the root height outside the
                    // visible frame exceeds the pixel value of 100dp.
                    int openThreshold = Math.round(DisplayUtil.dp2px(AllCommentAndSupportActivity.this, 100));
                    boolean isOpened = parentLayout.getRootView().getHeight() - r.height() > openThreshold;
                    // The early return also stops the requestLayout calls below from causing the
                    // margin to be rewritten on the layout pass that follows.
                    if (isOpened == wasOpened) {
                        return;
                    } else {
                        wasOpened = isOpened;
                    }
                    if (isOpened) {
                        int[] location = new int[2];
                        bottom_line.getLocationOnScreen(location);
                        int screenHeight = location[1];
                        // h is the gap between screen and bottom_line's on-screen top. For
                        // example, with keyboardHeight=800, screen=2340 and bottom_line at 2200, h=140 and
                        // rl_bottom is lifted by 660px.
                        int h = screen - screenHeight;
                        ViewGroup.LayoutParams layoutParams = rl_bottom.getLayoutParams();
                        ((RelativeLayout.LayoutParams)layoutParams).bottomMargin = keyboardHeight - h;
                        rl_bottom.requestLayout();
                    } else {
                        // When the keyboard closes with an empty box, a pending reply falls back
                        // to a plain comment with the default hint; typed text keeps the reply
                        // target.
                        if (StringUtils.isEmpty(ed_content.getText().toString())) {
                            ed_content.setHint("我想说点什么");
                            send_type = 2;
                        }
                        // Puts the input bar back at the bottom once the keyboard is gone.
                        ViewGroup.LayoutParams layoutParams = rl_bottom.getLayoutParams();
                        ((RelativeLayout.LayoutParams)layoutParams).bottomMargin = 0;
                        rl_bottom.requestLayout();
                    }
                }
            });
        }

    }

    /**
     * Replaces the default back handling: it slides rl_pop down by hight over 300 ms, and only
     * when that ends does it finish the activity with fade transitions.
     */
    @Override
    public void onBackPressed() {
        ObjectAnimator animator = new ObjectAnimator();
        animator  = ObjectAnimator.ofFloat(rl_pop,"translationY",0, hight);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator);
        set.setDuration(300);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart( Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                finish();
                overridePendingTransition(R.anim.fade_in_from_transparent, R.anim.fade_out_from_transparent);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_all_comment_and_support);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Drops the input bar back to the bottom and hides the keyboard whenever the screen leaves the
     * foreground, so the bar is not left raised.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ViewGroup.LayoutParams layoutParams = rl_bottom.getLayoutParams();
        ((RelativeLayout.LayoutParams)layoutParams).bottomMargin = 0;
        rl_bottom.requestLayout();
        hideSoftInput();
    }

    private void hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(this.ed_content.getWindowToken(),0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Adds comments as page 0 and likes as page 1, matching mChannelsList, and registers this
     * activity as the drag listener of both fragments.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        commentInPopFragment  = CommentInPopFragment.newInstance(2, 1, commentList);
        supportInPopFragment  = SupportInPopFragment.newInstance(3, 0, supportList);
        mAdapter.addFragment(commentInPopFragment, "comment");
        mAdapter.addFragment(supportInPopFragment,"like");
        viewPager.setAdapter(mAdapter);
        commentInPopFragment.setDragPopListener(this);
        supportInPopFragment.setDragPopListener(this);
    }

    /**
     * Builds one custom title per mChannelsList entry from item_baike_home2 and binds the strip to
     * the pager. Selection changes swap the text color, the underline view and the icon for each
     * title.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(AllCommentAndSupportActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_baike_home2);

                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the page with the same index.
                        viewpager.setCurrentItem(index);
                    }
                });
                final ImageView titleImg = commonPagerTitleView.findViewById(R.id.iv_type);
                final View indicatorLine = commonPagerTitleView.findViewById(R.id.view);

                titleImg.setImageResource(mChannelsList.get(index).res);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_name);
                titleText.setText(mChannelsList.get(index).num);
                // Only the comments title is kept, because addCommentCallBack updates just that
                // count.
                if (index == 0) {
                    commentNumText = titleText;
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        indicatorLine.setVisibility(View.VISIBLE);
                        titleText.setTextColor(Color.parseColor("#5882C1"));
                        // Index 0 gets the comment icons and every other index gets the like
                        // icons, both here and in onDeselected.
                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.image_is_comment);
                        } else
                            titleImg.setImageResource(R.mipmap.image_is_like);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        indicatorLine.setVisibility(View.GONE);
                        titleText.setTextColor(Color.parseColor("#777777"));

                        if (index == 0) {
                            titleImg.setImageResource(R.mipmap.image_un_comment);
                        } else
                            titleImg.setImageResource(R.mipmap.image_un_like);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                });


                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No shared sliding indicator is drawn; each title shows its own underline view
                // instead.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewpager);
    }

    /**
     * Bus handler that puts the input into reply mode for event.commentsBean: it focuses the box,
     * sets a reply hint with the user's name and opens the keyboard. Typed text is cleared only
     * when a previous target exists and its m_student_id differs from the new one, so a draft
     * survives when replying to the same person again.
     */
    @Subscribe
    public void subReplayCommentFromPopEvent(ReplayCommentFromPopEvent event){
        //如果不是同一个人也要清空
        if (replayComment != null && !replayComment.getM_student_id().equals(event.commentsBean.getM_student_id())) {
            ed_content.setText("");
        }
        replayComment = event.commentsBean;
        ed_content.setFocusable(true);
        ed_content.setFocusableInTouchMode(true);
        ed_content.requestFocus();
        ed_content.findFocus();
        ed_content.setHint("回复"+event.commentsBean.getUser_name()+":");
        send_type = 3;
        inputMethodManager.showSoftInput(ed_content,0);
        inputMethodIsShowed = true;
        // The shown flag is also written to preferences, where initData reads it on the next
        // start.
        sp.edit().putBoolean(SHARE_PREFERENCE_SOFT_INPUT_SHOW, true).apply();
    }

    /**
     * On code 0, it resets the input to plain-comment mode and builds a CommentsBean locally from
     * the request, the zone and the logged-in user. It posts that bean in a
     * RefreshCommentFromPopEvent tagged with zone_type and the zone id, and raises the tab count
     * by one. Any other code shows response.msg, and a null response does nothing.
     */
    @Override
    public void addCommentCallBack(AddCommentResponse response) {
        if (response != null) {
            if (response.code == 0) {
                ed_content.setHint("我想说点什么");
                ed_content.setText("");
                send_type = 2;
                CommentsBean commentsBean = new CommentsBean();
                commentsBean.setId(response.getData().getId()+"");
                commentsBean.setEvaluation_id(zone.getId());
                commentsBean.setM_student_id(m_student_id+"");
                if (!StringUtils.isEmpty(addCommentRequest.content)) {
                    commentsBean.setContext(addCommentRequest.content);
                }
                commentsBean.setType(addCommentRequest.type+"");
                commentsBean.setUser_name(uesr_name);
                // addCommentRequest.type still holds the type just sent: send_type was reset
                // above, but the request is reset only after the event, so reply fields come from
                // replayComment.
                if (addCommentRequest.type == 3) {
                    commentsBean.setTo_user_name(replayComment.getUser_name());
                    commentsBean.setTo_id(replayComment.getId());
                    commentsBean.setTo_m_student_id(replayComment.getM_student_id());
                }
                sendEvent(new RefreshCommentFromPopEvent(zone_type, zone.getId(), commentsBean));
                //重置
                addCommentRequest.type = 2;
                // For example, 5 comments become 6, and the label is rebuilt with the same suffix
                // used in initData.
                comment_size++;
                commentNumText.setText(comment_size + "条评论");
            } else
                showErrorToast(response.msg);
        }
    }

    @Override
    public void addCommentCallBackError() {

    }

    /**
     * distance is added to the fixed base of dp_120, and the margin changes only while the sum
     * stays at or above dp_120, so the panel can be pulled down but not above its resting place.
     * For example, with dp_120 at 360px, a distance of 200 sets topMargin to 560, while -50 gives
     * 310, which is skipped and leaves the last margin in place.
     */
    @Override
    public void dragPop(float distance) {
        if (cur_top_margin + distance >= dp_120) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
            layoutParams.topMargin = (int) (cur_top_margin + distance);
            rl_pop.requestLayout();
        }
    }

    /**
     * Ignores last and animates the top margin from wherever the drag left it back to dp_120 over
     * 300 ms, rewriting the layout params on every frame.
     */
    @Override
    public void dragStopPop(float last) {
        cur_top_margin = dp_120;
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator = ValueAnimator.ofInt(layoutParams.topMargin, dp_120);
        animator.setDuration(300L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int left = (int) valueAnimator.getAnimatedValue();
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rl_pop.getLayoutParams();
                layoutParams2.topMargin = left;
                rl_pop.requestLayout();
            }
        });
        animator.start();
    }

    /**
     * A fling closes the screen through the same slide-out path as the back key.
     */
    @Override
    public void dragFlingClose() {
        onBackPressed();
    }
}
