/*
 * Shows a two-page report screen whose tab strip bolds the current title. initView reads the
 * launching bundle, builds both fragments and the navigator, and opens the page given by index.
 * When hasHeart is false it hides the tab row and turns off pager scrolling. Title clicks and page
 * selections both reset every title to the normal typeface and bold the current one through
 * titleViewList, which getTitleView fills as it creates the title views.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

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
import com.lorlaro.healtht.common.views.MyViewPager;
import com.lorlaro.healtht.modules.main.fragment.HealthFileComprehensiveFragment;
import com.lorlaro.healtht.modules.main.fragment.HealthFileHeartFragment;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthFileDetailActivity extends BaseActivity {


    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.vp)
    MyViewPager vp;

    private HealthFileComprehensiveFragment healthFileComprehensiveFragment;
    private HealthFileHeartFragment healthFileHeartFragment;
    private List<String> mTitles;
    /**
     * Inner title views, one per page; list positions are used as page indexes when moving the
     * bold typeface.
     */
    private List<SimplePagerTitleView> titleViewList;


    /**
     * Values from the launching bundle, exposed through the accessors at the end of the class;
     * nothing else in this class reads them.
     */
    private int record_id;
    private int record_state;
    private int quest_id;
    private BaseViewPagerFragmentAdapter mAdapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_file_detail);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The bundle is read here rather than in initData; if the "bundle" extra is absent this
        // throws a NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        boolean hasHeart = bundle.getBoolean("hasHeart", false);
        record_state = bundle.getInt("record_state");
        record_id=bundle.getInt("record_id");
        // Page to open first; a missing key gives 0, and the value must be 0 or 1 because it
        // indexes titleViewList below.
        int index=bundle.getInt("index");
        quest_id=bundle.getInt("quest_id");
        healthFileComprehensiveFragment = new HealthFileComprehensiveFragment();
        healthFileHeartFragment = new HealthFileHeartFragment();

        mTitles = new ArrayList<>();
        // These titles also appear in the addFragment calls; both lists must stay in the same
        // order.
        mTitles.add("校级综合报告");
        mTitles.add("校级心理报告");

        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(healthFileComprehensiveFragment, "校级综合报告");
        mAdapter.addFragment(healthFileHeartFragment, "校级心理报告");
        vp.setAdapter(mAdapter);
        titleViewList = new ArrayList<>();

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The simple title sits inside a badge wrapper; auto-cancel is off, so a badge
                // that is set stays when the tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0A4AA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                        // Clicking a title makes only that title bold. A page change by swiping
                        // updates the typeface in onPageSelected.
                        for (SimplePagerTitleView titleView : titleViewList) {
                            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                // Each created title is appended, so list index equals page index as long as
                // titles are built once, in index order.
                titleViewList.add(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                // The line is 25dp wide and 3dp tall, with 3dp rounded corners and a 3dp vertical
                // offset.
                indicator.setLineWidth(DisplayUtil.dp2px(context, 25));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(tabLayout, vp);
        // titleViewList.get(index) below needs the navigator to have created its title views by
        // this point. The bold typeface is applied directly here rather than through the page
        // listener in initEvent.
        vp.setCurrentItem(index);
        for (SimplePagerTitleView titleView : titleViewList) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // With hasHeart true the tab row is visible and setCanScroll(true) is applied; otherwise
        // the row is gone and setCanScroll(false) is applied.
        if (hasHeart) {
            vp.setCanScroll(true);
            llTab.setVisibility(View.VISIBLE);
        } else {

            vp.setCanScroll(false);
            llTab.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // setOnPageChangeListener fills a single listener slot, separate from listeners added with
        // addOnPageChangeListener.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same reset-then-bold pass as the title click, so a swipe and a tap end with the
                // same styling.
                for (SimplePagerTitleView titleView : titleViewList) {
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                titleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Plain accessors for the bundle values; the setters change only the fields, not the pages.
     */
    public int getRecord_id() {
        return record_id;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public int getRecord_state() {
        return record_state;
    }

    public void setRecord_state(int record_state) {
        this.record_state = record_state;
    }

    public int getQuest_id() {
        return quest_id;
    }

    public void setQuest_id(int quest_id) {
        this.quest_id = quest_id;
    }
}
