/*
 * Shows per-day health-trace counts for one room, chosen by date and by four type tabs. A date
 * pick, a pull-to-refresh or a RefreshHealthTraceEvent rewrites the shared request and calls
 * requestDayNum. The presenter answers through getDayUpdateDetailCallBack or
 * getDayUpdateDetailError, which fill the summary grid and post a HealthDayUpdateListEvent for the
 * tab pages. The loaded flags make each tab fetch once per date, and pendingTypes pairs each
 * answer with the type it was asked for, so every requestDayNum needs exactly one callback or
 * error. initView uses the adapter, presenter and request built in initData, so initData has to
 * run first.
 */
package com.lorlaro.healtht.modules.health.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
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
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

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
import com.lorlaro.healtht.common.views.MyGridView;
import com.lorlaro.healtht.common.views.SelectPopupWindow;
import com.lorlaro.healtht.modules.health.activity.StudentHealthTraceActivity;
import com.lorlaro.healtht.modules.health.adapter.AllHealthTraceAdapter;
import com.lorlaro.healtht.modules.health.bean.AllHealthTraceBean;
import com.lorlaro.healtht.modules.health.bean.HealthLoadType;
import com.lorlaro.healtht.modules.health.event.HealthDayUpdateListEvent;
import com.lorlaro.healtht.modules.health.event.RefreshHealthTraceEvent;
import com.lorlaro.healtht.modules.health.iview.GetDayUpdateDetailView;
import com.lorlaro.healtht.modules.health.presenter.GetHealthTraceDayUpdateDetailPresenter;
import com.lorlaro.healtht.modules.health.request.GetHealthTraceDayNumRequest;
import com.lorlaro.healtht.modules.health.response.GetDayUpdateDetailResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view the day-detail presenter reports back to and as the delegate that receives
 * the refresh layout's pull events.
 */
public class DayStudentHealthTraceFragment extends BaseFragment implements GetDayUpdateDetailView
        , BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.indicator_container)
    MagicIndicator indicator_container;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_select_day)
    TextView tv_select_day;
    @BindView(R.id.al_main)
    AppBarLayout al_main;
    /**
     * Holds the last date popup built, so showDatePop can tell whether one is still on screen.
     */
    SelectPopupWindow attenConditionSelect;
    List<String> mChannelsList;
    /**
     * One flag per tab, in tab order, telling whether that tab's data has arrived for the current
     * date and room.
     */
    List<HealthLoadType> loaded;
    GetHealthTraceDayUpdateDetailPresenter presenter;
    /**
     * A single request object changed in place before each fetch; date and room_id carry over
     * between calls, so a tab switch reuses the last chosen date.
     */
    GetHealthTraceDayNumRequest request;
    AllHealthTraceAdapter adapter;
    List<AllHealthTraceBean> allHealthTraceBeanList;
    int cur_position = 0;
    // Type keys in tab order, and the types of requests still awaiting a response, oldest first.
    private static final List<String> HEALTH_TYPES = Arrays.asList("shenti", "tizhong", "tiwen", "shili");
    /**
     * Appended in requestDayNum and trimmed by one entry per callback or error.
     */
    private final List<String> pendingTypes = new ArrayList<>();
    /**
     * Type key of the selected tab; every path that moves the pager also sets it.
     */
    String curHealthType = "shenti";//shenti ,tizhong,tiwen,shili

    SimpleDateFormat date_detail_format = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Year choices for the picker: index 0 is the current year Y and index 1 is Y-1.
     */
    private String[] yDatas = new String[2];
    private String[] mSDatas;
    /**
     * sYear, sMonth and sDay are picker indexes, not calendar values: sYear indexes yDatas, sMonth
     * indexes mSDatas and sDay is the zero-based day.
     */
    private int sYear=0;
    private int sMonth=0;
    private int sDay=0;
    /**
     * Chosen date as yyyy-MM-dd text; it stays empty until a date is picked, so earlier requests
     * send an empty date.
     */
    private String sTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_student_health_trace;
    }

    @Override
    public void initEvent() {
        refresh_layout.setDelegate(this);
        // Pull-to-refresh is enabled only when the app bar is fully expanded, so a refresh can
        // start only from the top of the page.
        al_main.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    Log.wtf("onStateChanged", "展开状态");
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(true);
                        refresh_layout.setEnabled(true);
                    }

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    Log.wtf("onStateChanged", "折叠状态");
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(false);
                        refresh_layout.setEnabled(false);
                    }

                } else {
                    //中间状态
                    Log.wtf("onStateChanged", "中间状态");
                    if (refresh_layout != null) {
                        refresh_layout.setPullDownRefreshEnable(false);
                        refresh_layout.setEnabled(false);
                    }

                }
            }

        });
        tv_select_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePop();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                cur_position = position;

                // Maps positions in the same order as HEALTH_TYPES; a position outside 0..3 leaves
                // curHealthType unchanged.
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
                // Fetches only on a tab's first visit since the last date change or refresh. The
                // flag is set when the answer arrives, so returning to the tab before then sends
                // another request.
                if (!loaded.get(cur_position).loaded) {
                    showGifProgress();
                    request.do_type = curHealthType;
                    request.status = "";
                    request.page = 1;
                    requestDayNum();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);// 获取当前年份

        yDatas[0] = String.valueOf(mYear);
        // Runs only for j = 1, filling yDatas[1] with the previous year; the array length of two
        // bounds it.
        for (int j = 1; j < 2; j++) {
            yDatas[j] = String.valueOf(mYear - j);
        }
        mSDatas = getResources().getStringArray(R.array.full_month);
        // Calendar.MONTH is zero-based, which fits an index into mSDatas; the day of month is
        // reduced by one to the same form, so the 15th gives 14.
        sMonth = cal.get(Calendar.MONTH);// 获取当前月份
        sDay = cal.get(Calendar.DATE)-1;



        presenter = new GetHealthTraceDayUpdateDetailPresenter(this);
        request = new GetHealthTraceDayNumRequest();
        request.do_type = curHealthType;
        request.date = "";
        request.grade = "";
        // The cast requires the host to be a StudentHealthTraceActivity; any other host throws
        // ClassCastException.
        request.room_id = ((StudentHealthTraceActivity) getLifecycleActivity()).getRoom_id();
        request.status = "";
        request.page = 1;

        mChannelsList = new ArrayList<>();
        mChannelsList.add("身体状况(晨午检)");
        mChannelsList.add("体重状况");
        mChannelsList.add("体温状况");
        mChannelsList.add("视力状况");

        // Tab 0 starts as loaded because initView fetches "shenti" immediately.
        loaded = new ArrayList<>();
        loaded.add(new HealthLoadType(true));
        loaded.add(new HealthLoadType());
        loaded.add(new HealthLoadType());
        loaded.add(new HealthLoadType());
        allHealthTraceBeanList = new ArrayList<>();
        // The adapter shares allHealthTraceBeanList, so the callback refills this same list and
        // notifies instead of swapping it out.
        adapter = new AllHealthTraceAdapter(allHealthTraceBeanList, getContext(), 1);
    }

    @Override
    public void initView() {
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        gridview.setAdapter(adapter);
        Date curDate = new Date(System.currentTimeMillis());
        // The label shows today while sTime stays empty, so the first fetch sends no date.
        tv_select_day.setText(date_detail_format.format(curDate));
        setupViewPager(viewpager);
        initMagicIndicator();
        showGifProgress();
        requestDayNum();
    }

    private void setupViewPager(ViewPager viewpager) {
        // One child page per type, in the same order as mChannelsList and HEALTH_TYPES, so a pager
        // position, a title index and a loaded index all name the same type.
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        adapter.addFragment(DayHealthTraceStudentListFragment.newInstance("shenti"), "身体状况");
        adapter.addFragment(DayHealthTraceStudentListFragment.newInstance("tizhong"), "体重状况");
        adapter.addFragment(DayHealthTraceStudentListFragment.newInstance("tiwen"), "体温状况");
        adapter.addFragment(DayHealthTraceStudentListFragment.newInstance("shili"), "视力状况");
        viewpager.setAdapter(adapter);

        // A limit of 4 keeps every page alive, so each keeps what it was shown while the user
        // switches tabs.
        viewpager.setOffscreenPageLimit(4);
    }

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
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting a page here fires onPageSelected, which may start a fetch for
                        // that tab.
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
                indicator.setMode(2);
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
        // Ties the indicator's position and scrolling to the pager's.
        ViewPagerHelper.bind(indicator_container, viewpager);
    }

    @Override
    public void getDayUpdateDetailCallBack(GetDayUpdateDetailResponse response) {
        // Takes the oldest pending type, which assumes answers arrive in request order. For
        // example, request "shenti", switch to "tizhong" before it answers: the queue holds both,
        // and the first answer marks "shenti" loaded although curHealthType is already "tizhong".
        String type = pendingTypes.isEmpty() ? curHealthType : pendingTypes.remove(0);
        // Refresh header and both progress views are closed whatever the result code.
        refresh_layout.endRefreshing();
        hideProgress();
        hideGifProgress();
        if (response.code == 0) {
            if (response.getData() != null) {
                // The grid is rebuilt only when date_list is present; otherwise the previous
                // counts stay.
                if (response.getData().getDate_list() != null) {
                    allHealthTraceBeanList.clear();
                    for (GetDayUpdateDetailResponse.DataBean.DateListBean dateBean : response.getData().getDate_list()) {
                        AllHealthTraceBean bean1 = new AllHealthTraceBean();
                        bean1.key = dateBean.getKey();
                        bean1.today_num = dateBean.getNum();
                        allHealthTraceBeanList.add(bean1);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The tab is the one whose request this response answers.
                loaded.get(HEALTH_TYPES.indexOf(type)).loaded = true;
                // The event carries the whole response, its type and the chosen date for the pages
                // to pick up.
                sendEvent(new HealthDayUpdateListEvent(response, type,sTime));
            }
        } else {
            // On a non-zero code the tab's flag stays false, so visiting that tab again fetches
            // anew.
            showToast(response.msg);
        }
    }

    @Override
    public void getDayUpdateDetailError() {
        // An error consumes the oldest pending entry too, keeping the queue in step with later
        // answers.
        if (!pendingTypes.isEmpty()) pendingTypes.remove(0);
        refresh_layout.endRefreshing();
        hideProgress();
        hideGifProgress();
        showToast(R.string.net_error);
    }

    private void requestDayNum() {
        // The type is queued before the presenter call, so an answer that arrives during that call
        // still finds its entry.
        pendingTypes.add(request.do_type);
        presenter.getHealthTraceDayNum(request);
    }



    private void showDatePop() {
        // Prevents stacking a second popup over one that is showing.
        if (attenConditionSelect!=null&&attenConditionSelect.isShowing())
            return;
        attenConditionSelect = new SelectPopupWindow(getLifecycleActivity());
        attenConditionSelect.setType("选择时间");
        // Seeded with the saved indexes so reopening shows the last choice.
        attenConditionSelect.addYMDBySemester(getContext(), yDatas
                , mSDatas, sYear,  sMonth, sDay);
        attenConditionSelect.setOnClickOk(new SelectPopupWindow.OnClickOk() {
            @Override
            public void dismiss() {
                attenConditionSelect.dismiss();
                int yIndex = attenConditionSelect.getValues().get("年");
                int mIndex = attenConditionSelect.getValues().get("月");
                int sIndex = attenConditionSelect.getValues().get("日");
                setTime(yIndex, mIndex,sIndex);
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
                setBackgroundAlpha(1.0f);
            }
        });
        attenConditionSelect.showAtLocation(parent,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setTime(int yIndex, int mIndex,int sIndex) {
        // Pads the day to two digits: index 4 becomes "5", then "05".
        String sday = String.valueOf(sIndex+1);
        if(sday.length()==1){
            sday = "0"+sday;
        }
        // Month labels are read back from the popup before mIndex indexes them; yIndex 0, mIndex
        // 2, sIndex 4 gives yDatas[0] + "-" + mSDatas[2] + "-05".
        mSDatas = attenConditionSelect.getNewMData();
        String s = yDatas[yIndex] + "-"
                + mSDatas[mIndex] + "-" + sday;
        sYear =yIndex;
        sMonth = mIndex;
        sDay = sIndex;
        sTime = s;
        tv_select_day.setText(s);
        // A new date starts over on the first tab and fetches "shenti" for it.
        viewpager.setCurrentItem(0);
        curHealthType = "shenti";

        showGifProgress();
        request.do_type = curHealthType;
        request.date = sTime;
        request.status = "";
        request.page = 1;

        requestDayNum();

        // Flags are cleared after the request is sent and tab 0 is marked at once, since its
        // answer is already on the way and selecting it must not fetch again.
        for (HealthLoadType type : loaded) {
            type.loaded = false;
        }
        loaded.get(0).loaded = true;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load.
        return false;
    }

    /**
     * Same reset as setTime, without the gif progress; the refresh header stays until
     * endRefreshing in the callback or error.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        viewpager.setCurrentItem(0);
        curHealthType = "shenti";

        request.do_type = curHealthType;
        request.date = sTime;
        request.status = "";
        request.page = 1;

        requestDayNum();

        for (HealthLoadType type : loaded) {
            type.loaded = false;
        }
        loaded.get(0).loaded = true;
    }

    /**
     * 设置屏幕的透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the host activity's whole window, not just this fragment's views.
        WindowManager.LayoutParams lp = getLifecycleActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getLifecycleActivity().getWindow().setAttributes(lp);
    }

    @Subscribe
    public void subRefreshHealthTraceEvent(RefreshHealthTraceEvent event) {
        // Only events of type 2 apply; the new room_id also stays on the request, so later tab
        // fetches use that room.
        if (event.health_trace_type == 2) {
            viewpager.setCurrentItem(0);
            curHealthType = "shenti";

            showGifProgress();
            request.do_type = curHealthType;
            request.date = sTime;
            request.status = "";
            request.page = 1;
            request.room_id = event.room_id;
            requestDayNum();

            for (HealthLoadType type : loaded) {
                type.loaded = false;
            }
            loaded.get(0).loaded = true;
        }
    }
}
