/*
 * Hosts the student-binding screen: a ViewPager holding a single StudentBindDetailFragment under a
 * custom title bar. The back icon goes through onBackPressed. The grade icon posts a
 * ShowClassPopEvent instead of calling the fragment, because the activity keeps no reference to
 * the fragment; the fragment's subscriber opens the grade wheel popup. onCreate resizes a
 * status-bar spacer view. The pager is built in initView, which relies on the ViewPager field
 * having been bound by then.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.personal.event.ShowClassPopEvent;
import com.lorlaro.healtht.utils.DisplayUtil;

/**
 * @包 com.lorlaro.healtht.modules.personal.widget
 */

public class StudentBindViewPagerActivity extends BaseActivity {

    @BindView(R.id.fl_choose_grade)
    ImageView fl_choose_grade;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.v_status)
    View v_status;

    private BaseViewPagerFragmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19+, the spacer is sized to the status bar height. On older APIs, it is hidden.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            v_status.getLayoutParams().height=DisplayUtil.getStatusHeight(this);
        }else{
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
        fl_choose_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data; the fragment uses the grades it already loaded to
                // build the popup.
                sendEvent(new ShowClassPopEvent());
            }
        });
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_student_bind_viewpager);
    }

    @Override
    public void initPresenter() {

    }

    private void setupViewPager(ViewPager viewPager) {
        // fragmentManager is inherited from BaseActivity; the single page is titled "stu".
        mAdapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        mAdapter.addFragment(new StudentBindDetailFragment(), "stu");
        viewPager.setAdapter(mAdapter);

    }
}
