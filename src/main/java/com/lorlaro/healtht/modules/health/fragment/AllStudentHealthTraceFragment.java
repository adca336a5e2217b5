/*
 * Loads health trace count analysis through the presenter and spreads each answer over a combined
 * four-series chart with its legend, a grid of per-key counts, and the tab pages. initData must
 * build the request, popup, adapter and loaded flags before initView and initEvent use them.
 * initView sends the first full load. After that, the range buttons, the date picker, page
 * selection, pull-to-refresh and the bus event each rewrite fields of the shared request and call
 * requestNumAnalysis. That method queues the request's type and section, and the callback or error
 * handler removes the oldest queued entry.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.magicindicator.ColorFlipPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.MagicIndicator;
import com.lorlaro.healtht.common.magicindicator.ViewPagerHelper;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.healtht.common.views.AppBarStateChangeListener;
import com.lorlaro.healtht.common.views.FlowViewLayout;
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.health.adapter.AllHealthTraceAdapter;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.DateListBean;
import com.lorlaro.healtht.modules.health.bean.HealthLoadType;
import com.lorlaro.healtht.modules.health.bean.TracePopListBean;
import com.lorlaro.healtht.modules.health.event.HealthChartDataEvent;
import com.lorlaro.healtht.modules.health.event.RefreshHealthTraceEvent;
import com.lorlaro.healtht.modules.health.iview.GetHealthTraceNumAnalysisView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTraceNumAnalysisPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceNumRequest;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceNumAnalysisResponse;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusBean;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusChart;
import com.lorlaro.healtht.modules.health.weight.MultiHealthStatusListBean;
import com.lorlaro.healtht.modules.main.widget.CircleTwoView;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.lorlaro.healtht.utils.Toast;
import com.lorlaro.healtht.utils.ViewHodler;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Dashboard of health trace counts. It shows one combined chart of all four status series, a grid
 * of per-key counts, and four tabs whose charts are delivered through HealthChartDataEvent. Every
 * call shares one mutable request, and the callback reads the section its request was sent with to
 * decide which parts a response fills: 0 fills everything, 1 only the combined chart, 2 only a tab.
 */
public class AllStudentHealthTraceFragment extends BaseFragment implements GetHealthTraceNumAnalysisView,
        BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * App bar whose expand or collapse state switches pull-to-refresh on and off in initEvent.
     */
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.indicator_container)
    MagicIndicator indicator_container;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_7_day)
    TextView tv_7_day;
    @BindView(R.id.tv_30_day)
    TextView tv_30_day;
    @BindView(R.id.tv_select_start_day)
    TextView tv_select_start_day;
    @BindView(R.id.tv_select_end_day)
    TextView tv_select_end_day;
    /**
     * Grid of per-key counts, filled from allHealthTraceBeanList through adapter.
     */
    @BindView(R.id.gridview)
    MyGridView gridview;

    /**
     * Built in initData with this fragment as its view, so answers come back through
     * getHealthTraceNumAnalysisCallBack or getHealthTraceNumAnalysisError.
     */
    GetHealthTraceNumAnalysisPresenter presenter;
    /**
     * The type field follows select_day_type: 1 comes from tv_7_day, 2 from tv_30_day and 3 from a
     * custom start and end range. requestNumAnalysis queues only do_type and section, so the
     * callback cannot see the other fields as they were when the request was sent.
     */
    GetHealthTraceNumRequest request;
    @BindView(R.id.multi_health_status_chart)
    MultiHealthStatusChart multi_health_status_chart;//多个统计图
    /**
     * Shown when a chart point is clicked; when it is dismissed, the chart clears its own
     * selection through dismissPop.
     */
    PopupInTraceDetail popupPhyDetail;//检测情况数据详情
    /**
     * Rebuilt on each section 0 or 1 answer in the order shenti, weight, tiwen, shili. All four
     * series come from the same response rows, so they have equal lengths and matching dates at
     * any index.
     */
    List<MultiHealthStatusListBean> multiList;//多种健康状态
    /**
     * Legend row with one tag and one colour dot per series in multiList, rebuilt together with
     * the chart.
     */
    @BindView(R.id.flow_layout)
    FlowViewLayout flow_layout;
    /**
     * Holds allHealthTraceBeanList by reference, so the callback clears and refills that same list
     * and then calls notifyDataSetChanged instead of replacing it.
     */
    AllHealthTraceAdapter adapter;
    List<AllHealthTraceBean> allHealthTraceBeanList;
    /**
     * Tracks the selected page and is used as do_type by the range, date and tab requests. It is
     * also the callback's fallback type when nothing is queued.
     */
    String curHealthType = "shenti";
    // Type keys in tab order, and the types and sections of requests still awaiting a response,
    // oldest first.
    private static final List<String> HEALTH_TYPES = Arrays.asList("shenti", "tizhong", "tiwen", "shili");
    /**
     * Both queues grow in requestNumAnalysis and shrink from the front in the callback or error
     * handler, always together, so the same index in each describes one request.
     */
    private final List<String> pendingTypes = new ArrayList<>();
    private final List<Integer> pendingSections = new ArrayList<>();
    /**
     * Tab titles read by the indicator adapter; getCount returns its size, or 0 while it is null.
     */
    List<String> mChannelsList;
    /**
     * One flag per ViewPager page, in the same order as mChannelsList and the fragments in
     * setupViewPager and HEALTH_TYPES, so all of them must stay four long.
     */
    List<HealthLoadType> loaded;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    /**
     * Index of the selected page, used to look up its flag in loaded.
     */
    int cur_position;
    /**
     * 1, 2 or 3, matching request.type. The two range buttons compare against it so that tapping
     * the range already shown sends nothing.
     */
    int select_day_type = 1;
    /**
     * Format each point's seconds timestamp in the callback, as a full date for details and as
     * month/day for the axis.
     */
    SimpleDateFormat date_detail_format = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat date_format = new SimpleDateFormat("MM/dd");

    @Override
    public void initEvent() {
        refreshLayout.setDelegate(this);
        // Pull-down refresh is enabled only in the EXPANDED state; COLLAPSED and every in-between
        // state disable it.
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED){
                    Log.wtf("onStateChanged","展开状态");
                    if (refreshLayout != null) {
                        refreshLayout.setPullDownRefreshEnable(true);
                        refreshLayout.setEnabled(true);
                    }
                } else if(state == State.COLLAPSED){
                    Log.wtf("onStateChanged","折叠状态");
                    if (refreshLayout != null) {
                        refreshLayout.setPullDownRefreshEnable(false);
                        refreshLayout.setEnabled(false);
                    }
                } else {
                    Log.wtf("onStateChanged","中间状态");
                    if (refreshLayout != null) {
                        refreshLayout.setPullDownRefreshEnable(false);
                        refreshLayout.setEnabled(false);
                    }
                }
            }

        });
        // Builds one popup row per series in multiList order, each reading the point at
        // selectIndex. The date comes from the last series, which matches every other series
        // because all four were built from the same rows. The popup's y offset rises from the
        // screen bottom: screen height minus the chart's window top minus curY plus the navigation
        // bar. For example, 2000 - 600 - 300 + 100 = 1200. The x offset subtracts half the screen
        // width, so a click at window x 540 on a 1080 screen gives 0. Below KITKAT the click does
        // nothing.
        multi_health_status_chart.setItemClickListener(new MultiHealthStatusChart.ItemClickListener() {
            @Override
            public void itemClick(float curX, float curY, int selectIndex) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    List<TracePopListBean> list = new ArrayList<>();
                    String date = "";
                    for (MultiHealthStatusListBean multiHealthStatusListBean : multiList) {
                        TracePopListBean de = new TracePopListBean();
                        de.content = multiHealthStatusListBean.status + ": " + multiHealthStatusListBean.multiHealthStatusBeans.get(selectIndex).value + "人";
                        de.color = multiHealthStatusListBean.statu_color;
                        date = multiHealthStatusListBean.multiHealthStatusBeans.get(selectIndex).date;
                        list.add(de);
                    }
                    popupPhyDetail.setList(list, date + " 上报人数");
                    int[] location = new int[2];
                    multi_health_status_chart.getLocationInWindow(location);
                    popupPhyDetail.setCurX(location[0] + curX);
                    popupPhyDetail.showAtLocation(multi_health_status_chart, Gravity.BOTTOM, (int) (location[0] + curX - DisplayUtil.getWidthInPx(getContext()) / 2.0F), (int) (DisplayUtil.getHeightInPx(getContext()) - location[1] - curY + DisplayUtil.getNavigationBarHeight(getContext())));
                }
            }
        });
        popupPhyDetail.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                multi_health_status_chart.dismissPop();
            }
        });
        // The highlight is always restyled, but a request goes out only when the range actually
        // changes. Section 1 refreshes the combined chart and legend and leaves the grid and the
        // tabs as they are. The start and end times are cleared because type 1 does not use them.
        tv_7_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_7_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
                tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_7_day.setTextColor(Color.parseColor("#ffffff"));
                tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
                if (select_day_type != 1) {
                    select_day_type = 1;
                    request.section = 1;
                    request.do_type = curHealthType;
                    request.type = 1;
                    request.start_time = "";
                    request.end_time = "";
                    requestNumAnalysis();
                }
            }
        });
        // Same as tv_7_day but with type 2. Section 1 again limits the answer to the combined
        // chart.
        tv_30_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_7_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
                tv_30_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
                tv_7_day.setTextColor(Color.parseColor("#3F80F6"));
                tv_30_day.setTextColor(Color.parseColor("#ffffff"));
                if (select_day_type != 2) {
                    select_day_type = 2;
                    request.section = 1;
                    request.do_type = curHealthType;
                    request.type = 2;
                    request.start_time = "";
                    request.end_time = "";
                    requestNumAnalysis();
                }
            }
        });
        // isStartDay tells showDatePop which stored indices to open with and tells setTime which
        // bound to validate and store.
        tv_select_start_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDay = true;
                showDatePop();
            }
        });
        tv_select_end_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStartDay = false;
                showDatePop();
            }
        });
        // Loads tabs lazily: a page is fetched with section 2 only the first time it is selected
        // since the last full load.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cur_position = position;
                // Positions outside 0 to 3 leave curHealthType unchanged, so the order here must
                // match HEALTH_TYPES and the fragments in setupViewPager.
                switch (position) {
                    case 0:
                        curHealthType = "shenti";
                        break;
                    case 1:
                        curHealthType = "tizhong";
                        break;
                    case 2:
                        curHealthType = "tiwen";
                        break;
                    case 3:
                        curHealthType = "shili";
                        break;
                }
                // Tab loads always use type 1 with empty times, whatever range the buttons show.
                // The loading animation started here is hidden in the callback or error handler.
                if (!loaded.get(cur_position).loaded) {
                    showGifProgress();
                    request.section = 2;
                    request.do_type = curHealthType;
                    request.type = 1;
                    request.start_time = "";
                    request.end_time = "";
                    requestNumAnalysis();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fills both month pickers from the same resource array and sets eTime and curTime to today as
     * yyyy-MM-dd. Today is therefore both the default end bound and the latest allowed date.
     */
    @Override
    public void initData() {
        Calendar calendar = Calendar.getInstance();
        int now_year = calendar.get(Calendar.YEAR);
        mSDatas = getResources().getStringArray(R.array.full_month);
        mEDatas = getResources().getStringArray(R.array.full_month);
        Date date1 = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        eTime = sdf.format(date1);
        curTime = sdf.format(date1);
        // Year index 0 is the current year and index 1 the year before, so the year indices of 0
        // below pick the current year.
        yDatas[0] = String.valueOf(now_year);
        yDatas[1] = String.valueOf(now_year - 1);
        sYear = 0;
        // The pickers take zero-based indices. Calendar months are already zero-based, and the day
        // is reduced by one. For example, March 15 gives month 2 and day 14.
        sMonth = calendar.get(Calendar.MONTH);
        sDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        eYear = 0;
        eMonth = calendar.get(Calendar.MONTH);
        eDay = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        presenter = new GetHealthTraceNumAnalysisPresenter(this);
        request = new GetHealthTraceNumRequest();
        // Section 0 asks for everything, so the first answer fills the chart, the legend, the grid
        // and tab 0.
        request.section = 0;
        request.do_type = "shenti";
        request.type = 1;
        request.start_time = "";
        request.end_time = "";
        request.room_id = "";
        request.grade = "";

        popupPhyDetail = new PopupInTraceDetail(getContext());
        multiList = new ArrayList<>();
        allHealthTraceBeanList = new ArrayList<>();
        adapter = new AllHealthTraceAdapter(allHealthTraceBeanList, getContext());
        mChannelsList = new ArrayList<>();
        mChannelsList.add("身体状况(晨午检)");
        mChannelsList.add("体重状况");
        mChannelsList.add("体温状况");
        mChannelsList.add("视力状况");
        loaded = new ArrayList<>();
        // Page 0 starts marked loaded because the section 0 load already covers it, so selecting
        // it never sends a separate tab request.
        loaded.add(new HealthLoadType(true));
        loaded.add(new HealthLoadType());
        loaded.add(new HealthLoadType());
        loaded.add(new HealthLoadType());
    }

    @Override
    public void initView() {
        // The end bound already holds today, so isEndSelected starts true and a single valid start
        // pick is enough for setTime to send a custom-range request.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getContext(), false));
        gridview.setAdapter(adapter);
        tv_select_start_day.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_select_start_day.getPaint().setAntiAlias(true);//抗锯齿
        tv_select_end_day.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_select_end_day.getPaint().setAntiAlias(true);//抗锯齿
        isEndSelected = true;
        tv_select_end_day.setText(eTime);
        // The pager needs its adapter before initMagicIndicator binds the indicator to it.
        setupViewPager(viewpager);
        initMagicIndicator();

        // Sends the section 0 request that initData prepared; the callback hides the animation.
        showGifProgress();
        requestNumAnalysis();
    }

    /**
     * Fragment order must match HEALTH_TYPES and the flags in loaded. An offscreen limit of 4 is
     * more than the three other pages, so every page stays retained once created.
     */
    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(HealthTraceTagFragment.newInstance("shenti"), "身体状况");
        adapter.addFragment(HealthTraceTagFragment.newInstance("tizhong"), "体重状况");
        adapter.addFragment(HealthTraceTagFragment.newInstance("tiwen"), "体温状况");
        adapter.addFragment(HealthTraceTagFragment.newInstance("shili"), "视力状况");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Tapping a title calls setCurrentItem, which runs onPageSelected and therefore its lazy tab
     * load.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view whose badge is not cleared automatically
                // on selection.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 50));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(DisplayUtil.dp2px(getContext(), 5));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        indicator_container.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator_container, viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_student_health_trace;
    }

    @Override
    public void getHealthTraceNumAnalysisCallBack(GetHealthTraceNumAnalysisResponse response) {
        // Takes the oldest queued type and section before anything else, so this answer is paired
        // with the request it replies to. If both queues are empty, it falls back to the current
        // page type and the live request section.
        String type = pendingTypes.isEmpty() ? curHealthType : pendingTypes.remove(0);
        int section = pendingSections.isEmpty() ? request.section : pendingSections.remove(0);
        // Progress, the loading animation and refreshing are ended for every answer, including
        // those with a non-zero code.
        hideProgress();
        hideGifProgress();
        refreshLayout.endRefreshing();
        // Everything below branches on the section the answered request was sent with.
        if (response.code == 0) {
            if (section == 0 || section == 1) {
                if (response.getData() != null && response.getData().getList() != null) {
                    MultiHealthStatusListBean weight = new MultiHealthStatusListBean();
                    weight.status = "体重";
                    weight.statu_color = Color.parseColor("#408CFF");
                    weight.multiHealthStatusBeans = new ArrayList<>();
                    MultiHealthStatusListBean tiwen = new MultiHealthStatusListBean();
                    tiwen.status = "体温";
                    tiwen.statu_color = Color.parseColor("#74DEB3");
                    tiwen.multiHealthStatusBeans = new ArrayList<>();
                    MultiHealthStatusListBean shenti = new MultiHealthStatusListBean();
                    shenti.status = "身体状况(晨午检)";
                    shenti.statu_color = Color.parseColor("#F9D361");
                    shenti.multiHealthStatusBeans = new ArrayList<>();
                    MultiHealthStatusListBean shili = new MultiHealthStatusListBean();
                    shili.status = "视力";
                    shili.statu_color = Color.parseColor("#F67070");
                    shili.multiHealthStatusBeans = new ArrayList<>();
                    for (GetHealthTraceNumAnalysisResponse.DataBean.ListBean listBean : response.getData().getList()) {
                        // getTime is read as seconds and multiplied by 1000 for Date. For example,
                        // "1600000000" becomes 1600000000000 ms.
                        Date date = new Date(StringUtils.parseLong(listBean.getTime()) * 1000L);
                        String detail_date = date_detail_format.format(date);
                        String date_str = date_format.format(date);
                        weight.multiHealthStatusBeans.add(new MultiHealthStatusBean(listBean.getTizhong(), detail_date, date_str, "偏低", Color.parseColor("#408CFF")));
                        tiwen.multiHealthStatusBeans.add(new MultiHealthStatusBean(listBean.getTiwen(), detail_date, date_str, "偏低", Color.parseColor("#74DEB3")));
                        shenti.multiHealthStatusBeans.add(new MultiHealthStatusBean(listBean.getShenti(), detail_date, date_str, "偏低", Color.parseColor("#F9D361")));
                        shili.multiHealthStatusBeans.add(new MultiHealthStatusBean(listBean.getShili(), detail_date, date_str, "偏低", Color.parseColor("#F67070")));
                    }
                    multiList.clear();
                    multiList.add(shenti);
                    multiList.add(weight);
                    multiList.add(tiwen);
                    multiList.add(shili);
                    multi_health_status_chart.setData(multiList);
                    // Old legend views are removed first; without this, each reload would append a
                    // further four tags.
                    flow_layout.removeAllViews();
                    for (MultiHealthStatusListBean temp_bean : multiList) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_health_trace_multer_status, null);
                        TextView tv_tag = (TextView) ViewHodler.get(view, R.id.tv_tag);
                        CircleTwoView circle_view = (CircleTwoView) ViewHodler.get(view, R.id.circle_view);
                        tv_tag.setText(temp_bean.status);
                        circle_view.setColor(temp_bean.statu_color);
                        flow_layout.addView(view);
                    }
                }
            }
            if (section == 0) {
                if (response.getData() != null && response.getData().getDate_list() != null) {
                    allHealthTraceBeanList.clear();
                    // Each key's today and yesterday counts are parsed from strings through
                    // StringUtils.parseInt.
                    for (DateListBean dateListBean : response.getData().getDate_list()) {
                        AllHealthTraceBean bean = new AllHealthTraceBean();
                        bean.key = dateListBean.getKey();
                        bean.today_num = StringUtils.parseInt(dateListBean.getNum());
                        bean.yestoday_num = StringUtils.parseInt(dateListBean.getYesterday_num());
                        allHealthTraceBeanList.add(bean);
                    }
                }
                // Runs even when date_list is null, which simply redraws the grid with its
                // previous contents.
                adapter.notifyDataSetChanged();
            }
            // The response is credited to the page whose request it answers.
            if (section == 0 || section == 2) {
                // type must be one of the four HEALTH_TYPES keys; for any other value indexOf
                // returns -1, which loaded.get rejects.
                loaded.get(HEALTH_TYPES.indexOf(type)).loaded = true;
                sendEvent(new HealthChartDataEvent(response, type));
            }
        } else {
            // With a non-zero code, the queued entry has already been used up and the page's flag
            // stays false, so selecting that page again retries.
            showToast(response.msg);
        }
    }

    @Override
    public void getHealthTraceNumAnalysisError() {
        // Removes the failed request's queue entry so the next answer pairs with the correct
        // request. Loaded flags are left as they are, so a failed tab load retries on its next
        // selection.
        if (!pendingTypes.isEmpty()) pendingTypes.remove(0);
        if (!pendingSections.isEmpty()) pendingSections.remove(0);
        refreshLayout.endRefreshing();
        hideProgress();
        hideGifProgress();
        showToast(R.string.net_error);
    }

    /**
     * Callers must set every request field before calling this. The type and section are copied
     * into the queues before sending, because a later trigger may rewrite the shared request
     * before this answer arrives.
     */
    private void requestNumAnalysis() {
        pendingTypes.add(request.do_type);
        pendingSections.add(request.section);
        presenter.getHealthTraceNumAnalysis(request);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false means the refresh layout never shows a load-more state.
        return false;
    }

    /**
     * Month labels for the start and end pickers. After each pick they are replaced with the
     * picker's getNewMData so that month indices resolve to the labels that were shown.
     */
    private String[] mSDatas;
    private String[] mEDatas;
    /**
     * sTime stays null until a start date passes validation. Until then, the end branch of setTime
     * skips its range checks.
     */
    private String sTime;
    private String eTime;
    private String curTime;
    SelectPopupWindow attenConditionSelect;
    private String[] yDatas = new String[2];

    /**
     * Zero-based picker indices: year into yDatas, month into the month arrays, and day. initData
     * replaces the -2 year defaults with 0.
     */
    private int sYear = -2, sMonth = 0, sDay = 0, eYear = -2, eMonth = 0, eDay = 0;
    /**
     * The two selected flags together decide when setTime sends a custom-range request.
     */
    private boolean isStartDay = true, isStartSelected = false, isEndSelected = false;

    private void showDatePop() {
        // Returns while a picker is already showing, so repeated taps do not stack pickers.
        if (attenConditionSelect != null && attenConditionSelect.isShowing())
            return;
        // A new picker is built on every call and opened at the stored indices of the bound being
        // edited.
        attenConditionSelect = new SelectPopupWindow(getLifecycleActivity());
        attenConditionSelect.setType("选择时间");
        if (isStartDay) {
            attenConditionSelect.addYMDBySemester(getContext(), yDatas, mSDatas, sYear, sMonth, sDay);
        } else {
            attenConditionSelect.addYMDBySemester(getContext(), yDatas, mEDatas, eYear, eMonth, eDay);
        }
        // On OK, the year, month and day indices are read from the picker's value map and passed
        // to setTime.
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                int year = (int) attenConditionSelect.getValues().get("年");
                int month = (int) attenConditionSelect.getValues().get("月");
                int day = (int) attenConditionSelect.getValues().get("日");
                setTime(year, month, day);
            }
        });
        attenConditionSelect.setOnClickCancel(new SelectPopupWindow.OnClickCancel() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
            }
        });
        attenConditionSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the window to full opacity when the picker closes.
                setBackgroundAlpha(1f);
            }
        });
        attenConditionSelect.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Validates one picked bound and stores it, and sends a type 3 request once both bounds are
     * set. The stored picker indices are updated before validation, so a rejected date still
     * reopens at the same place.
     */
    private void setTime(int year, int month, int day) {
        // The day index becomes a two-digit day number, for example index 4 becomes "05", before
        // it is joined as year-month-day.
        String sday = String.valueOf(day + 1);
        if (sday.length() == 1) {
            sday = "0" + sday;
        }
        if (isStartDay) {
            mSDatas = attenConditionSelect.getNewMData();
            String time = yDatas[year] + "-" + mSDatas[month] + "-" + sday;
            sYear = year;
            sMonth = month;
            sDay = day;
            Long top = CommonUtils.parseDateStringToTamps(time);
            // A start date later than today or later than the current end is rejected, leaving
            // sTime and its label unchanged.
            if (top > CommonUtils.parseDateStringToTamps(curTime) || top > CommonUtils.parseDateStringToTamps(eTime)) {
                Toast.makeText(getContext(), "当前时间范围不正确", Toast.LENGTH_SHORT).show();
                return;
            }
            // The span in days is (end - start) / 86,400,000 computed as a float and truncated. A
            // 91-day span is rejected, while exactly 90 passes.
            int k = (int) ((CommonUtils.parseDateStringToTamps(eTime) - top) / (24.f * 3600 * 1000));
            if (k > 90) {
                Toast.makeText(getContext(), "当前时间范围不得大于90天", Toast.LENGTH_SHORT).show();
                return;
            }
            sTime = time;
            tv_select_start_day.setText(time);
            isStartSelected = true;
        } else {
            mEDatas = attenConditionSelect.getNewMData();
            String time = yDatas[year] + "-" + mEDatas[month] + "-" + sday;
            eYear = year;
            eMonth = month;
            eDay = day;
            Long top = CommonUtils.parseDateStringToTamps(time);
            if (sTime != null) {
                Long bottom = CommonUtils.parseDateStringToTamps(sTime);
                // An end date later than today or earlier than the start is rejected. The 90-day
                // limit is then checked from start to end in the same way as above.
                if (top > CommonUtils.parseDateStringToTamps(curTime) || top < bottom) {
                    Toast.makeText(getContext(), "当前时间范围不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                int k = (int) ((top - bottom) / (24.f * 3600 * 1000));
                if (k > 90) {
                    Toast.makeText(getContext(), "当前时间范围不得大于90天", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            eTime = time;
            tv_select_end_day.setText(time);
            isEndSelected = true;
        }
        // Both range buttons lose their highlight and select_day_type becomes 3, so a later tap on
        // either button sends a request. Section 1 means only the combined chart and legend
        // change.
        if (isStartSelected && isEndSelected) {
            tv_7_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
            tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
            tv_7_day.setTextColor(Color.parseColor("#3F80F6"));
            tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
            select_day_type = 3;
            request.section = 1;
            request.do_type = curHealthType;
            request.type = 3;
            request.start_time = sTime;
            request.end_time = eTime;
            requestNumAnalysis();
        }
    }

    /**
     * Sets the alpha of the whole host window, from 0 (transparent) to 1 (opaque).
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getLifecycleActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getLifecycleActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void subRefreshHealthTraceEvent(RefreshHealthTraceEvent event) {
        // Only event type 1 is handled. It resets the request to a 7-day, page 0, section 0 load
        // and, unlike pull-to-refresh, also sets room_id from the event.
        if (event.health_trace_type == 1) {
            viewpager.setCurrentItem(0);
            request.section = 0;
            request.do_type = "shenti";
            request.type = 1;
            request.start_time = "";
            request.end_time = "";
            request.room_id = event.room_id;
            // The request itself is sent by onBGARefreshLayoutBeginRefreshing, whose reset leaves
            // the room_id set here in place.
            refreshLayout.beginRefreshing();
            // Every tab is marked stale so that each reloads on its next selection; page 0 stays
            // marked loaded because the section 0 answer covers it.
            for (HealthLoadType type : loaded) {
                type.loaded = false;
            }
            loaded.get(0).loaded = true;
            tv_7_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
            tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
            tv_7_day.setTextColor(Color.parseColor("#ffffff"));
            tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
            select_day_type = 1;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 0 is always marked loaded when this runs, so this page switch triggers no separate
        // tab request. It also sets curHealthType back to shenti.
        viewpager.setCurrentItem(0);
        request.section = 0;
        request.do_type = "shenti";
        request.type = 1;
        request.start_time = "";
        request.end_time = "";
        requestNumAnalysis();
        // The flags are reset after sending so that every tab except page 0 fetches again when it
        // is next selected, and the range buttons are restyled to match type 1.
        for (HealthLoadType type : loaded) {
            type.loaded = false;
        }
        loaded.get(0).loaded = true;
        tv_7_day.setBackgroundResource(R.drawable.gj_blue_bg_radiu_4);
        tv_30_day.setBackgroundResource(R.drawable.gj_white_bg_radiu_4_blue_stroke);
        tv_7_day.setTextColor(Color.parseColor("#ffffff"));
        tv_30_day.setTextColor(Color.parseColor("#3F80F6"));
        select_day_type = 1;
    }
}
