/*
 * Hosts two record pages in a ViewPager with a pair of text toggles above it. Tapping tv_1 or tv_2
 * selects page 0 or page 1, and every page selection, whether from a tap or a swipe, reaches
 * setCurTvBg, which restyles the two toggles. initView installs the adapter and initEvent wires
 * the listeners, and both work on views bound by id.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.main.widget.StudentHealthRecordFragment;

public class StudentRecordViewPagerActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.review_viewpager)
    ViewPager reviewViewPager;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    public void initPresenter() {

    }


    @Override
    protected void initEvent() {
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does no styling itself; setCurrentItem fires onPageSelected when the
                // page actually changes, and that listener restyles the toggles.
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
            public void onPageSelected(int i) {
                setCurTvBg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Index 0 is treated as the first toggle and any other index as the second. The selected
     * toggle gets white text on its rounded-corner background, and the other gets blue text on a
     * transparent background. For example, swiping to page 1 calls this with 1 and takes the else
     * branch.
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
        setContentView(R.layout.activity_student_record);
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(reviewViewPager);
    }


    /**
     * The order of fragments fixes the page indices: the health record fragment is page 0 (tv_1)
     * and PhyscialRecordViewPagerFragment is page 1 (tv_2).
     */
    private void setupViewPager(ViewPager mViewPager) {
        BaseViewPagerFragmentAdapter mViewPagerAdapter = new BaseViewPagerFragmentAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(new StudentHealthRecordFragment());
        mViewPagerAdapter.addFragment(new PhyscialRecordViewPagerFragment());
        mViewPager.setAdapter(mViewPagerAdapter);
    }


}
