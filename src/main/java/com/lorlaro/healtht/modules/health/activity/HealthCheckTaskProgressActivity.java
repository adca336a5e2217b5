/*
 * Shows the progress of one health-check task as a header with the task name and a three-tab pager
 * of class lists (all, done, not done), each tab title carrying a class-count badge. The intent's
 * "bundle" extra supplies the task record, which initData unpacks into record_id, record_state and
 * quest_id before initView builds the pager and the tab strip. The header figures and the badge
 * counts are filled in later, when a SmartRoomResponseEvent arrives through the Otto subscriber.
 * The badge TextViews are captured while the tab titles are built, so initMagicIndicator must run
 * before that event is handled. Tapping a class raises GotoClassDetailEvent, which opens the class
 * detail screen.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.lorlaro.healtht.common.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;
import com.lorlaro.healtht.modules.health.bean.HealthManageListBean;
import com.lorlaro.healtht.modules.health.event.GotoClassDetailEvent;
import com.lorlaro.healtht.modules.health.event.SmartRoomResponseEvent;
import com.lorlaro.healtht.modules.main.fragment.HealthCheckTaskProgressFragment;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

/**
 * Description: 进度
 */
public class HealthCheckTaskProgressActivity extends BaseActivity {
    /**
     * Tab titles in page order: all, done, not done. This order must match the order in which
     * setupViewPager adds the fragments, because a title at index i switches the pager to page i.
     */
    private static final String[] CHANNELS = new String[]{"全部", "已完成", "未完成"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    @BindView(R.id.status)
    View status;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_check_detail)
    TextView tv_check_detail;
    @BindView(R.id.tv_task_name)
    TextView tv_task_name;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_cur_num)
    TextView tv_cur_num;
    @BindView(R.id.tv_totle_num)
    TextView tv_totle_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tag_progress)
    TextView tv_tag_progress;

    /**
     * Holds the three progress fragments in the same order as CHANNELS.
     */
    private BaseViewPagerFragmentAdapter mAdapter;
    HealthManageListBean healthManageListBean;
    private String quest_id;
    /**
     * Count labels inside the tab badges for tabs 0, 1 and 2. They are set only in getTitleView
     * and stay null until the navigator has built the titles.
     */
    TextView allClass, doneClass, undoneClass;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_check_task_progress);
    }

    @Override
    protected void initData() {
        super.initData();
        // Assumes the caller put a "bundle" extra holding a serializable "recordBean"; if either
        // is absent, this line and the record reads below fail before the screen is built.
        healthManageListBean = (HealthManageListBean) getIntent().getBundleExtra("bundle").getSerializable("recordBean");
        mode = getIntent().getBundleExtra("bundle").getString("mode");
        // The parsed state picks the header labels in initView and is passed on to both detail
        // screens.
        record_state = StringUtils.parseInt(healthManageListBean.getState());
        record_id = StringUtils.parseInt(healthManageListBean.getId());
        quest_id = healthManageListBean.getQuest_id();
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the health file detail screen for this record, with the heart section turned off
        // and index 0.
        tv_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasHeart", false);
                bundle.putInt("index", 0);
                bundle.putInt("record_state", record_state);
                bundle.putInt("record_id", record_id);
                // Integer.parseInt throws NumberFormatException when quest_id is null or not a
                // plain integer, so a record without a numeric quest id fails on this tap.
                bundle.putInt("quest_id", Integer.parseInt(quest_id));
                Intent intent = new Intent(HealthCheckTaskProgressActivity.this, HealthFileDetailActivity.class);
                intent.putExtra("bundle", bundle);
                // The same bundle is sent both as the "bundle" extra, which is where the detail
                // screen reads it, and as the start options.
                startActivity(intent, bundle);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes the spacer view to the status bar height so the custom header starts below the
        // system bar.
        status.getLayoutParams().height = DisplayUtil.getStatusHeight(this);
        // State 1 gets the live-statistics labels and state 2 gets the screening-report labels.
        // Any other state keeps the layout's default text.
        if (StringUtils.parseInt(healthManageListBean.getState()) == 1) {
            tv_check_detail.setText("实时健康统计");
            tv_title.setText("当前进度");
        } else if (StringUtils.parseInt(healthManageListBean.getState()) == 2) {
            tv_check_detail.setText("校级筛查报告");
            tv_title.setText("筛查结果");
        }
        tv_task_name.setText(healthManageListBean.getName());
        // The pager needs its adapter before initMagicIndicator binds the tab strip to it, so
        // these two calls must stay in this order.
        setupViewPager(mViewPager);
        initMagicIndicator();
    }

    /**
     * Fills the header and the tab badges from the class upload summary. For cross-year tasks only
     * the uploaded head count is shown, such as "57人", and the fraction fields are cleared.
     * Otherwise the rate and the fraction appear, such as "45%" with "18" and "/40". The badge
     * labels are read here without a null check, so the event must not arrive before the tab
     * titles exist.
     */
    @Subscribe
    public void subSmartRoomResponseEvent(SmartRoomResponseEvent smartRoomResponseEvent) {
        if (healthManageListBean.getIs_cross_year() == 1) {
            tv_tag_progress.setText("筛查人数：");
            tv_progress.setText(smartRoomResponseEvent.response.getData().getStudent_upload_num() + "人");
            tv_cur_num.setText("");
            tv_totle_num.setText("");
        } else {
            tv_tag_progress.setText("当前校进度：");
            tv_progress.setText(smartRoomResponseEvent.response.getData().getStudent_upload_rate() + "%");
            tv_cur_num.setText(smartRoomResponseEvent.response.getData().getStudent_upload_num() + "");
            tv_totle_num.setText("/" + smartRoomResponseEvent.response.getData().getStudent_total_num());
        }
        allClass.setText(smartRoomResponseEvent.response.getData().getRoom_num() + "班");
        doneClass.setText(smartRoomResponseEvent.response.getData().getRoom_upload_done_num() + "班");
        undoneClass.setText(smartRoomResponseEvent.response.getData().getRoom_un_upload_num() + "班");
    }

    /**
     * The second argument is the fragment's filter code. The "done" tab at page 1 uses code 2 and
     * the "not done" tab at page 2 uses code 1, so page index and code differ for those two tabs.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        mAdapter.addFragment(HealthCheckTaskProgressFragment.newInstance(record_id, 0, healthManageListBean.getIs_cross_year()), "全部");
        mAdapter.addFragment(HealthCheckTaskProgressFragment.newInstance(record_id, 2, healthManageListBean.getIs_cross_year()), "已完成");
        mAdapter.addFragment(HealthCheckTaskProgressFragment.newInstance(record_id, 1, healthManageListBean.getIs_cross_year()), "未完成");
        viewPager.setAdapter(mAdapter);
        // A limit of 3 exceeds the two pages on either side of any selected page, so all three
        // fragments stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    private String mode;
    /**
     * Copied from the record in initData and forwarded to both detail screens.
     */
    int record_state, record_id;

    @Override
    public void initPresenter() {
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the full width of the strip instead of
        // letting it scroll.
        commonNavigator.setAdjustMode(true);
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
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                // The normal and selected colours are identical, so only the underline shows which
                // tab is selected.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // Badge showing the class count for this tab
                FrameLayout badgeView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.class_num_badge_layout, null);
                if (index == 0) {
                    allClass = badgeView.findViewById(R.id.tv_room);
                } else if (index == 1) {
                    doneClass = badgeView.findViewById(R.id.tv_room);
                } else if (index == 2) {
                    undoneClass = badgeView.findViewById(R.id.tv_room);
                }
                // The badge sits 3dp to the right of the title text and level with its top edge,
                // since the vertical offset is 0.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, DisplayUtil.dp2px(HealthCheckTaskProgressActivity.this, 3)));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -DisplayUtil.dp2px(HealthCheckTaskProgressActivity.this, 0)));
                badgePagerTitleView.setBadgeView(badgeView);
                // Keeps the count badge visible when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15dp line, not one as wide as the title. The two
                // interpolators make the line's ends move at different speeds, which stretches it
                // during a swipe.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                linePagerIndicator.setLineWidth(DisplayUtil.dp2px(context, 15));
                linePagerIndicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                linePagerIndicator.setYOffset(DisplayUtil.dp2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#0387FF"));
                return linePagerIndicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the tab strip so the indicator
        // follows swipes.
        ViewPagerHelper.bind(mTablayout, mViewPager);
    }


    /**
     * Opens the detail screen for a tapped class. The display name is the grade name followed
     * directly by the class name, with no separator between them.
     */
    @Subscribe
    public void subGotoClassDetailEvent(GotoClassDetailEvent gotoClassDetailEvent) {
        Bundle bundle = new Bundle();
        bundle.putInt("record_id", record_id);
        bundle.putInt("record_state", record_state);
        bundle.putInt("room_id", StringUtils.parseInt(gotoClassDetailEvent.classBean.getId()));
        bundle.putString("class_name", gotoClassDetailEvent.gradeBean.getName() + gotoClassDetailEvent.classBean.getName());
        toActivity(HealthCheckClassDetailActivity.class, bundle);
    }
}
