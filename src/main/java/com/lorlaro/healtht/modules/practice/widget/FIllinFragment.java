/*
 * Supplies the fragment_fillin layout to BaseTestingFragment and otherwise returns neutral values:
 * a practice type constant of 0, null download and accompaniment URLs, and empty hooks.
 */
package com.lorlaro.healtht.modules.practice.widget;

import android.os.Bundle;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseTestingFragment;

public class FIllinFragment extends BaseTestingFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fillin;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected int getPracticeTypeConstants() {
        return 0;
    }

    @Override
    protected String getDownloadUrl() {
        return null;
    }

    @Override
    protected void generateDownloadBean(String url) {

    }

    @Override
    protected String getBanzouUrl() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();

    }

    /**
     * initView does not call super, unlike initData, so the base class's view setup never runs for
     * this fragment.
     */
    @Override
    public void initView() {

    }

    @Override
    protected void initPerformanceBySubClass() {

    }


}
