/*
 * Shows class rankings on two pages, the top ten and the bottom ten, switched either by swiping or
 * by tapping one of two segment labels. Both fragments come from HealthClassPaimingFragment, and
 * the argument 1 or 2 selects which list it shows. A page-change listener restyles the two labels
 * whenever the selected page changes, so the labels and the pager stay in step.
 */
package com.lorlaro.healtht.modules.health.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.health.fragment.HealthClassPaimingFragment;

public class HealthClassPaimingViewPageActivity extends BaseActivity {
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        // Tapping a label only changes the page. The restyling then happens through
        // onPageSelected.
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewViewPager.setCurrentItem(0);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewViewPager.setCurrentItem(1);
            }
        });
        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurTvBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights the label for the given page with white text on a rounded background and gives
     * the other label blue text on a transparent background. Index 0 selects the left label, and
     * any other index selects the right one. It runs only on page changes, so the styling at first
     * display comes from the layout.
     */
    public void setCurTvBg(int index) {
        if (index == 0) {
            tv_1.setTextColor(Color.parseColor("#ffffff"));
            tv_2.setTextColor(Color.parseColor("#FF408CFF"));
            tv_1.setBackgroundResource(R.drawable.gj_bg_left_4_corner);
            tv_2.setBackgroundResource(R.drawable.transpanrent);
        } else {
            tv_1.setTextColor(Color.parseColor("#FF408CFF"));
            tv_2.setTextColor(Color.parseColor("#ffffff"));
            tv_1.setBackgroundResource(R.drawable.transpanrent);
            tv_2.setBackgroundResource(R.drawable.gj_bg_right_4_corner);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_class_paiming_view_pager);
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(reviewViewPager);
    }

    @Override
    public void initPresenter() {

    }

    private void setupViewPager(ViewPager viewPager) {
        BaseViewPagerFragmentAdapter mAdapter = new BaseViewPagerFragmentAdapter(this.getSupportFragmentManager());
        // Argument 1 gives the top-ten list for page 0 and 2 gives the bottom-ten list for page 1,
        // matching tv_1 and tv_2.
        HealthClassPaimingFragment goodFragment = HealthClassPaimingFragment.newInstance(1);
        HealthClassPaimingFragment badFragment = HealthClassPaimingFragment.newInstance(2);
        mAdapter.addFragment(goodFragment, "排名前十名");
        mAdapter.addFragment(badFragment, "排名后十名");
        viewPager.setAdapter(mAdapter);
    }
}
