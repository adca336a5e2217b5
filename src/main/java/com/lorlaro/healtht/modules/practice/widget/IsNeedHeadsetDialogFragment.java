/*
 * Only inflates fragment_is_need_headset_dialog through BaseFragment. Its event, data and view
 * hooks are all empty.
 */
package com.lorlaro.healtht.modules.practice.widget;

import com.lorlaro.healtht.R;
import com.lorlaro.healtht.base.BaseFragment;

public class IsNeedHeadsetDialogFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_is_need_headset_dialog;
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
