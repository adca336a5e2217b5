/*
 * Shows two ranking lists as swipeable pages under a two-title tab strip. initData reads an
 * is_sport flag from the intent's "bundle" extra and, when it is set, two serialized score lists.
 * initView must run after initData, because it retitles the toolbar from the flag and builds the
 * pager's two fragments from those lists before building the tab strip. Titles and pages share
 * index order, so tapping a title selects the page with the same index, and each page selection is
 * broadcast as a HealthExponentViewPagerEvent.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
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
import com.lorlaro.healtht.event.HealthExponentViewPagerEvent;
import com.lorlaro.healtht.modules.health.fragment.HealthZhishuPaimingFragment;
import com.lorlaro.healtht.modules.health.response.GetHealthScoreResponse;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.Arrays;
import java.util.List;

public class HealthZhiShuPaimingViewPageActivity extends BaseActivity {
   @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;
    /**
     * Filled only when is_sport is true; otherwise both stay null and are passed to the fragments
     * as null.
     */
    List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> sportArrList1;
    List<GetHealthScoreResponse.DataBean.HealthScoreArrBean> sportArrList2;
    /**
     * Tab titles, whose order must match the fragment order in setupViewPager, because a title's
     * index is used as the page index.
     */
    private static final String[] CHANNELS = new String[]{"排名前十名", "排名后十名"};
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    boolean is_sport = false;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the intent to carry a Bundle under "bundle", since getBoolean is called on the
        // result directly; the flag defaults to false when the key is absent.
        is_sport = getIntent().getBundleExtra("bundle").getBoolean("is_sport",false);
        if(is_sport){
            // Unchecked cast, so the value must have been put into the bundle as a Serializable
            // list of HealthScoreArrBean items.
            sportArrList1 = (List<GetHealthScoreResponse.DataBean.HealthScoreArrBean>) getIntent().getBundleExtra("bundle").getSerializable("sportArrList1");
            sportArrList2 = (List<GetHealthScoreResponse.DataBean.HealthScoreArrBean>) getIntent().getBundleExtra("bundle").getSerializable("sportArrList2");
        }
    }

    /**
     * 初始化magicIndicator
     */
    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The title count comes from the channel list, which holds two entries.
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
                        // index is the tab's own position, captured when the title is built, so
                        // title 1 moves the pager to page 1.
                        reviewViewPager.setCurrentItem(index);
                    }
                });
                // The styled title is wrapped in a badge container, and the container is what the
                // navigator receives.
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(DisplayUtil.dp2px(HealthZhiShuPaimingViewPageActivity.this, 5));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Bound after the navigator is set, so the tab strip and the pager are linked once both
        // exist.
        ViewPagerHelper.bind(mTablayout, reviewViewPager);
    }


    @Override
    protected void initEvent() {
        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posts position 0 or 1 on every selection, including a title tap that changes the
                // page, because the tap goes through setCurrentItem.
                sendEvent(new HealthExponentViewPagerEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_zhishu_paiming_view_pager);
    }

    @Override
    protected void initView() {
        super.initView();
        // When is_sport is false, the layout's own toolbar title is kept.
        if(is_sport){
            toolbar_title.setText("班级体质排名");
        }
        // The pager gets its adapter before the indicator is built and bound to it.
        setupViewPager(reviewViewPager);//初始化Viewpager
        initMagicIndicator();//初始化MagicIndicator
    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Each fragment is paired with the title at the same index and receives the list read in
        // initData, which may be null.
        adapter.addFragment(HealthZhishuPaimingFragment.newInstance(1,is_sport,sportArrList1), "排名前十名");
        adapter.addFragment(HealthZhishuPaimingFragment.newInstance(2,is_sport,sportArrList2), "排名后十名");
        viewPager.setAdapter(adapter);
    }
}
