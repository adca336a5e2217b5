/*
 * Builds a tabbed screen of health modules: a ViewPager of child fragments under a MagicIndicator
 * tab strip whose captions come from mTitles. The tabs shown depend on
 * CommonUtils.is_mental_health_teacher(). That case gets only the mental-health page, and everyone
 * else gets the classroom, mental-health and sports pages in that order. mTitles and the adapter's
 * fragment list are filled in step, so caption i belongs to page i. Each title view the navigator
 * builds is kept in titleViewList, so setIndexSelect can make the selected tab bold and set the
 * rest back to normal.
 */
package com.lorlaro.healtht.modules.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.lorlaro.healtht.modules.personal.bean.SuccessCaseListBean;
import com.lorlaro.healtht.utils.CommonUtils;
import com.lorlaro.healtht.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class HealthManagerFragment extends BaseFragment {
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.tab_layout)
    MagicIndicator tabLayout;
    /**
     * Holds the tab captions. Its size is the tab count the navigator reports, and its order must
     * match the pages added to mAdapter.
     */
    private List<String> mTitles = new ArrayList<>();
    private BaseViewPagerFragmentAdapter mAdapter;
    /**
     * Holds the inner title views in the order getTitleView creates them; setIndexSelect indexes
     * it by page position.
     */
    private List<SimplePagerTitleView> titleViewList;
    HealthRoomTaskFragment healthRoomTaskFragment;
    HealthAiSportFragment healthAiSportFragment;
    List<SuccessCaseListBean> mData;
    HealthMentalHealthFragment HealthMentalHealthFragment;
    int type;

    /**
     * type is stored in the arguments Bundle, read back in initData, and passed on to the
     * classroom page.
     */
    public static HealthManagerFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        HealthManagerFragment fragment = new HealthManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_managr;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        type=bundle.getInt("type");
    }



    @Override
    public void initEvent() {
    }

    @Override
    public void initView() {
        // From API 18 upward, the v_status spacer is sized to the status-bar height so the content
        // sits below it; on older versions the spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            vStatus.getLayoutParams().height = DisplayUtil.getStatusHeight(getLifecycleActivity());
        else vStatus.setVisibility(View.GONE);
        healthRoomTaskFragment=new HealthRoomTaskFragment();
        healthAiSportFragment=new HealthAiSportFragment();
        HealthMentalHealthFragment=new HealthMentalHealthFragment();
        mTitles = new ArrayList<>();
        mAdapter = new BaseViewPagerFragmentAdapter(getChildFragmentManager());
        // Both branches add captions and fragments in the same order so tab index and page index
        // line up. The single-tab case adds one of each, and the other case adds three.
        if(CommonUtils.is_mental_health_teacher()){
            mTitles.add("心理健康");
            mAdapter.addFragment(HealthMentalHealthFragment, "心理健康");
        }else {
            mTitles.add("健康教室");
            mTitles.add("心理健康");
            mTitles.add("智慧体育");
            // The classroom page is built with this fragment's type.
            mAdapter.addFragment(HealthRoomTaskFragment.newInstance(type), "健康教室");
            mAdapter.addFragment(HealthMentalHealthFragment, "心理健康");
            mAdapter.addFragment(healthAiSportFragment, "智慧体育");
        }
        vp.setAdapter(mAdapter);
        // A limit of 3 keeps every page of the three-tab case alive once it is created, instead of
        // rebuilding pages on swipe.
        vp.setOffscreenPageLimit(3);
        titleViewList = new ArrayList<>();
        // 15 dp is converted to pixels once and used as left and right padding on every title; the
        // anonymous adapter captures this local.
        int padding = DisplayUtil.dp2px(getLifecycleActivity(), 15);

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a ColorFlipPagerTitleView wrapped in a BadgePagerTitleView. The
                // wrapper is what the navigator receives, while the inner view is stored for
                // setIndexSelect. Tapping a title moves the pager to that index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#909399"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                simplePagerTitleView.setPadding(padding, 0, padding, 0);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vp.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                titleViewList.add(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The indicator line is 3 dp high and 25 dp wide, with a 3 dp corner radius, a 3
                // dp Y offset and the colour #446BEB. Its two ends move with accelerating and
                // decelerating interpolators when sliding between tabs.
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
        // bind makes the strip follow pager scrolls and selections. The extra listener below adds
        // the bold/normal switch on each page change.
        ViewPagerHelper.bind(tabLayout, vp);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setIndexSelect(position);
            }
        });
        // Bolds the first tab at start-up, because ViewPager does not call onPageSelected for the
        // initial page. This call relies on titleViewList already holding the title views built
        // for the navigator.
        setIndexSelect(0);
    }

    /**
     * getTitleView creates every title bold, so this pass is what leaves only one bold: all stored
     * titles go to normal, then the one at postion goes to bold. postion must be a valid index
     * into titleViewList, or get throws IndexOutOfBoundsException.
     */
    private void setIndexSelect(int postion) {
        for (SimplePagerTitleView simplePagerTitleView : titleViewList) {

            simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        titleViewList.get(postion).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
