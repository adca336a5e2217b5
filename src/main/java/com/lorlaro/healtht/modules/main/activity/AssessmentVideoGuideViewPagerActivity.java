/*
 * Shows rehabilitation video guidance for one assessment record as swipeable pages, one per bad
 * result item, with a tab strip of item names above them. initData parses the disease_info JSON
 * from the launching bundle into badResults. initView then builds both the pager adapter and the
 * tab navigator from that same list, so pages and tabs keep the same count and order. Each page
 * change posts a RefreshVideoFragmentEvent with the new position, so pages other than the first
 * can load when they are first selected.
 */
package com.lorlaro.healtht.modules.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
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
import com.lorlaro.healtht.modules.main.bean.AssessmentBadResult;
import com.lorlaro.healtht.modules.main.event.RefreshVideoFragmentEvent;
import com.lorlaro.healtht.modules.main.fragment.AssessmentVideoGudieFragment;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.lorlaro.healtht.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 康复视频指导：每个风险项一页，页内是该风险的康复计划（AssessmentVideoGudieFragment）
 */
public class AssessmentVideoGuideViewPagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    /**
     * Assessment record id from the launching bundle, handed to every page fragment.
     */
    int record_id;
    /**
     * Risk items parsed from disease_info. The list stays empty when the string is empty or parses
     * to null, which gives zero pages and zero tabs.
     */
    List<AssessmentBadResult> badResults;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_assessment_video_guide_view_pager);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        record_id = bundle.getInt("record_id");
        // A JSON array of AssessmentBadResult, parsed below with Gson.
        String disease_info = (String) bundle.getSerializable("disease_info");
        badResults = new ArrayList<>();
        if (!StringUtils.isEmpty(disease_info)) {
            // The anonymous TypeToken subclass keeps the generic List<AssessmentBadResult> type,
            // so Gson builds AssessmentBadResult elements instead of untyped maps.
            List<AssessmentBadResult> list = CommonUtils.getGson().fromJson(disease_info, new TypeToken<List<AssessmentBadResult>>() {
            }.getType());
            if (list != null) {
                badResults.addAll(list);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Both calls read badResults, so initData must have filled it before this runs.
        setupViewPager(view_pager);
        initMagicIndicator();
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only selection changes post the event. The page shown at start is not selected through
        // this listener, which is why the first fragment loads on its own.
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //第一页自己加载，其它页第一次选中时加载
                sendEvent(new RefreshVideoFragmentEvent(position));
            }
        });
    }

    private void setupViewPager(ViewPager view_pager) {
        BaseViewPagerFragmentAdapter mFragmentAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        for (int i = 0; i < badResults.size(); i++) {
            // Each fragment gets the record id, its own result and its index, and that index
            // matches the position carried by RefreshVideoFragmentEvent. The project name becomes
            // the page title.
            mFragmentAdapter.addFragment(AssessmentVideoGudieFragment.newInstance(record_id, badResults.get(i), i), badResults.get(i).getProject());
        }
        view_pager.setAdapter(mFragmentAdapter);
        // The limit equals the item count, so every page is kept while swiping and a page that has
        // loaded keeps its content.
        view_pager.setOffscreenPageLimit(badResults.size());
    }

    //标题
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Three or fewer titles share the bar width evenly; more titles use a scrolling strip.
        commonNavigator.setAdjustMode(badResults.size() <= 3);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return badResults.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Title text comes from the same list and index as the pager page, so tab index
                // and page position match.
                simplePagerTitleView.setText(badResults.get(index).getProject());
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#0387FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, which fires onPageSelected and the
                        // refresh event for that page when the position changes.
                        view_pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line size and corner radius are given in dp and converted to pixels for the
                // screen density.
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 30));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#0387FF"));
                return indicator;
            }
        });
        mTablayout.setNavigator(commonNavigator);
        // Binding makes the indicator follow pager scrolling and selection.
        ViewPagerHelper.bind(mTablayout, view_pager);
    }
}
