/*
 * Shows two score pages for one student record, switched by a tab strip above a ViewPager.
 * initData reads the score response, grade number and grade text from the "bundle" extra of the
 * starting intent, and initView builds both fragments from that data, so initData must run before
 * initView. The tab strip and the pager are bound together: swiping moves the line indicator, and
 * tapping a tab moves the pager. The open page index is kept across a state save and restore.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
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
import com.lorlaro.healtht.modules.main.fragment.AcademicRecordsFragment;
import com.lorlaro.healtht.modules.main.vo.StudentArchivesScoreResponse;
import com.lorlaro.healtht.utils.DisplayUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Arrays;
import java.util.List;

public class AcademicRecordsViewPagerActivity extends BaseActivity {


    @BindView(R.id.al_main)
    AppBarLayout al_main;
    @BindView(R.id.tab_layout)
    MagicIndicator mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * 栏目
     */
    private static final String[] CHANNELS = new String[]{"音乐", "美术"};
    /**
     * The order of this list must match the order of the addFragment calls in setupViewPager,
     * because tab index i selects pager page i. Arrays.asList gives a fixed-size view over
     * CHANNELS.
     */
    private List<String> mChannelsList = Arrays.asList(CHANNELS);
    public static final String A = "A";
    private static final String POSITION = "position";
    StudentArchivesScoreResponse.DataBean response;
    int curGrade;
    String curGrades;

    @Override
    protected void initData() {
        super.initData();
        // Each of these three lines fetches the "bundle" extra again. A missing bundle throws
        // here, and a missing "response" entry leaves response null, which fails later in
        // setupViewPager.
        response = (StudentArchivesScoreResponse.DataBean) getIntent().getBundleExtra("bundle").getSerializable("response");
        curGrade = getIntent().getBundleExtra("bundle").getInt("curGrade");
        curGrades = getIntent().getBundleExtra("bundle").getString("curGrades");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        super.initView();
        al_main.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // The pager gets its adapter here, before initMagicIndicator binds the tab strip to it.
        setupViewPager(mViewPager);
        initMagicIndicator();

    }

    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        // Page 1 takes the _$1 parts of both score_list and score_record, and page 2 takes the _$2
        // parts. Both pages get the same semester, grade text and grade number. A null anywhere
        // along these getter chains throws while the screen is being built.
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(1, response.getSemester(), curGrades, response.getScore_list().get_$1().getScore_list(), response.getScore_record().get_$1().getScore_record(), curGrade), "音乐");
        mAdapter.addFragment(AcademicRecordsFragment.newInstance(2, response.getSemester(), curGrades, response.getScore_list().get_$2().getScore_list(), response.getScore_record().get_$2().getScore_record(), curGrade), "美术");
        viewPager.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {

    }


    private void initMagicIndicator() {
        mTablayout.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);//使其自适应填充tab布满屏幕
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two CHANNELS entries this returns 2, so one title is made for each
                // pager page.
                return mChannelsList == null ? 0 : mChannelsList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);//自定义的名称
                titleView.setText(mChannelsList.get(index));
                titleView.setNormalColor(Color.parseColor("#505050"));
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab at index 1 calls setCurrentItem(1) and shows the second
                        // fragment; the indicator then follows through the ViewPagerHelper
                        // binding.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 指示器样式
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 4));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 20));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                // Separate interpolators for the line's start and end edges shape how it moves
                // from one tab to the next.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#0387ff"));

                return indicator;
            }
        });

        mTablayout.setNavigator(commonNavigator);
        // Bound after setNavigator, so the pager's scroll and selection events reach the navigator
        // just installed.
        ViewPagerHelper.bind(mTablayout, mViewPager);

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_academic_record_viewpage);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the open page index under POSITION so a restore reopens the same tab, for example
        // page 1 after a rotation.
        outState.putInt(POSITION, mViewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the index saved under POSITION; if the key is missing, getInt yields 0, the
        // first page.
        mViewPager.setCurrentItem(savedInstanceState.getInt(POSITION));
    }
}
