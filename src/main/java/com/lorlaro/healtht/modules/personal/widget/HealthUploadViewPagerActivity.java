/*
 * Shows two pages of TeacherManageDetailFragment in a ViewPager, with two tab labels above it.
 * setupViewPager adds the pages. Tab clicks only move the pager, and the page-change listener
 * repaints the tabs through setStu or setTea, so both the tabs and the pages follow the pager's
 * selected index. onCreate also sizes a spacer view to the status bar height.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.common.views.RoundTextView;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * 健康上报
 */
public class HealthUploadViewPagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.v_status)
    View v_status;
    /**
     * Label for page 0; tv_tea below is the label for page 1.
     */
    @BindView(R.id.tv_stu)
    RoundTextView tv_stu;
    @BindView(R.id.tv_tea)
    RoundTextView tv_tea;
    private BaseViewPagerFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 18 the spacer v_status takes the status bar height; on older versions it is
        // hidden. This needs v_status bound by the time super.onCreate returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int barH = DisplayUtil.getStatusHeight(this);
            v_status.getLayoutParams().height = barH;
        } else {
            v_status.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        setupViewPager(viewpage);
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Clicks only change the pager's item, and the tab colors follow in onPageSelected, so a
        // swipe and a click end in the same state.
        tv_tea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpage.setCurrentItem(1);
            }
        });
        tv_stu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpage.setCurrentItem(0);
            }
        });
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only indexes 0 and 1 exist, matching the two fragments added in setupViewPager.
                if (position == 1) {
                    setTea();
                } else if (position == 0) {
                    setStu();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Highlights tv_stu with a filled blue background and white text, and dims tv_tea with a pale
     * fill and blue text; setTea is the mirror image.
     */
    public void setStu() {
        tv_stu.setBackgroungColor(Color.parseColor("#3F80F6"));
        tv_stu.setTextColor(Color.parseColor("#ffffff"));
        tv_tea.setBackgroungColor(Color.parseColor("#EBF2FF"));
        tv_tea.setTextColor(Color.parseColor("#3F80F6"));
    }

    public void setTea() {
        tv_stu.setBackgroungColor(Color.parseColor("#EBF2FF"));
        tv_stu.setTextColor(Color.parseColor("#3F80F6"));
        tv_tea.setBackgroungColor(Color.parseColor("#3F80F6"));
        tv_tea.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_health_upload_viewpager);

    }

    /**
     * The order of addFragment sets the page index: newInstance(1) becomes page 0 under the title
     * stu and newInstance(2) becomes page 1 under tea, which the tab handlers and onPageSelected
     * rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        mAdapter.addFragment(TeacherManageDetailFragment.newInstance(1), "stu");
        mAdapter.addFragment(TeacherManageDetailFragment.newInstance(2), "tea");
        viewPager.setAdapter(mAdapter);
    }

}
