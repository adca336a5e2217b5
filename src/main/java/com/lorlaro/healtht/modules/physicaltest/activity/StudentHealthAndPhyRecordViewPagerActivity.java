/*
 * Shows one student's health and physical record as a two-page pager with two tab labels above it.
 * initData reads the student id and name from the "bundle" extra of the launching intent. initView
 * uses those values to title the toolbar and to fill the pager with two record fragments for that
 * id, numbered 1 and 2. initEvent links tab clicks to pages, and page changes back to tab styling
 * through setCurTvBg.
 */
package com.lorlaro.healtht.modules.physicaltest.activity;

import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.main.widget.StudentHealthAndPhyRecordFragment;

public class StudentHealthAndPhyRecordViewPagerActivity extends BaseActivity {

    @Bind(R.id.review_viewpager)
    ViewPager reviewViewPager;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.toolbar_title)
    TextView toolbar_title;
    int student_id;
    String student_name;

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry a "bundle" extra. getInt falls back to 0 and getString
        // to null when a key is missing.
        student_id = getIntent().getBundleExtra("bundle").getInt("student_id");
        student_name = getIntent().getBundleExtra("bundle").getString("student_name");
    }

    @Override
    protected void initEvent() {
        toolbar_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only moves the pager. The tab colors change when onPageSelected fires for
                // the new page.
                reviewViewPager.setCurrentItem(0);
            }
        });
        tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reviewViewPager.setCurrentItem(1);
            }
        });
        reviewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 styles the second tab, which matches the two pages
                // added in setupViewPager.
                setCurTvBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Highlights the tab for cur_position. With 0, tv_1 gets white text on the left-cornered
     * background and tv_2 gets blue text on the transpanrent drawable. Any other value swaps the
     * two roles. In this class only the page listener calls it.
     */
    public void setCurTvBg(int cur_position) {
        if (cur_position == 0) {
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
        setContentView(R.layout.activity_student_health_and_phy_viewpager_record);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        super.initView();
        // If the bundle had no name, student_name is null and the concatenation shows "null"
        // before the suffix.
        toolbar_title.setText(student_name + "档案");
        mToolbar.setBackgroundColor(Color.parseColor("#408CFF"));
        setupViewPager(reviewViewPager);
    }

    private void setupViewPager(ViewPager mViewPager) {
        // The tab clicks assume the fragment added first is page 0 and the second is page 1.
        BaseViewPagerFragmentAdapter adapter = new BaseViewPagerFragmentAdapter(this.getSupportFragmentManager());
        // Both pages show the same student. Only the second argument, 1 or 2, tells the two
        // fragments apart.
        adapter.addFragment(StudentHealthAndPhyRecordFragment.newInstance(student_id, 1));
        adapter.addFragment(StudentHealthAndPhyRecordFragment.newInstance(student_id, 2));
        mViewPager.setAdapter(adapter);
    }

}
