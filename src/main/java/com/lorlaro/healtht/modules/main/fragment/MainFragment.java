/*
 * Drives the home screen: it loads home info and banner ads through two presenters, fills the
 * banner, news list, course list, activity flipper, assessment panel and three chart tabs from
 * their callbacks, and re-requests both on pull-to-refresh. initData must run before initView and
 * initEvent, because those methods read the login info, adapters, presenters, chart fragments and
 * dialog record that initData creates. The last home-info response is kept in a field so that a
 * tab switch can redraw the selected chart without a new request. Otto subscribers update the step
 * count, head image and flipper, or set a flag that makes onResume reload home info. The
 * assessment, daily-question and result presenters all call back here; those callbacks hide the
 * progress indicator that the click handlers show, then open the next activity.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.common.NoDoubleClickListener;
import com.lorlaro.healtht.common.constants.UMengType;
import com.lorlaro.healtht.common.views.CircleImageView;
import com.lorlaro.healtht.common.views.MyListView;
import com.lorlaro.healtht.common.views.banner.XBanner;
import com.lorlaro.healtht.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.healtht.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.healtht.common.views.easyrecyclerview.manager.NoScroolLinearManager;
import com.lorlaro.healtht.common.views.roundView.RoundAngelImageView;
import com.lorlaro.healtht.db.GreenDBUtil;
import com.lorlaro.healtht.db.entity.DialogJizhucepingShowEntity;
import com.lorlaro.healtht.db.greendao.DialogJizhucepingShowEntityDao;
import com.lorlaro.healtht.event.ClickPhotoEvent;
import com.lorlaro.healtht.event.UpdateCourseListEvent;
import com.lorlaro.healtht.event.UpdateHeadEvent;
import com.lorlaro.healtht.modules.health.activity.DayAskActivity;
import com.lorlaro.healtht.modules.health.activity.DayAskResultActivity;
import com.lorlaro.healtht.modules.health.activity.HealthCourseListActivity;
import com.lorlaro.healtht.modules.health.activity.HealthTraceListActivity;
import com.lorlaro.healtht.modules.health.activity.StepDetailActivity;
import com.lorlaro.healtht.modules.health.activity.StudentHealthAndPhyActivity;
import com.lorlaro.healtht.modules.health.activity.StudentHealthTraceActivity;
import com.lorlaro.healtht.modules.health.iview.StudentDailyQuestionView;
import com.lorlaro.healtht.modules.health.presenter.GetStudentDailyQuestionPresenter;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskDoneResponse;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResponse;
import com.lorlaro.healtht.modules.login.model.LoginInfo;
import com.lorlaro.healtht.modules.main.activity.AssessmentResultActivity;
import com.lorlaro.healtht.modules.main.activity.AssessmentVideoGuideViewPagerActivity;
import com.lorlaro.healtht.modules.main.activity.StartAssessmentActivity;
import com.lorlaro.healtht.modules.main.adapter.JizhuXunlianAdapter;
import com.lorlaro.healtht.modules.main.adapter.MainHealthCourseAdapter;
import com.lorlaro.healtht.modules.main.adapter.ZhongdianAdapter;
import com.lorlaro.healtht.modules.main.bean.GoodCourseBean;
import com.lorlaro.healtht.modules.main.bean.HealthCourseBean;
import com.lorlaro.healtht.modules.main.bean.HomeAdsBean;
import com.lorlaro.healtht.modules.main.bean.SpineCheckBean;
import com.lorlaro.healtht.modules.main.bean.ViewFlipperBean;
import com.lorlaro.healtht.modules.main.event.PauseVideoEvent;
import com.lorlaro.healtht.modules.main.event.RefreshHomeJizhuEvent;
import com.lorlaro.healtht.modules.main.event.RefreshStepEvent;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentResultPresenter;
import com.lorlaro.healtht.modules.main.presenter.GetAssessmentTestPresenter;
import com.lorlaro.healtht.modules.main.presenter.GetHomeAdsDataPresenterImpl;
import com.lorlaro.healtht.modules.main.presenter.GetHomeInfoDataPresenterImpl;
import com.lorlaro.healtht.modules.main.view.GetAssessmentResultView;
import com.lorlaro.healtht.modules.main.view.IGetHomeAdsDataView;
import com.lorlaro.healtht.modules.main.view.IGetHomeInfoView;
import com.lorlaro.healtht.modules.main.view.SpineHealthCheckIndexView;
import com.lorlaro.healtht.modules.main.vo.AssessmentTestResponse;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultRequest;
import com.lorlaro.healtht.modules.main.vo.GetAssessmentResultResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataRequest;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataResponse;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;
import com.lorlaro.healtht.modules.main.widget.DialogFragmentJizhucepingSuccess;
import com.lorlaro.healtht.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.healtht.modules.main.widget.QueqinActivity;
import com.lorlaro.healtht.modules.main.widget.WarningAnalysisActivity;
import com.lorlaro.healtht.modules.main.widget.ZhongdianListActivity;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;
import com.lorlaro.healtht.modules.personal.widget.ClassHealthZhishuViewPagerActivity;
import com.lorlaro.healtht.modules.personal.widget.HealthRoomDisplayActivity;
import com.lorlaro.healtht.modules.personal.widget.JkdActivity;
import com.lorlaro.healtht.modules.personal.widget.StudentBindViewPagerActivity;
import com.lorlaro.healtht.modules.physicaltest.activity.PhysicalTestEnterActivity;
import com.lorlaro.healtht.utils.ClickUtil;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DialogHelp;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.ImageLoaderUtils;
import com.lorlaro.healtht.utils.SharedPreferencesUtils;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;
import com.ta.utdid2.android.utils.NetworkUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页模块
 */

public class MainFragment extends BaseFragment implements IGetHomeAdsDataView, IGetHomeInfoView, SpineHealthCheckIndexView, BGARefreshLayout.BGARefreshLayoutDelegate, StudentDailyQuestionView, GetAssessmentResultView {

    /**
     * Pull-to-refresh container. initEvent makes this fragment its delegate, and a scroll listener
     * enables it only while the scroll view sits at the top.
     */
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    /**
     * Opens WarningAnalysisActivity with warning_type 1 for teachers; other users get a permission
     * toast.
     */
    @BindView(R.id.fl_bmi_yujing)
    FrameLayout fl_bmi_yujing;
    /**
     * Same as the BMI entry, but sends warning_type 2.
     */
    @BindView(R.id.fl_jinshi_yujing)
    FrameLayout fl_jinshi_yujing;
    /**
     * Never holds more than one row, because getHomeInfoCallback puts only
     * response.data.course_data into healthCourseBeans.
     */
    @BindView(R.id.list_health_course)
    MyListView list_health_course;
    /**
     * Rebuilt from getHealth_train_dynamic on each home-info callback; PauseVideoEvent starts or
     * stops its flipping.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper view_flipper;

    /**
     * Teacher-only entry into PhysicalTestEnterActivity, with from_sign set to false.
     */
    @BindView(R.id.ll_luru)
    LinearLayout ll_luru;
    /**
     * Teacher-only entry into StudentHealthAndPhyActivity.
     */
    @BindView(R.id.ll_luru_record)
    LinearLayout ll_luru_record;
    /**
     * Teacher-only entry into ClassHealthZhishuViewPagerActivity.
     */
    @BindView(R.id.ll_class_manage)
    LinearLayout ll_class_manage;
    //体质
    @BindView(R.id.ll_sport_zhishu)
    LinearLayout ll_sport_zhishu;
    /**
     * Underline for tab 2. Exactly one of the three tab underlines is VISIBLE, and it matches
     * cur_position.
     */
    @BindView(R.id.view_sport_zhishu)
    View view_sport_zhishu;
    @BindView(R.id.tv_sport_zhishu)
    TextView tv_sport_zhishu;
    //健康指数
    @BindView(R.id.ll_zhishu)
    LinearLayout ll_zhishu;
    /**
     * Underline for tab 1.
     */
    @BindView(R.id.view_zhishu)
    View view_zhishu;
    @BindView(R.id.tv_zhishu)
    TextView tv_zhishu;
    //近视率
    @BindView(R.id.ll_jinshi)
    LinearLayout ll_jinshi;
    /**
     * Underline for tab 0, which is the tab selected at start because cur_position begins at 0.
     */
    @BindView(R.id.view_jinshilv)
    View view_jinshilv;
    @BindView(R.id.tv_jinshilv)
    TextView tv_jinshilv;
    /**
     * Backed by healthCourseBeans, so refilling that list and calling notifyDataSetChanged
     * refreshes the rows.
     */
    private MainHealthCourseAdapter healthCourseAdapter;
    /**
     * Entries are patched in place by subUpdateCourseListEvent, which matches them by id.
     */
    private List<GoodCourseBean> goodCourseBeans;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_class_num)
    TextView tv_class_num;
    @BindView(R.id.tv_student_num)
    TextView tv_student_num;
    /**
     * Index of the selected chart tab. It must stay in 0..2 so it lines up with the order of
     * fragments; showView ignores any other value.
     */
    private int cur_position = 0;

    //风险生
    @BindView(R.id.tv_fengxian_num)
    TextView tv_fengxian_num;

    /**
     * Tapping posts a ClickPhotoEvent. UpdateHeadEvent reloads the image.
     */
    @BindView(R.id.photo)
    CircleImageView photo;
    /**
     * News list fed by ZhongdianAdapter and laid out with NoScroolLinearManager inside the outer
     * scroll view.
     */
    @BindView(R.id.recyclerView)
    MyRecycleView recyclerView;
    /**
     * Opens the full news list. It is hidden together with the list whenever information_list is
     * null or empty.
     */
    @BindView(R.id.img_more_zhongdian)
    FrameLayout img_more_zhongdian;
    /**
     * Created in initData, before initView attaches it to recyclerView and initEvent sets its
     * click listener.
     */
    ZhongdianAdapter adapter;
    /**
     * Visible only in the is_taizhou layout. On API 23 and above, scrolling it hides the step tip.
     */
    @BindView(R.id.h_scroll_view)
    HorizontalScrollView h_scroll_view;

    /**
     * Its scrollY decides whether refresh_layout may start a pull.
     */
    @BindView(R.id.myscrollview)
    ScrollView scrollView;
    /**
     * Height is set in initView to 70dp plus the status-bar height.
     */
    @BindView(R.id.ll_title)
    FrameLayout ll_title;
    /**
     * Horizontal list whose contents are replaced from getHealth_train on each successful
     * home-info callback.
     */
    @BindView(R.id.xunlian_list)
    RecyclerView xunlian_list;
    JizhuXunlianAdapter xunlianAdapter;
    @BindView(R.id.rl_jizhu)
    RelativeLayout rl_jizhu;
    @BindView(R.id.fl_zixun)
    FrameLayout fl_zixun;
    @BindView(R.id.rl_day_ask)
    RelativeLayout rl_day_ask;
    /**
     * Step tip bubble. It stays hidden for the rest of a day once either step entry has been
     * tapped that day.
     */
    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;
    @BindView(R.id.tv_sign)
    LinearLayout tv_sign;
    /**
     * Shown instead of rl_has_jizhu_result when the spine record id is 0; the two panels are never
     * visible together.
     */
    @BindView(R.id.rl_no_pinggu_result)
    RelativeLayout rl_no_pinggu_result;
    @BindView(R.id.rl_has_jizhu_result)
    RelativeLayout rl_has_jizhu_result;
    /**
     * Its text and click action follow jizhu_result_type, which getHomeInfoCallback sets.
     */
    @BindView(R.id.tv_goto_kangfu)
    TextView tv_goto_kangfu;
    @BindView(R.id.tv_jizhu_result)
    TextView tv_jizhu_result;
    @BindView(R.id.ll_bixiuke)
    LinearLayout ll_bixiuke;
    @BindView(R.id.ll_look_jizhu_result)
    LinearLayout ll_look_jizhu_result;
    @BindView(R.id.tv_no_exam)
    TextView tv_no_exam;
    /**
     * Shown only in the continue branch of getHomeInfoCallback, and always in the opposite state
     * to iv_dun.
     */
    @BindView(R.id.iv_1)
    ImageView iv_1;
    /**
     * Bound to the view id iv_2 under the field name iv_dun.
     */
    @BindView(R.id.iv_2)
    ImageView iv_dun;
    /**
     * The step, trace and absence entries with the _1 suffix get a one-third width in
     * setDayAskView, and click handles them like their counterparts without the suffix.
     */
    @BindView(R.id.rl_step_1)
    RelativeLayout rl_step_1;
    @BindView(R.id.fl_teacher_trace_1)
    RelativeLayout fl_teacher_trace_1;
    @BindView(R.id.ll_queqin_1)
    RelativeLayout ll_queqin_1;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    /**
     * Shown instead of h_scroll_view when is_taizhou is false.
     */
    @BindView(R.id.ll_jiankang)
    LinearLayout ll_jiankang;

    @BindView(R.id.tv_step_tip)
    TextView tv_step_tip;
    @BindView(R.id.tv_step_num)
    TextView tv_step_num;
    @BindView(R.id.banner_ad)
    XBanner adBanner;
    /**
     * Visible when getJianyi_red_num is greater than 0, otherwise INVISIBLE, so it keeps its
     * layout space.
     */
    @BindView(R.id.jkda_background)
    ImageView jkda_background;
    /**
     * Index of the last clicked ad, or -1 for none. onResume uses it to reselect that page once
     * and then resets it.
     */
    private int bannerPosition = -1;
    private LoginInfo mLoginInfo;
    /**
     * Image paths in the same order as adsList, or a single placeholder entry built by initBanner
     * when there are no ads.
     */
    private List<String> mAdImgesUrl;
    private GetHomeInfoDataPresenterImpl mHomeInfoPresenter;
    private GetHomeAdsDataPresenterImpl presenter;
    /**
     * Null or empty while only the placeholder is shown, which makes banner clicks do nothing.
     */
    private List<HomeAdsBean> adsList;
    /**
     * Built in initView with the school id and reused by every pull-to-refresh.
     */
    private GetHomeAdsDataRequest mRequest;
    /**
     * Screen width in pixels minus 30dp.
     */
    private int mWidth;
    /**
     * Set in initView from getShow_teacher_qa() == 1 and used to pick the layout of the entry row.
     */
    private boolean is_taizhou = false;
    /**
     * Last home-info response, cached even when its code is not 0. Tab clicks pass it to showView
     * and it is null until the first callback.
     */
    private GetHomeInfoResponse response;

    /**
     * Child fragment now shown in fl_content. switchContent updates it.
     */
    private BaseFragment currentFragment;
    private List<HealthCourseBean> healthCourseBeans;
    /**
     * Reward values forwarded to DayAskActivity. They start as "0" and are overwritten only when
     * the cached daily task list has a matching entry.
     */
    String day_ask_jkd = "0";
    String day_ask_condition = "0";

    GetStudentDailyQuestionPresenter getStudentDailyQuestionPresenter;

    /**
     * Puts a single placeholder entry into the banner so it always has a page, hides the page
     * points and fixes the image height at 140dp. The ads callback calls it again whenever no ads
     * are returned.
     */
    private void initBanner() {
        mAdImgesUrl = new ArrayList<>();
        mAdImgesUrl.add("我是占位图");
        //XBanner-Library模式
        adBanner.setPointsIsVisible(false);
        adBanner.setImageHeight(DisplayUtil.dp2px(getContext(),140f));
        adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
    }

    /**
     * Wires every click and scroll listener. It dereferences adapter and the presenters created in
     * initData, so it must run after initData.
     */
    @Override
    public void initEvent() {
        //开始评估
        rl_no_pinggu_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress indicator shown here is hidden by spineHealthCheckingCallback or
                // spineHealthCheckingError.
                showProgress();
                testPresenter.spineHealthCheckingIndex();
            }
        });

        //重评 或 继续康复
        tv_goto_kangfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 1 re-runs the assessment. Any other value, including the default 0,
                // fetches the saved result with request type 2, so getAssessmentResultCallBack
                // opens the video guide.
                if (jizhu_result_type == 1) {
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                } else { //继续康复
                    jizhu_result_request_type = 2;
                    showProgress();
                    // The panel is visible only after getHomeInfoCallback has stored a nonzero
                    // record_id in jizhuResultRequest, so the request carries that id.
                    jizhuResultPresenter.spineHealthCheckingRecordResult(jizhuResultRequest);
                }
            }
        });

        //查看测评结果
        ll_look_jizhu_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request type 1 makes getAssessmentResultCallBack open AssessmentResultActivity
                // instead of the guide.
                jizhu_result_request_type = 1;
                showProgress();
                jizhuResultPresenter.spineHealthCheckingRecordResult(jizhuResultRequest);
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the tip
        // stays until a step entry is tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            h_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (rl_tip.getVisibility() == View.VISIBLE) {
                        rl_tip.setVisibility(View.GONE);
                    }
                }
            });
        }

        //每日问答
        rl_day_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress();
                GetStudentTaskResponse studentTaskResponse = AppContext.getStudentTask(getContext());
                // Scans the cached daily tasks for the entry whose point is "dayquestion" and
                // takes its score num and condition. If no entry matches, the previous values
                // (initially "0") are kept.
                if (studentTaskResponse != null && studentTaskResponse.getData() != null && studentTaskResponse.getData().getDaily_task() != null) {
                    for (GetStudentTaskResponse.DataBean.DailyTaskBean bean : studentTaskResponse.getData().getDaily_task()) {
                        if (bean.getScore() != null && bean.getPoint() != null) {
                            if (bean.getPoint().equals("dayquestion")) {
                                day_ask_jkd = bean.getScore().getNum();
                                day_ask_condition = bean.getScore().getCondition();
                            }
                        }
                    }
                }
                // The reward values read above travel to DayAskActivity through
                // getstudentDailyQuestionCallBack.
                getStudentDailyQuestionPresenter.getDayQuestion();
            }
        });

        //健康打卡
        tv_sign.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // NoDoubleClickListener filters repeated taps before this runs.
                toActivity(JkdActivity.class);
            }
        });
        //近视率预警
        fl_jinshi_yujing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.is_teacher()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("warning_type", 2);
                    toActivity(WarningAnalysisActivity.class, mBundle);
                } else {
                    showToast("暂无权限");
                }
            }
        });
        //BMI预警
        fl_bmi_yujing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.is_teacher()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("warning_type", 1);
                    toActivity(WarningAnalysisActivity.class, mBundle);
                } else {
                    showToast("暂无权限");
                }
            }
        });

        //资讯
        img_more_zhongdian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageInformationMoreButton);
                toActivity(ZhongdianListActivity.class);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the clicked item's redirect URL with type 2 to the detail activity.
                bundle.putString("url", adapter.getItem(position).getRedirect_url());
                bundle.putInt("type", 2);
                CommonUtils.getCountByUmeng(getContext(), UMengType.InformationListTouch);
                toActivity(HomeAdDetailActivity.class, bundle);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment does not handle the tap itself; it broadcasts the event for
                // subscribers.
                sendEvent(new ClickPhotoEvent());
            }
        });
        // Pull-to-refresh now calls onBGARefreshLayoutBeginRefreshing below.
        refresh_layout.setDelegate(this);

        if (scrollView != null) {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (null != refresh_layout) {
                        // Enabling refresh only at scrollY 0 means a downward drag in the middle
                        // of the page scrolls the content instead of starting a refresh.
                        refresh_layout.setEnabled(scrollView.getScrollY() == 0);
                    }
                }
            });
        }
        adBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // ClickUtil.isNotFastClick() returning false drops the tap.
                if (!ClickUtil.isNotFastClick())
                    return;
                if (adsList != null && adsList.size() > 0) {
                    // position indexes adsList directly. That works because mAdImgesUrl is built
                    // from adsList in the same order.
                    String url = adsList.get(position).getUrl();
                    if (StringUtils.isEmpty(url)) {
                        return;
                    }
                    // Remembered so that onResume can return the banner to this page after the
                    // opened activity closes.
                    bannerPosition = position;
                    // Only these two URLs open a screen; any other non-empty URL is recorded but
                    // does nothing.
                    if (url.equals("Health://HealthRoom")) {
                        toActivity(HealthRoomDisplayActivity.class);
                    } else if (url.equals("Health://BannerClassRoomAction")) {
                        toActivity(StudentBindViewPagerActivity.class);
                    }
                }
            }
        });

        ll_class_manage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (CommonUtils.is_teacher()) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageIntoClassManager);
                    toActivity(ClassHealthZhishuViewPagerActivity.class);
                } else {
                    showToast("暂无权限");
                }
            }
        });
        list_health_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Teachers also pass the fast-click guard before the course list opens; other
                // users get a permission toast.
                if (CommonUtils.is_teacher()) {
                    if (ClickUtil.isNotFastClick()) {
                        CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageHealthCourseTouch);
                        toActivity(HealthCourseListActivity.class);
                    }
                } else {
                    showToast("暂无权限");
                }
            }
        });

        ll_jinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-tapping the selected tab does nothing. Otherwise this highlights tab 0, dims
                // the other two, swaps in fragments.get(0) and redraws it from the cached
                // response.
                if (cur_position != 0) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageClassRankingOfMyopia);
                    cur_position = 0;
                    view_jinshilv.setVisibility(View.VISIBLE);
                    tv_jinshilv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_jinshilv.setTextColor(Color.parseColor("#0387FF"));

                    view_sport_zhishu.setVisibility(View.INVISIBLE);
                    tv_sport_zhishu.setTextColor(Color.parseColor("#333333"));
                    tv_sport_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    view_zhishu.setVisibility(View.INVISIBLE);
                    tv_zhishu.setTextColor(Color.parseColor("#333333"));
                    tv_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    // currentFragment is passed as from before switchContent replaces it, so the
                    // old fragment is the one hidden.
                    switchContent(currentFragment, fragments.get(0));
                    showView(response);
                }
            }
        });
        ll_zhishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as tab 0, for index 1.
                if (cur_position != 1) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageClassRankingOfHealth);
                    cur_position = 1;
                    view_jinshilv.setVisibility(View.INVISIBLE);
                    tv_jinshilv.setTextColor(Color.parseColor("#333333"));
                    tv_jinshilv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    view_sport_zhishu.setVisibility(View.INVISIBLE);
                    tv_sport_zhishu.setTextColor(Color.parseColor("#333333"));
                    tv_sport_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    view_zhishu.setVisibility(View.VISIBLE);
                    tv_zhishu.setTextColor(Color.parseColor("#0387FF"));
                    tv_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    switchContent(currentFragment, fragments.get(1));
                    showView(response);
                }
            }
        });
        ll_sport_zhishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as tab 0, for index 2.
                if (cur_position != 2) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageClassRankingOfConstitution);
                    cur_position = 2;
                    view_jinshilv.setVisibility(View.INVISIBLE);
                    tv_jinshilv.setTextColor(Color.parseColor("#333333"));
                    tv_jinshilv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    view_zhishu.setVisibility(View.INVISIBLE);
                    tv_zhishu.setTextColor(Color.parseColor("#333333"));
                    tv_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    view_sport_zhishu.setVisibility(View.VISIBLE);
                    tv_sport_zhishu.setTextColor(Color.parseColor("#0387FF"));
                    tv_sport_zhishu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    switchContent(currentFragment, fragments.get(2));
                    showView(response);
                }
            }
        });

        ll_luru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.is_teacher()) {
                    CommonUtils.getCountByUmeng(getContext(), UMengType.HomePageIntoInputConstitution);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("from_sign", false);
                    toActivity(PhysicalTestEnterActivity.class, bundle);
                } else {
                    showToast("暂无权限");
                }
            }
        });
        ll_luru_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.is_teacher()) {
                    toActivity(StudentHealthAndPhyActivity.class);
                } else {
                    showToast("暂无权限");
                }
            }
        });
    }

    /**
     * The three chart fragments at indices 0, 1 and 2. getHomeInfoCallback and showView cast each
     * index to a concrete class, so this order must match those casts and cur_position.
     */
    private ArrayList<BaseFragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Does nothing when to is already current. An unadded fragment is first removed, then added to
     * fl_content while from is hidden; an added one is simply shown. commitAllowingStateLoss lets
     * a tab tap that lands after the state is saved go through without throwing.
     */
    public void switchContent(BaseFragment from, BaseFragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            if (!to.isAdded()) {    // 先判断是否被add过
                getChildFragmentManager().beginTransaction().remove(to).commitAllowingStateLoss();
                getChildFragmentManager().beginTransaction().hide(from).add(R.id.fl_content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个
            } else {
                getChildFragmentManager().beginTransaction().hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * Creates every presenter, adapter and list that initView and initEvent dereference later, and
     * it ends by making sure a dialog-shown record exists for the logged-in user.
     */
    @Override
    public void initData() {
        jizhuResultPresenter = new GetAssessmentResultPresenter(this);
        jizhuResultRequest = new GetAssessmentResultRequest();
        getStudentDailyQuestionPresenter = new GetStudentDailyQuestionPresenter(this);
        mLoginInfo = AppContext.getInstance().getLoginInfoFromDb();
        healthCourseBeans = new ArrayList<>();
        healthCourseAdapter = new MainHealthCourseAdapter(getContext(), healthCourseBeans);
        testPresenter = new GetAssessmentTestPresenter(this);
        presenter = new GetHomeAdsDataPresenterImpl(this);
        mHomeInfoPresenter = new GetHomeInfoDataPresenterImpl(this);
        mWidth = DisplayUtil.getWidthInPx(mActivity) - DisplayUtil.dp2px(mActivity, 30);
        goodCourseBeans = new ArrayList<>();
        adapter = new ZhongdianAdapter(getContext());
        // The chart fragments are created only once, so a later call to initData reuses the same
        // three instances.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new ChartBar1Fragment());
            fragments.add(new ChartBar2Fragment());
            fragments.add(new ChartBar3Fragment());
        }
        currentFragment = fragments.get(0);
        // Tab 0's chart is attached first, which matches the initial cur_position of 0.
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, currentFragment).commit();

        //免费评估
        showBean = GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao().queryBuilder().where(DialogJizhucepingShowEntityDao.Properties.Uid.eq(AppContext.getLoginUserId())).limit(1).unique();
        if (showBean == null) {
            showBean = new DialogJizhucepingShowEntity();
            showBean.uid = AppContext.getLoginUserId();
            showBean.showed = 0;
        }
        GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Reads mLoginInfo and showBean, which initData sets, then sizes the layout, fills static
     * content and fires the first home-info and ads requests.
     */
    @Override
    public void initView() {
        // The status-bar height is added only on API 18 and above; older versions keep the layout
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            ll_title.getLayoutParams().height =
                    DisplayUtil.dp2px(getContext(), 70) + DisplayUtil.getStatusHeight(getLifecycleActivity());
        }

        if (mLoginInfo.getShow_teacher_qa() == 1) { //台州版
            is_taizhou = true;
        } else {
            is_taizhou = false;
        }
        setDayAskView(is_taizhou);
        String lastStepDate = (String) SharedPreferencesUtils.getParam(getContext(), "LASTSTEPTIPDATE", "");
        // The stored date equals today only if a step entry was tapped today, because click writes
        // that key, so the tip appears at most until the first tap of each day.
        if (lastStepDate.equals(CommonUtils.parseDate(System.currentTimeMillis()))) {
            rl_tip.setVisibility(View.GONE);
        } else {
            rl_tip.setVisibility(View.VISIBLE);
            double min = 0, max = 3;
            // Math.random() is in [0,1), multiplied by max - min + 1 = 4 and truncated, which
            // gives 0 to 3, one index for each of the four texts. For example, 0.8 becomes 3.2,
            // which gives index 3.
            int index = (int) (Math.random() * (max - min + 1) + min);
            String[] texts = {"每日健走可以赚健康豆哦～", "听说查看步数排名可以赚健康豆～", "好开心，这里可以领取健康豆哦～", "每走千步都可以赚到健康豆哦～"};
            tv_step_tip.setText(texts[index]);
        }

        // Shows today's count now; RefreshStepEvent updates it later.
        setCurStep(tv_step_num, CommonUtils.getTodayStep());

        refresh_layout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));

        tv_name.setText(mLoginInfo.getTeacher_name());
        ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);

        initBanner();

        recyclerView.setLayoutManager(new NoScroolLinearManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        list_health_course.setAdapter(healthCourseAdapter);
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        xunlian_list.setLayoutManager(ms);
        xunlianAdapter = new JizhuXunlianAdapter(getContext());
        xunlian_list.setAdapter(xunlianAdapter);
        mRequest = new GetHomeAdsDataRequest();
        mRequest.school_id = mLoginInfo.getSchool_id();
        // The home-info and ads requests run independently, and each callback updates only its own
        // views.
        mHomeInfoPresenter.getHomeInfoData();

        presenter.getHomeAdsData(mRequest);

        // Shows the dialog only while the stored flag is 0, then saves 1, so each user sees it
        // once. showBean is never null here because initData creates it.
        if (showBean != null && showBean.showed == 0) {
            showSignSuccessDialog();
            showBean.showed = 1;
            GreenDBUtil.getDaoSession().getDialogJizhucepingShowEntityDao().insertOrReplace(showBean);
        }


    }

    /**
     * In the is_taizhou layout, each of the four entries gets one third of the screen width minus
     * 75dp. For example, a 1080px screen at density 3 gives (1080 - 225) / 3 = 285px per entry, so
     * the fourth entry needs the horizontal scroll.
     */
    private void setDayAskView(boolean is_taizhou) {
        if (is_taizhou) {//台州
            h_scroll_view.setVisibility(View.VISIBLE);
            ll_jiankang.setVisibility(View.GONE);
            int width = (int) ((DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 75)) / 3.0f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_tip.getLayoutParams();
            layoutParams.rightMargin = DisplayUtil.dp2px(getContext(), 30);
            rl_day_ask.getLayoutParams().width = width;
            rl_step_1.getLayoutParams().width = width;
            fl_teacher_trace_1.getLayoutParams().width = width;
            ll_queqin_1.getLayoutParams().width = width;
        } else {
            h_scroll_view.setVisibility(View.GONE);
            ll_jiankang.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared ButterKnife handler for both copies of the trace, absence and step entries. Of these
     * targets, only fl_student_trace is limited to teachers.
     */
    @OnClick({R.id.fl_student_trace, R.id.fl_teacher_trace, R.id.fl_teacher_trace_1, R.id.rl_step, R.id.rl_step_1, R.id.ll_queqin, R.id.ll_queqin_1})
    public void click(View v) {
        if (!ClickUtil.isNotFastClick())
            return;
        switch (v.getId()) {
            case R.id.fl_student_trace:
                if (CommonUtils.is_teacher()) {
                    toActivity(StudentHealthTraceActivity.class);
                } else {
                    showToast("暂无权限");
                }
                break;
            case R.id.fl_teacher_trace:
            case R.id.fl_teacher_trace_1:
                toActivity(HealthTraceListActivity.class);
                break;
            case R.id.ll_queqin:
            case R.id.ll_queqin_1:
                toActivity(QueqinActivity.class);
                break;
            case R.id.rl_step:
            case R.id.rl_step_1:
                // Saving today's date keeps initView from showing the tip again until the date
                // changes.
                SharedPreferencesUtils.setParam(getContext(), "LASTSTEPTIPDATE", CommonUtils.parseDate(System.currentTimeMillis()));
                rl_tip.setVisibility(View.GONE);
                toActivity(StepDetailActivity.class);
                break;
        }
    }

    /**
     * Resumes in three steps: return the banner to the last clicked ad, reload home info if a
     * RefreshHomeJizhuEvent arrived since the last resume, and start a full refresh once when
     * AppContext.isSee is 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdImgesUrl != null && adBanner != null && bannerPosition != -1) {
            adBanner.onPageSelected(bannerPosition);
            bannerPosition = -1;
        }
        if (need_refresh_home_jizhu) {
            need_refresh_home_jizhu = false;
            mHomeInfoPresenter.getHomeInfoData();
        }
        if (AppContext.getInstance().isSee == 0) {
            refresh_layout.beginRefreshing();
            // Setting isSee to -1 makes the automatic refresh run only once until something resets
            // the flag to 0.
            AppContext.getInstance().isSee = -1;
        }
    }

    @Subscribe
    public void subRefreshHomeJizhuEvent(RefreshHomeJizhuEvent event) {
        // The reload itself is deferred to onResume, so several events arriving while another
        // screen is open cause a single request.
        need_refresh_home_jizhu = true;
    }

    boolean need_refresh_home_jizhu = false;

    @Override
    public void onPause() {
        super.onPause();
        if (adBanner != null) {
            // Autoplay is stopped here whenever the fragment pauses.
            adBanner.stopAutoPlay();
        }
    }

    /**
     * 首页广告回调
     */
    @Override
    public void getHomeAdsDataCallback(GetHomeAdsDataResponse response) {
        if (response.code == 0) {
            if (response.data.size() > 0) {
                adsList = response.data;
                mAdImgesUrl = new ArrayList<>();
                for (int i = 0; i < adsList.size(); i++) {
                    mAdImgesUrl.add(adsList.get(i).getImage_path());
                }
                if (mAdImgesUrl.size() > 1)
                    adBanner.setPointsIsVisible(true);
                else
                    adBanner.setPointsIsVisible(false);
                adBanner.setData(R.layout.item_ad_image, mAdImgesUrl, null);
                // The adapter reads the mAdImgesUrl field each time a page binds, so it always
                // loads from the list currently in that field.
                adBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, Object model, View view, int position) {
                        final RoundAngelImageView image = (RoundAngelImageView) view.findViewById(R.id.ad_image_view);
                        // Loads each page's image as a bitmap with full disk caching. The
                        // placeholder image stays until the bitmap is ready and is set on the
                        // page's view.
                        Glide.with(mActivity)
                                .load(mAdImgesUrl.get(position))
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.banner_default)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                        image.setImageBitmap(bitmap);
                                    }
                                });
                    }
                });
            } else {
                mAdImgesUrl = null;
                adsList = null;
                initBanner();
            }
        } else {
            mAdImgesUrl = null;
            adsList = null;
            initBanner();
        }
    }

    @Subscribe
    public void subscribeUpdateHeadEvent(UpdateHeadEvent event) {
        // An empty head_img is ignored. Otherwise the local login copy, the avatar and the stored
        // login info are all updated.
        if (!StringUtils.isEmpty(event.head_img)) {
            mLoginInfo.setHead_img(event.head_img);
            ImageLoaderUtils.displayUserHeaderByGlide(mActivity, mLoginInfo.getHead_img(), mLoginInfo.getSex(), photo);
            AppContext.getInstance().updateLoginInfo(event.head_img);
        }
    }

    @Subscribe
    public void subClickHomeButton(PauseVideoEvent event) {
        // Position 0 starts flipping and any other position stops it. The null checks cover events
        // that arrive when the views are not bound.
        if (event.position == 0) {
            if (view_flipper != null) {
                view_flipper.startFlipping();
            }
        } else {
            if (view_flipper != null) {
                view_flipper.stopFlipping();
            }
        }
    }

    /**
     * 首页信息回调
     */
    @Override
    public void getHomeInfoCallback(GetHomeInfoResponse response) {
        refresh_layout.endRefreshing();
        this.response = response;
        if (response.code == 0 && response.data != null) {
            if (response.getData().getJianyi_red_num() > 0) {
                jkda_background.setVisibility(View.VISIBLE);
            } else {
                jkda_background.setVisibility(View.INVISIBLE);
            }
            if (response.getData().getSpine_checking() != null) {
                SpineCheckBean checkBean = response.getData().getSpine_checking();
                // A record id of 0 means there is no earlier result, so only the start panel is
                // shown and the request's record_id is left as it was.
                if (StringUtils.parseInt(checkBean.getRecord_id()) == 0) { //没有评估结果
                    rl_no_pinggu_result.setVisibility(View.VISIBLE);
                    rl_has_jizhu_result.setVisibility(View.GONE);
                } else {
                    jizhuResultRequest.record_id = StringUtils.parseInt(checkBean.getRecord_id());
                    rl_no_pinggu_result.setVisibility(View.GONE);
                    rl_has_jizhu_result.setVisibility(View.VISIBLE); //有上次的评估结果
                    tv_fengxian_num.setText(String.valueOf(checkBean.getDisease_num()));
                    // The three cases are checked in order. Zero findings or a completed course
                    // both offer a new assessment (type 1); otherwise the user continues the
                    // course (type 2). For example, 3 findings with is_complete 1 still means type
                    // 1.
                    if (checkBean.getDisease_num() == 0) { //重新评估 --> 评估结果为无病症
                        tv_goto_kangfu.setText("重新评估");
                        jizhu_result_type = 1;
                        tv_jizhu_result.setText("脊柱健康评估");
                        iv_1.setVisibility(View.INVISIBLE);
                        iv_dun.setVisibility(View.VISIBLE);
                    } else if (checkBean.getIs_complete() == 1) { //重新评估 -> 康复已完成
                        tv_goto_kangfu.setText("重新评估");
                        jizhu_result_type = 1;
                        tv_jizhu_result.setText("康复运动已完成");
                        iv_1.setVisibility(View.INVISIBLE);
                        iv_dun.setVisibility(View.VISIBLE);
                    } else { //继续康复 --> 评估结果病症>0 & 康复还没结束
                        tv_goto_kangfu.setText("继续运动康复");
                        jizhu_result_type = 2;
                        String str = "已康复运动 " + checkBean.getDay_num() + " 天";
                        SpannableString spannableString = new SpannableString(str);
                        // Both spans start at index 6, the length of the text before the number,
                        // and run for as many characters as the number has digits. For example,
                        // day_num 12 covers [6, 8) and makes it colored and 20dp.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC781")), 6, String.valueOf(checkBean.getDay_num()).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new AbsoluteSizeSpan(20, true), 6, String.valueOf(checkBean.getDay_num()).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_jizhu_result.setText(spannableString);
                        iv_1.setVisibility(View.VISIBLE);
                        iv_dun.setVisibility(View.INVISIBLE);
                    }
                }
            }
            // Flipping is stopped before the flipper's children are rebuilt.
            if (view_flipper.isFlipping())
                view_flipper.stopFlipping();
            if (response.getData().getHealth_train() != null) {
                xunlianAdapter.clear();
                xunlianAdapter.addAll(response.getData().getHealth_train());
            }
            //卫生健康动态
            if (response.getData().getHealth_train_dynamic() != null) {
                view_flipper.removeAllViews();
                for (ViewFlipperBean bean : response.getData().getHealth_train_dynamic()) {
                    // Each item view is inflated without a parent and then added to the flipper.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.viewflipper_item, null);
                    TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                    ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
                    tv_content.setText(bean.getTitle());
                    CommonUtils.load_head(getContext(), bean.getHead_img(), iv_head);
                    view_flipper.addView(view);
                }
                view_flipper.setInAnimation(getContext(), R.anim.come_in);
                view_flipper.setOutAnimation(getContext(), R.anim.come_out);
                view_flipper.setFlipInterval(3000);
                // setAutoStart(true) makes the following isAutoStart check true, so flipping
                // restarts right away at one item every 3000 ms.
                view_flipper.setAutoStart(true);
                if (view_flipper.isAutoStart())
                    view_flipper.startFlipping();
            }

            if (response.data.information_list != null && response.data.information_list.size() > 0) {
                img_more_zhongdian.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                fl_zixun.setVisibility(View.VISIBLE);
                // The first news item gets show_view = true before the list goes into the adapter.
                response.data.information_list.get(0).show_view = true;
                adapter.clear();
                adapter.addAll(response.data.information_list);
            } else {
                img_more_zhongdian.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                fl_zixun.setVisibility(View.GONE);
            }
            tv_class_num.setText("班级：" + response.data.room_num);
            tv_student_num.setText("学生：" + response.data.student_num);

            // When course_data is null, the empty-state text replaces both the list and its
            // header.
            if (response.data.course_data != null) {
                healthCourseBeans.clear();
                healthCourseBeans.add(response.data.course_data);
                healthCourseAdapter.notifyDataSetChanged();
                list_health_course.setVisibility(View.VISIBLE);
                ll_bixiuke.setVisibility(View.VISIBLE);
                tv_no_exam.setVisibility(View.GONE);
            } else {
                tv_no_exam.setVisibility(View.VISIBLE);
                list_health_course.setVisibility(View.GONE);
                ll_bixiuke.setVisibility(View.GONE);
            }
            ((ChartBar1Fragment) fragments.get(0)).setData(response);
            ((ChartBar2Fragment) fragments.get(1)).setData(response);
            ((ChartBar3Fragment) fragments.get(2)).setData(response);
            // All three chart fragments receive the data above, but only the selected one redraws
            // here; the others redraw when their tab is tapped.
            showView(response);
        }
    }

    /**
     * Redraws only the chart at cur_position. A value outside 0..2 draws nothing.
     */
    private void showView(GetHomeInfoResponse response) {
        if (cur_position == 0)
            ((ChartBar1Fragment) fragments.get(0)).setView(response);
        else if (cur_position == 1)
            ((ChartBar2Fragment) fragments.get(1)).setView(response);
        else if (cur_position == 2)
            ((ChartBar3Fragment) fragments.get(2)).setView(response);

    }

    @Override
    public void getHomeInfoError() {
        // Only ends the refresh animation; the views keep their previous content.
        refresh_layout.endRefreshing();
    }

    @Subscribe
    public void subUpdateCourseListEvent(UpdateCourseListEvent event) {
        // Updates only the first bean with a matching id and leaves the list unchanged if none
        // matches.
        for (GoodCourseBean goodCourseBean : goodCourseBeans) {
            if (goodCourseBean.id.equals(event.courseBean.id)) {
                goodCourseBean.is_system = event.courseBean.is_system;
                goodCourseBean.is_share = event.courseBean.is_share;
                break;
            }
        }
    }

    /**
     * A failed ads request leaves the banner as it was.
     */
    @Override
    public void getHomeAdsDataError() {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With no connection it shows a toast and ends the refresh immediately. Otherwise
        // getHomeInfoCallback or getHomeInfoError ends it.
        if (!NetworkUtils.isConnected(getLifecycleActivity())) {
            showToast("网络异常");
            refresh_layout.endRefreshing();
            return;
        }
        mHomeInfoPresenter.getHomeInfoData();
        presenter.getHomeAdsData(mRequest);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more for this refresh layout.
        return false;
    }

    @Subscribe
    public void subRefreshView(RefreshStepEvent event) {
        setCurStep(tv_step_num, event.step);
    }

    /**
     * Styles only the digits of the step count. The prefix before the number is 2 characters, so
     * the spans cover [2, 2 + digit count); for example, 5230 steps covers [2, 6) and makes it
     * colored, bold and 12dp.
     */
    private void setCurStep(TextView tv, int step) {
        String curStep = String.valueOf(step);
        String detailStep = "已走" + step + "步";
        SpannableString spannableString = new SpannableString(detailStep);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0690FF")), 2, curStep.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 2, curStep.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 2, curStep.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 1 opens the result screen and 2 opens the video guide. The click handlers set it just before
     * each result request.
     */
    int jizhu_result_request_type;
    GetAssessmentResultPresenter jizhuResultPresenter;
    /**
     * Its record_id is set in getHomeInfoCallback and is read by both result requests and by the
     * activities they open.
     */
    GetAssessmentResultRequest jizhuResultRequest;
    DialogFragmentJizhucepingSuccess dialogFragmentSignSuccess;
    /**
     * The default 0 behaves like 2 in the tv_goto_kangfu click handler.
     */
    int jizhu_result_type; //1重新评估，2继续康复
    GetAssessmentTestPresenter testPresenter;
    private DialogJizhucepingShowEntity showBean;
    /**
     * Kept true from showSignSuccessDialog until spineHealthCheckingCallback dismisses the dialog.
     */
    boolean is_show_dialog = false;

    /**
     * Builds the dialog once and reuses it. Confirming starts the assessment request, and
     * is_show_dialog tells the callback to close the dialog on success.
     */
    public void showSignSuccessDialog() {
        if (dialogFragmentSignSuccess == null) {
            dialogFragmentSignSuccess = DialogFragmentJizhucepingSuccess.newInstance();
            dialogFragmentSignSuccess.setOnSingleConfirmClickListener(new DialogFragmentJizhucepingSuccess.OnSingleConfirmClickListener() {
                @Override
                public void onConfirmClick(String msg) {
                    showProgress();
                    testPresenter.spineHealthCheckingIndex();
                }
            });
            dialogFragmentSignSuccess.setCancelable(true);
        }
        is_show_dialog = true;
        DialogHelp.showSpecifiedFragmentDialog(dialogFragmentSignSuccess, getFragmentManager(), "");
    }

    @Override
    public void spineHealthCheckingCallback(AssessmentTestResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Closes the dialog only when it was opened by this fragment, then clears the flag.
            if (is_show_dialog && dialogFragmentSignSuccess != null) { //如果弹窗是打开的，就需要关闭弹窗
                dialogFragmentSignSuccess.dismiss();
                is_show_dialog = false;
            }
            Bundle bundle = new Bundle();
            // Passes the whole assessment response to StartAssessmentActivity as a Serializable.
            bundle.putSerializable("data", response);
            toActivity(StartAssessmentActivity.class, bundle);
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void spineHealthCheckingError() {
        hideProgress();
        showToast(R.string.net_error);
    }


    @Override
    public void getstudentDailyQuestionCallBack(GetStudentDayAskResponse response) {
        hideProgress();
        if (response.code == 0) {
            // With code 0 but no data, only the progress indicator is hidden and nothing opens.
            if (response.getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("day_ask_jkd", day_ask_jkd);
                bundle.putString("day_ask_condition", day_ask_condition);
                toActivity(DayAskActivity.class, bundle);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionDoneCallBack(GetStudentDayAskDoneResponse response) {
        hideProgress();
        if (response.code == 0) {
            // Forwards the four counts from the nested data to DayAskResultActivity as strings.
            if (response.getData() != null && response.getData().getData() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("correct_num", response.getData().getData().correct_num);
                bundle.putString("error_num", response.getData().getData().error_num);
                bundle.putString("add_jkd_num", response.getData().getData().add_jkd_num);
                bundle.putString("student_total_jkd_num", response.getData().getData().student_total_jkd_num);
                toActivity(DayAskResultActivity.class, bundle);
            }
        } else {
            showErrorToast(response.msg);
        }
    }

    @Override
    public void getstudentDailyQuestionError() {
        // Hides the progress indicator without showing any message.
        hideProgress();
    }

    @Override
    public void getAssessmentResultCallBack(GetAssessmentResultResponse response) {
        hideProgress();
        if (response.code == 0) {
            // jizhu_result_request_type decides which screen opens. Both screens receive the
            // record id held in jizhuResultRequest and the disease info cast to Serializable.
            if (jizhu_result_request_type == 1) { //查看测评结果

                Bundle bundle = new Bundle();
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                bundle.putInt("result", StringUtils.parseInt(response.getData().getResult()));
                bundle.putInt("record_id", jizhuResultRequest.record_id);
                toActivity(AssessmentResultActivity.class, bundle);
            } else { //继续康复
                Bundle bundle = new Bundle();

                bundle.putInt("record_id", jizhuResultRequest.record_id);
                bundle.putSerializable("disease_info", (Serializable) response.getData().getDisease_info());
                toActivity(AssessmentVideoGuideViewPagerActivity.class, bundle);
            }
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void getAssessmentResultError() {
        // Hides the progress indicator and shows the generic network error.
        hideProgress();
        showToast(R.string.net_error);
    }
}
