package com.lorlaro.healtht.common.views.selectView;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 列表的条目动画: 增删移动照常动画, 条目刷新 (如选中状态改变) 时不做淡入淡出, 避免闪烁.
 */
public class DefaultAnimator extends DefaultItemAnimator {

    public DefaultAnimator() {
        setSupportsChangeAnimations(false);
    }
}
