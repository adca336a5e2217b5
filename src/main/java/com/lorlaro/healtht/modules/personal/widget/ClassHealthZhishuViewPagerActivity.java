/*
 * Shows a single page in a ViewPager, a HealthExponentFragment. initContentView supplies the
 * layout, and initView builds the pager through setupViewPager. The viewpage field must already be
 * bound when initView runs.
 */
package com.lorlaro.healtht.modules.personal.widget;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseActivity;
import com.lorlaro.healtht.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.healtht.modules.main.fragment.HealthExponentFragment;

public class ClassHealthZhishuViewPagerActivity extends BaseActivity {
    private BaseViewPagerFragmentAdapter mAdapter;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_class_health_zhishu_viewpager);
    }

    @Override
    public void initPresenter() {
    }

    private void setupViewPager(ViewPager viewPager) {
        // fragmentManager is inherited from BaseActivity. The adapter is rebuilt each time this
        // runs, and the new one replaces whatever the pager held.
        mAdapter = new BaseViewPagerFragmentAdapter(fragmentManager);
        // The "stu" string is the second argument the adapter stores with this fragment. It is the
        // only page added.
        mAdapter.addFragment(new HealthExponentFragment(), "stu");
        viewPager.setAdapter(mAdapter);
    }
}
