/*
 * Shows one class's health check. A header holds the class name and the upload progress, and two
 * swipeable tabs hold the participant name list and the health statistics. initData reads the
 * record and room ids from the launching bundle, setupViewPager passes them to both fragments, and
 * initMagicIndicator builds the tab bar over the same pager. Otto bus events drive the rest:
 * GetClassGoingSmartRoomEvent fills in the progress numbers, NoScrollViewPagerEvent turns swiping
 * on or off, and selecting the statistics tab posts StartRefreshSRClassEvent.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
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
import com.lorlaro.healtht.common.views.NoScrollViewPager;
import com.lorlaro.healtht.modules.health.event.GetClassGoingSmartRoomEvent;
import com.lorlaro.healtht.modules.health.event.StartRefreshSRClassEvent;
import com.lorlaro.healtht.modules.main.fragment.HealthCheckStudentNameListFragment;
import com.lorlaro.healtht.modules.main.fragment.HealthCheckStudentStatisticsListFragment;
import com.lorlaro.healtht.modules.physicaltest.event.NoScrollViewPagerEvent;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class HealthCheckClassDetailActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.tv_cur_num)
    TextView tv_cur_num;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_rate)
    TextView tv_rate;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    @BindView(R.id.ll_progress)
    LinearLayout ll_progress;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Tab titles ("participant list", "health statistics") in page order. The order must match the
     * fragments added in setupViewPager, because tapping a title jumps to the page with the same
     * index.
     */
    private final static String[] CHANNELS = new String[]{"参检名单", "健康统计"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    int record_state;
    int record_id;
    int room_id;
    String class_name;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_check_class_detail);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // getInt without a default returns 0 for a missing key, so absent ids reach the fragments
        // as 0. A missing "bundle" extra makes getBundleExtra return null, and this line then
        // throws.
        record_state = bundle.getInt("record_state");
        record_id = bundle.getInt("record_id");
        room_id = bundle.getInt("room_id");
        class_name = bundle.getString("class_name");
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the statistics fragment. The refresh event is posted every time that
                // tab is selected, not only the first time.
                if (position == 1) {
                    sendEvent(new StartRefreshSRClassEvent());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void subNoScrollViewPagerEvent(NoScrollViewPagerEvent event) {
        if (event.canScroll) {
            mViewPager.setNoScroll(false);
        } else {
            mViewPager.setNoScroll(true);
        }
    }

    @Subscribe
    public void subGetClassGoingSmartRoomEvent(GetClassGoingSmartRoomEvent event) {
        // getData() is used without a null check, so the event must carry a response with data.
        if (event.response.getData().getIs_cross_year() == 1) {
            // In the cross-year case only the uploaded count and the person unit are shown, and
            // the progress row is hidden.
            tv_cur_num.setText("" + event.response.getData().getStudent_upload_num());
            tv_total_num.setText("人");
            ll_progress.setVisibility(View.GONE);
        } else {
            ll_progress.setVisibility(View.VISIBLE);
            tv_cur_num.setText("" + event.response.getData().getStudent_upload_num());
            tv_total_num.setText("/" + event.response.getData().getStudent_total_num() + "人");
            tv_rate.setText(event.response.getData().getStudent_upload_rate() + "%");
            // The cast truncates toward zero, so a rate parsed as 85.6 sets the progress to 85.
            // The text view shows the rate string unchanged, followed by "%".
            progress_bar.setProgress((int) StringUtils.parseFloat(event.response.getData().getStudent_upload_rate()));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tv_class_name.setText(class_name);
        // Swiping starts enabled; a NoScrollViewPagerEvent with canScroll false turns it off.
        mViewPager.setNoScroll(false);
        status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        // The pager gets its adapter before the indicator is built and bound to it.
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    private void setupViewPager(ViewPager pager) {
        mAdapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        mAdapter.addFragment(HealthCheckStudentNameListFragment.newInstance(record_state, record_id, room_id), "参检名单");
        mAdapter.addFragment(HealthCheckStudentStatisticsListFragment.newInstance(record_state, record_id, room_id), "健康统计");

        pager.setAdapter(mAdapter);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a color-flip text view wrapped in a badge view. The normal and
                // selected colors are the same, so a title's color does not change when it is
                // selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is exactly 25dp wide and 3dp high, with 3dp rounded corners and a 3dp
                // vertical offset. Its start edge accelerates and its end edge decelerates as it
                // moves between tabs.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 25));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }

    @Override
    public void initPresenter() {

    }
}
