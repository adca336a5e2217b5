/*
 * Fragment contract: a layout id plus view, event and data setup hooks.
 */
package com.lorlaro.healtht.base;

/**
 * @des Fragment 基础接口
 */

public interface IBaseFragment {
    void initView();
    void initEvent();
    void initData();
    int getLayoutId();
}
