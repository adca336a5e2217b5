/*
 * Home tab holding a collapsing header, a ViewPager of four ZoneFragments and a BGARefreshLayout.
 * Two tab controls follow the pager: a MagicIndicator and four FrameLayout tabs styled by
 * selectTab. A pull-down, a page change or the first layout sends a StartRefreshFromViewPagerEvent
 * carrying the current page's type. The page answers with EndRefreshFromViewPagerEvent, which
 * stops the spinner, and with ChangeRecycleTopStatusEvent, which reports whether its list is
 * scrolled to the top. Pull-down is enabled only when the app bar is fully expanded and the
 * current list is at the top. cur_position ties outgoing events and accepted incoming events to
 * the visible page.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import com.lorlaro.healtht.event.ChangeRecycleTopStatusEvent;
import com.lorlaro.healtht.event.EndRefreshFromViewPagerEvent;
import com.lorlaro.healtht.event.StartRefreshFromViewPagerEvent;
import com.lorlaro.healtht.modules.main.widget.PublishGrawRecordActivity;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.squareup.otto.Subscribe;

/**
 * 老师的话（首页第3个tab）：我的、精选、热门、最新四个ZoneFragment；下拉刷新通过事件交给当前页
 */
public class TeacherSayFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    FrameLayout toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_publish)
    RelativeLayout image_publish;
    @BindView(R.id.refresh_layout)
    BGARefreshLayout refresh_layout;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.fl_art)
    FrameLayout fl_art;
    @BindView(R.id.fl_act)
    FrameLayout fl_act;
    @BindView(R.id.fl_3)
    FrameLayout fl_3;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_art)
    TextView tv_art;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_all)
    ImageView image_all;
    @BindView(R.id.image_art)
    ImageView image_art;
    @BindView(R.id.image_time)
    ImageView image_time;

    /**
     * Tab titles and the ZoneFragment type of each page, in page order.
     */
    private static final String[] CHANNELS = new String[]{"我的", "精选", "热门", "最新"};
    /**
     * Must stay the same length and order as CHANNELS: index i gives page i both its title and its
     * type. The four-view arrays in initView and selectTab and the four click handlers also assume
     * exactly four pages.
     */
    private static final int[] TYPES = new int[]{ZoneFragment.MY_ZONE, ZoneFragment.GOOD_ZONE,
            ZoneFragment.HOT_ZONE, ZoneFragment.NEW_ZONE};

    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Index of the visible page. onPageSelected updates it, startRefresh reads it to pick the
     * type, and the top-status subscriber reads it to filter events.
     */
    private int cur_position = 0;
    /**
     * Last top state reported by the current page's list. It starts true, so pull-down is allowed
     * before any report arrives.
     */
    private boolean isTop = true;
    /**
     * True only while the app bar's vertical offset is 0.
     */
    private boolean appBarExpanded = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_say;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        toolbar_title.setText("老师的话");
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), false);
        refresh_layout.setRefreshViewHolder(refreshViewHolder);
        // With this delegate set, a pull-down calls onBGARefreshLayoutBeginRefreshing on this
        // fragment.
        refresh_layout.setDelegate(this);

        mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        for (int i = 0; i < TYPES.length; i++) {
            // The pages are added in TYPES order, and only the first page gets true as the second
            // argument.
            mAdapter.addFragment(ZoneFragment.newInstance(TYPES[i], i == 0), CHANNELS[i]);
        }
        // A limit equal to the page count keeps every page within range of any selected page. For
        // example, from page 0 pages 1 to 3 are all within 4, so no ZoneFragment view is torn down
        // when switching tabs.
        mViewPager.setOffscreenPageLimit(TYPES.length);
        mViewPager.setAdapter(mAdapter);
        initMagicIndicator();
        // The order tv_all, tv_art, tv_time, tv_3 matches CHANNELS indices 0 to 3, the arrays in
        // selectTab and the fl_all to fl_3 click targets.
        TextView[] texts = new TextView[]{tv_all, tv_art, tv_time, tv_3};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(CHANNELS[i]);
        }
        // The initial page does not trigger onPageSelected, so the custom tabs are styled for page
        // 0 here.
        selectTab(0);
        // 子页面在ViewPager第一次布局时创建，之后再通知第一页加载
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator mNavigator = new CommonNavigator(getContext());
        mNavigator.setAdjustMode(true);
        mNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(CHANNELS[index]);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the page changes here; the onPageSelected listener then restyles
                        // the tabs and sends the refresh.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4.0f));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0F));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(mNavigator);
        // Without this bind the indicator would not follow page changes made by swiping or by the
        // custom tabs.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // cur_position must be set before startRefresh, which reads it. For example,
                // selecting page 2 sends an event with TYPES[2], HOT_ZONE.
                cur_position = position;
                selectTab(position);
                startRefresh();
            }
        });
        al_main.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Any nonzero offset counts as collapsed. For example, an offset of -10 disables
                // pull-down even if the list is at the top.
                appBarExpanded = verticalOffset == 0;
                refresh_layout.setPullDownRefreshEnable(appBarExpanded && isTop);
            }
        });
        image_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(PublishGrawRecordActivity.class);
            }
        });
        // The four custom tabs map to pages 0, 1, 2 and 3 in the same order as the texts array.
        fl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        fl_art.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        fl_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
        fl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * 选中的页签文字变蓝并显示下划线
     */
    private void selectTab(int position) {
        // Both arrays follow the page order. A position outside 0 to 3 matches no index, so every
        // tab turns grey and every underline is hidden.
        TextView[] texts = new TextView[]{tv_all, tv_art, tv_time, tv_3};
        ImageView[] images = new ImageView[]{image_all, image_art, image_time, image_3};
        for (int i = 0; i < texts.length; i++) {
            // Only the index equal to position gets blue text and a visible image. For example,
            // position 1 highlights tv_art and image_art.
            texts[i].setTextColor(Color.parseColor(i == position ? "#0387FF" : "#777777"));
            images[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 通知当前页下拉刷新（stype 0）
     */
    @Override
    public void startRefresh() {
        // The type is taken from TYPES at cur_position. For example, cur_position 1 sends
        // GOOD_ZONE.
        sendEvent(new StartRefreshFromViewPagerEvent(0, TYPES[cur_position]));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Only forwards the request to the current page. The spinner keeps turning until an
        // EndRefreshFromViewPagerEvent arrives.
        startRefresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more at this level, so paging is left to the child lists.
        return false;
    }

    @Subscribe
    public void subscribeEndRefresh(EndRefreshFromViewPagerEvent event) {
        // The event can arrive after the views are unbound, hence the null check. The event is not
        // inspected, so an end sent from any page stops the spinner.
        if (refresh_layout != null) {
            refresh_layout.endRefreshing();
        }
    }

    @Subscribe
    public void subscribeChangeRecycleTopStatus(ChangeRecycleTopStatusEvent event) {
        // Reports from pages other than the visible one are ignored. For example, while HOT_ZONE
        // is shown, a NEW_ZONE report changes nothing.
        if (event.type != TYPES[cur_position] || refresh_layout == null) {
            return;
        }
        isTop = event.isTop;
        // Uses the same condition as the offset listener, so whichever input changes last, both
        // must be true.
        refresh_layout.setPullDownRefreshEnable(appBarExpanded && isTop);
    }
}
