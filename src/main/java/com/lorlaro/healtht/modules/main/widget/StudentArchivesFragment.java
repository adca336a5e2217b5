/*
 * Shows a student's archives as five tabbed pages in a ViewPager with a SmartTabLayout strip.
 * newInstance stores the student id, type, starting tab and source string in the arguments;
 * initData reads them back, and initView builds the pages, attaches the adapter and the strip, and
 * selects the starting tab once the pager has run. Whenever a page is selected, the tabs are
 * restyled and that page's fragment, if it already exists, is asked to refresh through
 * startRefresh.
 */
package com.lorlaro.healtht.modules.main.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class StudentArchivesFragment extends BaseFragment {

    @BindView(R.id.tab_viewpager_class)
    SmartTabLayout tab_viewpager_class;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    int student_id, is_complete;
    int type;
    private String from;

    private FragmentPagerItemAdapter mPagerAdapter;

    public static StudentArchivesFragment newInstance(int student_id, int type) {
        // Opens on the first tab with an empty source string.
        return newInstance(student_id, type, 0, "");
    }

    public static StudentArchivesFragment newInstance(int student_id, int type, int tab,
                                                      String from) {
        Bundle args = new Bundle();
        args.putInt("student_id", student_id);
        args.putInt("type", type);
        args.putInt("tab", tab);
        args.putString("from", from);
        StudentArchivesFragment fragment = new StudentArchivesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        student_id = getArguments().getInt("student_id");
        type = getArguments().getInt("type");
        from = getArguments().getString("from");
    }

    @Override
    public void initView() {
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getLifecycleActivity());
        // All five pages receive this same bundle; the starting tab is not passed on to them.
        Bundle data = new Bundle();
        data.putInt("student_id", student_id);
        data.putInt("type", type);
        data.putString("from", from);

        creator.add("心理测评档案", StudentFilesFragment.class, data);
        creator.add("家庭档案", FamilyArchivesFragment.class, data);
        creator.add("访谈记录", StudentInterviewRecordFragment.class, data);
        creator.add("心理辅导记录", StudentWenjuanFudaoFragment.class, data);
        creator.add("心理监测动态", LaoshiStudentFocusInfoFragment.class, data);
        mPagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), creator.create());
        view_pager.setAdapter(mPagerAdapter);
        view_pager.setOnPageChangeListener(onPageChangeListener);
        tab_viewpager_class.setViewPager(view_pager);
        // With five pages, a limit of 5 keeps every created page alive while the user switches
        // tabs.
        view_pager.setOffscreenPageLimit(5);

        int initialTab = 0;
        if (getArguments() != null) {
            initialTab = getArguments().getInt("tab", 0);
        }
        // An out-of-range tab falls back to the first one; for example tab 7 with 5 pages becomes
        // 0.
        if (initialTab < 0 || initialTab >= mPagerAdapter.getCount()) {
            initialTab = 0;
        }
        // Styling right away makes the strip show the right tab before the posted selection runs.
        updateTabStyle(initialTab);
        final int targetTab = initialTab;
        // Posting waits until the pager has been processed; the isAdded check skips the work if
        // the fragment was detached in the meantime.
        view_pager.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || view_pager == null) {
                    return;
                }
                view_pager.setCurrentItem(targetTab, false);
                // The explicit style and refresh calls also cover tab 0, where setCurrentItem does
                // not change the item and so does not call onPageSelected.
                updateTabStyle(targetTab);
                requestSelectedTab(targetTab);
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_student_archives;
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyle(position);
            // getPage returns null for a page whose fragment has not been created yet, hence the
            // null check.
            BaseFragment selectedFragment = (BaseFragment) mPagerAdapter.getPage(position);
            if (selectedFragment != null) {
                selectedFragment.startRefresh();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Refreshes the page at position now if its fragment exists, otherwise tries one more time on
     * the next posted run; if it is still missing then, nothing is refreshed.
     */
    private void requestSelectedTab(int position) {
        if (mPagerAdapter == null) {
            return;
        }
        BaseFragment selectedFragment = (BaseFragment) mPagerAdapter.getPage(position);
        if (selectedFragment != null) {
            selectedFragment.startRefresh();
            return;
        }
        // 页面尚未创建时，等下一帧再请求
        view_pager.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded() || mPagerAdapter == null) {
                    return;
                }
                BaseFragment fragment = (BaseFragment) mPagerAdapter.getPage(position);
                if (fragment != null) {
                    fragment.startRefresh();
                }
            }
        });
    }

    private void updateTabStyle(int selectedPosition) {
        // With no adapter the count is 0 and no tab is touched.
        int count = mPagerAdapter != null ? mPagerAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            View tabView = tab_viewpager_class.getTabAt(i);
            // Each tab view is expected to contain a tv_tab_category text view.
            TextView tab_title = tabView.findViewById(R.id.tv_tab_category);
            // The selected tab gets bold white text on the blue shape; every other tab gets plain
            // grey text on the white shape.
            if (i == selectedPosition) {
                tab_title.getPaint().setFakeBoldText(true);
                tab_title.setTextColor(getResources().getColor(R.color.white));
                tab_title.setBackgroundResource(R.drawable.shape_round_blue6);
            } else {
                tab_title.getPaint().setFakeBoldText(false);
                tab_title.setTextColor(Color.parseColor("#A0A4AA"));
                tab_title.setBackgroundResource(R.drawable.shape_round_white6);
            }
        }
    }
}
