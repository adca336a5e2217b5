/*
 * Shows the user's assessments in a view pager under a tab strip. initData fills the tab titles.
 * initView gives the pager its fragment adapter first, then builds a navigator that turns each
 * title into a clickable, badge-wrapped title and draws a line indicator. ViewPagerHelper.bind
 * then links the strip to the pager. The tab count comes from mChannelsList, while the pages come
 * from the fragments added in setupViewPager.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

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
import com.lorlaro.healtht.modules.main.fragment.MyAssessmentListFragment;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的评估
 */

public class MyAssessmentViewPagerActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private CommonNavigator commonNavigator;
    /**
     * Tab titles in display order; a title's index is the pager page its tab selects.
     */
    private List<String> mChannelsList;

    @Override
    protected void initData() {
        super.initData();
        mChannelsList = new ArrayList<>();
        mChannelsList.add("脊柱健康评估");
        mChannelsList.add("心理健康评估");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_assessment_view_pager);
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(view_pager);
        initMagicIndicator();
    }

    //标题
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full strip width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while the title list is still null.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mChannelsList.get(index));
                // Fake bold makes the title text heavier through the paint, without changing the
                // typeface.
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view_pager.setCurrentItem(index);
                    }
                });
                // The colour-flip title is wrapped in a badge view; auto-cancel is off, so any
                // badge that is set stays after its tab is selected.
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 70));
                indicator.setYOffset(DisplayUtil.dp2px(context, 6));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        mTablayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mTablayout, view_pager);
    }

    private void setupViewPager(ViewPager view_pager) {
        // Each addFragment call adds one page together with its title; one page is added here.
        BaseViewPagerFragmentAdapter mFragmentAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mFragmentAdapter.addFragment(MyAssessmentListFragment.newInstance(), "脊柱健康评估");
        view_pager.setAdapter(mFragmentAdapter);
    }
}
