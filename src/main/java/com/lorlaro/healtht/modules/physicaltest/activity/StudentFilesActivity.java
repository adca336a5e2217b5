/*
 * Shows one student's records as four swipeable pages under a tab strip. initData reads the
 * student id and name from the launching intent's "bundle" extra, initView builds the page adapter
 * and the tab titles from those values, and initEvent keeps the bold title in step with swipes.
 * The base-class hooks must run in that order, because initView uses student_id and student_name
 * and initEvent uses titleViewList, which initView fills. Every inner title view is kept in
 * titleViewList so that the click listener and the page listener can both reset all titles to
 * normal and make the selected one bold.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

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
import com.lorlaro.healtht.modules.main.widget.StudentArchivesFragment;
import com.lorlaro.healtht.modules.main.widget.StudentFilesFragment;
import com.lorlaro.healtht.modules.main.widget.StudentMonitorFragment;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentFilesActivity extends BaseActivity {


    @BindView(R.id.review_viewpager)
    ViewPager vp;
    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    private BaseViewPagerFragmentAdapter adapter;
    /**
     * Page titles, in the same order as the fragments added in initView, because title i must
     * select page i.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Inner title views in the order the navigator asks for them, so entry i is the title of page
     * i.
     */
    private List<SimplePagerTitleView> titleViewList;
    int student_id;
    String student_name;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra, and getInt gives 0 when "student_id"
        // is absent from it.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        student_name = getIntent().getBundleExtra("bundle").getString("student_name");


    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_files);
    }

    @Override
    protected void initView() {
        super.initView();
        // If the bundle had no "student_name", the concatenation shows the text "null" in front of
        // the suffix.
        toolbar_title.setText(student_name+"档案");
        mTitles = new ArrayList<>();
        mTitles.add("健康档案");
        mTitles.add("体质档案");
        mTitles.add("心理档案");
        mTitles.add("健康监测");
        // There are four pages: the first two use one fragment type and differ only by the second
        // argument (1 and 2), the third passes 3 to another type, and the fourth takes only the
        // id.
        adapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        adapter.addFragment(StudentFilesFragment.newInstance(student_id, 1));
        adapter.addFragment(StudentFilesFragment.newInstance(student_id, 2));
        adapter.addFragment(StudentArchivesFragment.newInstance(student_id, 3));
        adapter.addFragment(StudentMonitorFragment.newInstance(student_id));
        vp.setAdapter(adapter);

        titleViewList = new ArrayList<>();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the navigator spreads the four titles evenly across the strip's width
        // instead of letting the strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge container with auto-cancel off, so a badge set
                // on a tab stays when that tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#A0A4AA"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#446BEB"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A click moves the pager and then makes only the clicked title bold, and
                        // the captured index matches the page position.
                        vp.setCurrentItem(index);
                        for (SimplePagerTitleView titleView: titleViewList){
                            titleView.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
                        }
                        titleViewList.get(index).setTypeface(Typeface.defaultFromStyle( Typeface.BOLD));
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                // Only the inner view is stored, because the typeface changes are made to it and
                // not to the badge wrapper.
                titleViewList.add(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(DisplayUtil.dp2px(context, 3));
                indicator.setLineWidth(DisplayUtil.dp2px(context, 25));
                indicator.setRoundRadius(DisplayUtil.dp2px(context, 3));
                indicator.setYOffset(DisplayUtil.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#446BEB"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);

        // Forwards the ViewPager's scroll and selection events to the indicator so that the line
        // follows swipes.
        ViewPagerHelper.bind(tabLayout, vp);
        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not rebuild
        // their fragments.
        vp.setOffscreenPageLimit(4);
        // Sets the starting state of page 0 bold and the rest normal, which relies on setNavigator
        // above having already built every title view; get(0) on an empty list would throw.
        for (SimplePagerTitleView titleView: titleViewList){
            titleView.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
        }
        titleViewList.get(0).setTypeface(Typeface.defaultFromStyle( Typeface.BOLD));

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initEvent() {
        // A page change by swiping makes only that page's title bold, as a title click does.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (SimplePagerTitleView titleView: titleViewList){
                    titleView.setTypeface(Typeface.defaultFromStyle( Typeface.NORMAL));
                }
                titleViewList.get(position).setTypeface(Typeface.defaultFromStyle( Typeface.BOLD));
            }
        });
    }



}
