/*
 * A fragment on the BaseFragment lifecycle that only supplies the fragment_check_device layout and
 * leaves event, data and view setup empty.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

public class TheLastPracticeDialogFragment extends BaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_device;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
