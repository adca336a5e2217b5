/*
 * Shows a course's slides as pages of a swipeable pager, in either a browsing mode or an in-class
 * teaching mode chosen by the "startTeach" value of the launching intent's "bundle" extra.
 * initData reads the course, its id and the slide list from that bundle, and builds the menu
 * entries and four pen colours; initView relies on those fields to pick the mode's controls and
 * the join/share button state. The buttons wired in initEvent notify the current slide through
 * sendEvent, using the slide id at realPosition. Confirmation dialogs call back into onCLickOk
 * with their tag, which starts the add or share presenter request. The share callback then flips
 * the button state and posts an UpdateCourseListEvent.
 */
package com.lorlaro.healtht.modules.main.widget;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.base.TeachCourseFragmentPagerAdapter;
import com.lorlaro.healtht.common.views.DialogChangeCourseName;
import com.lorlaro.healtht.common.views.DialogFragmentShareWithConfirm;
import com.lorlaro.healtht.common.views.DialogTeachCourseMuneFragment;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.MyToolBar;
import com.lorlaro.healtht.common.views.MyViewPager;
import com.lorlaro.healtht.event.ChangeColorEvent;
import com.lorlaro.healtht.event.ClearCavaEvent;
import com.lorlaro.healtht.event.FinishTeachEvent;
import com.lorlaro.healtht.event.OpenCavaEvent;
import com.lorlaro.healtht.event.ResetCavaEvent;
import com.lorlaro.healtht.event.SelectCourseMuneEvent;
import com.lorlaro.healtht.event.UpdateCourseListEvent;
import com.lorlaro.healtht.interfaces.OnClickOkListener;
import com.lorlaro.healtht.modules.main.adapter.TeachCourseColorOptionGridAdapter;
import com.lorlaro.healtht.modules.main.bean.ColorBean;
import com.lorlaro.healtht.modules.main.bean.CourseContentBean;
import com.lorlaro.healtht.modules.main.bean.CourseMuneBean;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.modules.main.fragment.TeacherCourseFragment;
import com.lorlaro.healtht.modules.main.presenter.TeachAddFromSystemPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.TeachSharePresenterImpl;
import com.lorlaro.healtht.modules.main.view.ITeachAddFromSystemView;
import com.lorlaro.healtht.modules.main.view.ITeachShareView;
import com.lorlaro.healtht.modules.main.vo.TeachAddFromSystemRequest;
import com.lorlaro.healtht.modules.main.vo.TeachShareRequest;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class TeachingCourseViewPagerActivity extends BaseActivity implements OnClickOkListener, ITeachAddFromSystemView,ITeachShareView {
    /**
     * Key under which the pager's current page index is written in onSaveInstanceState and read
     * back in onRestoreInstanceState.
     */
    private static final String POSITION = "position";
    @Bind(R.id.al_main)
    AppBarLayout al_main;
    @Bind(R.id.viewpager)
    MyViewPager mViewPager;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    @Bind(R.id.tv_join_share)
    TextView tv_join_share;
    @Bind(R.id.tv_start_teach)
    TextView tv_start_teach;
    @Bind(R.id.open_canva)
    TextView open_canva;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.clear)
    TextView clear;
    @Bind(R.id.image_record)
    ImageView image_record;
    @Bind(R.id.image_mune)
    ImageView image_mune;
    @Bind(R.id.image_close)
    ImageView image_close;
    @Bind(R.id.mygridview)
    MyGridView mygridview;
    @Bind(R.id.ll_color_option)
    LinearLayout ll_color_option;
    //获取课件列表
    private List<CourseContentBean> courseContentBeans;
    /**
     * Holds one menu entry per slide, carrying only the slide's name, in the same order as
     * courseContentBeans. A menu index is therefore also a pager index.
     */
    private List<CourseMuneBean> courseMuneBeans;
    /**
     * Course passed in by the caller. Its is_system and is_share strings decide the join/share
     * button state, and is_share is rewritten after a successful share change.
     */
    private GoodCourseBean curBean;
    /**
     * Course id from the launching bundle, forwarded unchanged to the start-teach and record-list
     * screens.
     */
    private int id;
    /**
     * A value of 1 selects teaching mode. onBackPressed then asks for confirmation, and
     * subFinishTeachEvent finishes the activity only when this is 0.
     */
    private int startTeach;
    private TeachCourseFragmentPagerAdapter mAdapter;
    private TeachAddFromSystemPresenterImpl addFromSystemPresenter;
    private TeachAddFromSystemRequest addFromSystemRequest;
    /**
     * Created on first use by initChangeNameDialog; onCLickOk reads the edited name from it for
     * the join request.
     */
    private DialogChangeCourseName dialogChangeCourseName;
    //分享
    private TeachSharePresenterImpl teachSharePresenter;
    private TeachShareRequest teachShareRequest;
    private DialogFragmentShareWithConfirm shareWithConfirm;
    /**
     * Kept separate from shareWithConfirm so the close confirmation keeps its own tag and message
     * while the share dialog's message changes.
     */
    private DialogFragmentShareWithConfirm closeWithConfirm;
    //添加常量
    private final String JOIN_COURSE = "join_course";
    private final String SHARE_CANCLE = "share_cancle";
    private final String SHARE_COURSE = "share_course";
    private final String CLOSE_COURSE = "close_course";
    //加入分享状态
    private final int JOIN_COURSE_STATUS = 1;
    private final int SHARE_CANCLE_STATUS = 2;
    private final int SHARE_COURSE_STATUS = 3;
    /**
     * Holds one of the three values above: what the join/share button does now. It is set in
     * initView and flipped between 2 and 3 only by a successful getTeachShareCallback.
     */
    private int status;
    //目录对话框
    private DialogTeachCourseMuneFragment muneFragment;
    //在fragment中真是的位置
    private int realPosition;
    //校本课件还是系统课件
    private int is_sys;
    /**
     * Parsed in initView and consulted only there, to choose between sharing and cancelling a
     * share.
     */
    private int is_share;
    //颜色选项
    private List<ColorBean> colorBeans;
    private TeachCourseColorOptionGridAdapter colorAdapter;
    /**
     * Last chosen pen colour. onPageSelected resends it to each newly shown slide, so every slide
     * draws with the colour picked last.
     */
    private int cur_color;//当前画笔的颜色
    //获取底部控制条的平移值
    private float cur_Y;
    /**
     * Both animators are created on first use and write every animated value into cur_Y, so the
     * opposite animator can start from wherever the bar currently is.
     */
    private ObjectAnimator translationOpenY;
    private ObjectAnimator translationCloseY;
    /**
     * Holds 60 dp converted to pixels. This is the colour bar's translationY when it is closed.
     */
    private int dp_72;
    /**
     * Whether the drawing board is open; the open_canva handler toggles it on every click.
     */
    private boolean openCanva = false;

    @Override
    protected void initData() {
        super.initData();
        // Starts at the first colour option's value, matching colorBean1 being the preselected
        // entry.
        cur_color = Color.parseColor("#000000");
        dp_72 = DisplayUtil.dp2px(this, 60);
        // cur_Y starts at the closed offset, so the first opening animation runs from dp_72 to 0.
        cur_Y = dp_72;
        // The launching intent must carry a Bundle extra named "bundle"; all four values below are
        // read from it.
        id = getIntent().getBundleExtra("bundle").getInt("id");
        startTeach = getIntent().getBundleExtra("bundle").getInt("startTeach");
        curBean = (GoodCourseBean) getIntent().getBundleExtra("bundle").getSerializable("curBean");
        // The loop below iterates this list directly, so the caller must supply "list" for this
        // screen.
        courseContentBeans = getIntent().getBundleExtra("bundle").getParcelableArrayList("list");
        courseMuneBeans = new ArrayList<>();
        for (CourseContentBean courseContentBean : courseContentBeans) {
            CourseMuneBean courseMuneBean = new CourseMuneBean();
            courseMuneBean.name = courseContentBean.name;
            courseMuneBeans.add(courseMuneBean);
        }
        // Four colour options, with only the first selected. Grid position n in onItemClick refers
        // to colorBeans.get(n).
        colorBeans = new ArrayList<>();
        ColorBean colorBean1 = new ColorBean();
        colorBean1.selected = true;
        colorBean1.bg = R.drawable.gj_bg_round_black_5;
        colorBean1.color = Color.parseColor("#000000");
        colorBeans.add(colorBean1);

        ColorBean colorBean2 = new ColorBean();
        colorBean2.selected = false;
        colorBean2.bg = R.drawable.gj_bg_round_red_5;
        colorBean2.color = Color.parseColor("#E60012");
        colorBeans.add(colorBean2);

        ColorBean colorBean3 = new ColorBean();
        colorBean3.selected = false;
        colorBean3.bg = R.drawable.gj_bg_round_green_5;
        colorBean3.color = Color.parseColor("#00FE66");
        colorBeans.add(colorBean3);

        ColorBean colorBean4 = new ColorBean();
        colorBean4.selected = false;
        colorBean4.bg = R.drawable.gj_bg_round_blue2_5;
        colorBean4.color = Color.parseColor("#00A0E9");
        colorBeans.add(colorBean4);

        colorAdapter = new TeachCourseColorOptionGridAdapter(colorBeans, this);
    }

    @Override
    protected void initView() {
        super.initView();
        toolbar_title.setText(curBean.name);
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // is_sys and is_share are parsed before the null check on is_system below; the null case
        // is decided by that check, not by the parsed value.
        is_sys = StringUtils.parseInt(curBean.is_system);
        //校本课件--已有is_share
        is_share = StringUtils.parseInt(curBean.is_share);
        // A null is_system or a non-zero is_sys offers "add to my courseware"
        // (JOIN_COURSE_STATUS). Otherwise is_share 0 offers sharing and any other value offers
        // cancelling. Example: is_system "0" and is_share "1" give the cancel-share label and
        // SHARE_CANCLE_STATUS.
        if (curBean.is_system == null) {
            //此处为系统课件
            tv_join_share.setText("加入我的课件");
            status = JOIN_COURSE_STATUS;
        } else if (is_sys != 0) {
            tv_join_share.setText("加入我的课件");
            status = JOIN_COURSE_STATUS;
        } else {
            if (is_share == 0) {
                tv_join_share.setText("分享课件");
                status = SHARE_COURSE_STATUS;
            } else {
                tv_join_share.setText("取消分享");
                status = SHARE_CANCLE_STATUS;
            }
        }
        // Teaching mode hides the back icon and the browsing controls and shows the drawing
        // controls. Browsing mode does the reverse for the controls it touches. image_close,
        // image_record and image_mune keep their layout visibility in that branch.
        if (startTeach == 1) {
            //正在上课--此时隐藏左侧返回图标
            mToolbar.setBackGone();
            toolbar_title.setText("教学中");
            image_close.setVisibility(VISIBLE);
            open_canva.setVisibility(VISIBLE);
            ll_color_option.setVisibility(VISIBLE);
            reset.setVisibility(VISIBLE);
            clear.setVisibility(VISIBLE);
            tv_join_share.setVisibility(GONE);
            tv_start_teach.setVisibility(GONE);
            image_record.setVisibility(GONE);
            image_mune.setVisibility(GONE);
        } else {
            //未上课状态，显示右侧
            tv_join_share.setVisibility(VISIBLE);
            tv_start_teach.setVisibility(VISIBLE);
            open_canva.setVisibility(GONE);
            ll_color_option.setVisibility(GONE);
            reset.setVisibility(GONE);
            clear.setVisibility(GONE);
        }
        //颜色选项
        mygridview.setAdapter(colorAdapter);
        // The pager is filled last, after the controls for the mode have been configured.
        setupViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        // In teaching mode, leaving goes through the close confirmation. The activity actually
        // finishes later, in onCLickOk's CLOSE_COURSE branch.
        if (startTeach == 1) {
            initCloseDialog("确定结束该教学？");
            DialogHelp.showSpecifiedFragmentDialog(closeWithConfirm, fragmentManager, CLOSE_COURSE);
        } else {
            finish();
        }
    }

    @Override
    protected void initEvent() {
        // Both the toolbar back icon and the close button route through onBackPressed, so teaching
        // mode always asks before ending.
        mToolbar.setOnBackNavigationIconClickListener(new MyToolBar.OnBackNavigationIconClickListener() {
            @Override
            public void onBackNavigationIconClick() {
                onBackPressed();
            }
        });
        //关闭按钮
        image_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset and clear act on the current slide only, identified by the id at
                // realPosition. realPosition starts at 0 and changes only in onPageSelected.
                sendEvent(new ResetCavaEvent(courseContentBeans.get(realPosition).id));
            }
        });
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEvent(new ClearCavaEvent(courseContentBeans.get(realPosition).id));
            }
        });
        open_canva.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the board re-enables pager scrolling, while opening disables it. Each
                // branch then cancels the other animator and restarts its own from cur_Y, so a
                // reversal mid-animation continues from the bar's current offset. Example: the bar
                // has opened to 30 px when close is tapped; the open animation is cancelled and
                // the close animation runs from 30 to dp_72 over 500 ms.
                if (openCanva) {
                    //当画板开启的时候，关闭画板的时候
                    open_canva.setText("打开画板");
                    openCanva = false;
                    mViewPager.setCanScroll(true);
                    sendEvent(new OpenCavaEvent(openCanva, courseContentBeans.get(realPosition).id));
                    if (translationCloseY == null) {
                        translationCloseY = new ObjectAnimator();
                        translationCloseY = ObjectAnimator.ofFloat(ll_color_option, "translationY", 0, dp_72);
                        translationCloseY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                cur_Y = (float) animation.getAnimatedValue();
                            }
                        });
                        translationCloseY.setDuration(500);
                    }
                    if (translationOpenY != null) {
                        translationOpenY.cancel();
                    }
                    // The start value is replaced on every click, because the range given in
                    // ofFloat only applies until this call.
                    translationCloseY.setFloatValues(cur_Y, dp_72);
                    translationCloseY.start();
                } else {
                    //开启画板
                    open_canva.setText("关闭画板");
                    openCanva = true;
                    mViewPager.setCanScroll(false);
                    sendEvent(new OpenCavaEvent(openCanva, courseContentBeans.get(realPosition).id));
                    if (translationOpenY == null) {
                        translationOpenY = new ObjectAnimator();
                        translationOpenY = ObjectAnimator.ofFloat(ll_color_option, "translationY", dp_72, 0);
                        translationOpenY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                cur_Y = (float) animation.getAnimatedValue();
                            }
                        });
                        translationOpenY.setDuration(500);
                    }
                    if (translationCloseY != null) {
                        translationCloseY.cancel();
                    }
                    translationOpenY.setFloatValues(cur_Y, 0);
                    translationOpenY.start();
                }
            }
        });
        tv_start_teach.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始教学
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                // The cast holds because the list came from getParcelableArrayList, which returns
                // an ArrayList.
                bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) courseContentBeans);
                bundle.putSerializable("curBean", curBean);
                toActivity(ChooseClassStartTeachActivity.class, bundle);
            }
        });
        //右侧按钮
        tv_join_share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享 取消分享 还是加入我的课件
                if (status == JOIN_COURSE_STATUS) {
                    //加入我的课件
                    initChangeNameDialog();
                    DialogHelp.showSpecifiedFragmentDialog(dialogChangeCourseName, fragmentManager, JOIN_COURSE);
                } else if (status == SHARE_COURSE_STATUS) {
                    //确定分享
                    initShareDialog("确定将该课件分享至校本课件");
                    DialogHelp.showSpecifiedFragmentDialog(shareWithConfirm, fragmentManager, SHARE_COURSE);
                } else if (status == SHARE_CANCLE_STATUS) {
                    //确定取消分享
                    initShareDialog("确定将该课件取消分享吗？");
                    DialogHelp.showSpecifiedFragmentDialog(shareWithConfirm, fragmentManager, SHARE_COURSE);
                }
            }
        });
        //教学笔记
        image_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                toActivity(TeachingCoursewareRecordListActivity.class, bundle);
            }
        });
        //目录
        image_mune.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built once from courseMuneBeans. It is given the current page
                // each time it opens.
                if (muneFragment == null) {
                    muneFragment = DialogTeachCourseMuneFragment.newInstance(courseMuneBeans);
                }
                muneFragment.setRealPosition(realPosition);
                DialogHelp.showSpecifiedFragmentDialog(muneFragment, fragmentManager, "mune");
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps realPosition in step with the visible page, and resends the current pen
                // colour to the newly shown slide's id.
                realPosition = position;
                //改变当前画笔
                sendEvent(new ChangeColorEvent(courseContentBeans.get(realPosition).id, cur_color));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the colour that is already selected does nothing. Otherwise all flags
                // are cleared, the tapped one is set, the grid is redrawn, and the colour is
                // stored and sent to the current slide.
                if (!colorBeans.get(position).selected) {
                    for (ColorBean colorBean : colorBeans) {
                        colorBean.selected = false;
                    }
                    colorBeans.get(position).selected = true;
                    colorAdapter.notifyDataSetChanged();
                    //修改当前画笔的颜色
                    cur_color = colorBeans.get(position).color;
                    sendEvent(new ChangeColorEvent(courseContentBeans.get(realPosition).id, colorBeans.get(position).color));
                }
            }
        });
    }

    /**
     * The dialog is created once, with this activity as its listener. Its message is replaced on
     * every call, so one instance serves both sharing and cancelling.
     */
    private void initShareDialog(String msg) {
        if (shareWithConfirm == null) {
            shareWithConfirm = new DialogFragmentShareWithConfirm();
            shareWithConfirm.setOnClickOkListener(this);
            shareWithConfirm.setTag(SHARE_COURSE);
        }
        shareWithConfirm.setMessage(msg);
    }

    /**
     * Created once with the CLOSE_COURSE tag, which is how onCLickOk recognises a confirmed close.
     */
    private void initCloseDialog(String msg) {
        if (closeWithConfirm == null) {
            closeWithConfirm = new DialogFragmentShareWithConfirm();
            closeWithConfirm.setOnClickOkListener(this);
            closeWithConfirm.setTag(CLOSE_COURSE);
        }
        closeWithConfirm.setMessage(msg);
    }

    /**
     * The dialog is created only once, seeded with the course name at that moment; later calls
     * reuse the same instance.
     */
    private void initChangeNameDialog() {
        if (dialogChangeCourseName == null) {
            dialogChangeCourseName = DialogChangeCourseName.getInstance(curBean.name, JOIN_COURSE);
            dialogChangeCourseName.setOnClickOkListener(this);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_teaching_course_viewpage);
    }

    /**
     * Each presenter gets this activity as its view, so results arrive in the callbacks below. The
     * two request objects are reused, and their fields are overwritten before each call.
     */
    @Override
    public void initPresenter() {
        addFromSystemPresenter = new TeachAddFromSystemPresenterImpl(this);
        addFromSystemRequest = new TeachAddFromSystemRequest();
        teachSharePresenter = new TeachSharePresenterImpl(this);
        teachShareRequest = new TeachShareRequest();
    }

    /**
     * Adds one fragment per slide in list order, so pager position i shows
     * courseContentBeans.get(i). If the list is null, the pager gets an empty adapter.
     */
    private void setupViewPager(ViewPager mViewPager) {
        mAdapter = new TeachCourseFragmentPagerAdapter(getSupportFragmentManager());
        if (courseContentBeans != null) {
            for (CourseContentBean courseContentBean : courseContentBeans) {
                mAdapter.addFragment(TeacherCourseFragment.newInstance(courseContentBean));
            }
        }
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page so that onRestoreInstanceState can move the pager back to it.
        int position = mViewPager.getCurrentItem();
        outState.putInt(POSITION, position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int position = savedInstanceState.getInt(POSITION);
        mViewPager.setCurrentItem(position);
    }

    //目录跳转到相应界面
    @Subscribe
    public void subSelectCourseMuneEvent(SelectCourseMuneEvent event) {
        // The menu posts the chosen index. Moving to a different page fires onPageSelected, which
        // updates realPosition and resends the pen colour.
        mViewPager.setCurrentItem(event.position);
    }

    @Override
    public void onCLickOk(String tag) {
        // The tag identifies which dialog was confirmed: the name dialog (JOIN_COURSE), the shared
        // share dialog (SHARE_COURSE) or the close dialog (CLOSE_COURSE).
        switch (tag) {
            case JOIN_COURSE:
                //加入我的课件
                showProgress();
                // The request takes the course id and the edited name. An empty name shows a
                // prompt instead of sending the request.
                addFromSystemRequest.id = StringUtils.parseInt(curBean.id);
                addFromSystemRequest.name = dialogChangeCourseName.getEditName();
                if (StringUtils.isEmpty(addFromSystemRequest.name)) {
                    showToast("请输入名称");
                } else {
                    addFromSystemPresenter.teachContent(addFromSystemRequest);
                }
                break;
            case SHARE_COURSE:
                //分享
                if (status == SHARE_CANCLE_STATUS) {
                    //取消分享
                    showProgress();
                    teachShareRequest.id = StringUtils.parseInt(curBean.id);
                    //删除分享，需要传1
                    teachShareRequest.delete = 1;
                    teachSharePresenter.teachShare(teachShareRequest);
                } else if (status == SHARE_COURSE_STATUS) {
                    //分享
                    showProgress();
                    teachShareRequest.id = StringUtils.parseInt(curBean.id);
                    //新增分享，需要传0
                    teachShareRequest.delete = 0;
                    teachSharePresenter.teachShare(teachShareRequest);
                }
                break;
            case CLOSE_COURSE:
                // Posts FinishTeachEvent before dismissing and finishing, so other screens can
                // react to the end of the lesson.
                sendEvent(new FinishTeachEvent());
                closeWithConfirm.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void getTeachAddFromSystemCallback(CallbackBaseResponse response) {
        // A response code of 0 means success and closes the name dialog. Any other code shows the
        // server's message and leaves the dialog open.
        if (response.code == 0) {
            dialogChangeCourseName.dismiss();
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getTeachAddFromSystemError() {
        showToast(getResources().getString(R.string.net_error));
    }

    @Override
    public void getTeachShareCallback(CallbackBaseResponse response) {
        // On success the dialog closes and status, is_share and the label flip together. Example:
        // status 3 becomes 2, with is_share "1" and the cancel-share label. The updated bean is
        // then posted so course lists can refresh.
        if (response.code == 0) {
            shareWithConfirm.dismiss();
            if (status == SHARE_CANCLE_STATUS) {
                status = SHARE_COURSE_STATUS;
                curBean.is_share = "0";
                tv_join_share.setText("分享课件");
            } else if (status == SHARE_COURSE_STATUS) {
                status = SHARE_CANCLE_STATUS;
                curBean.is_share = "1";
                tv_join_share.setText("取消分享");
            }
            sendEvent(new UpdateCourseListEvent(curBean));
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getTeachShareError() {
        showToast(getResources().getString(R.string.net_error));
    }

    /**
     * 结束该教学之后，返回页面
     * @param event
     */
    @Subscribe
    public void subFinishTeachEvent(FinishTeachEvent event) {
        // Only a browsing-mode instance (startTeach 0) finishes on this event. The teaching
        // instance already finishes itself in onCLickOk's CLOSE_COURSE branch.
        if (startTeach == 0) {
            finish();
        }
    }
}
