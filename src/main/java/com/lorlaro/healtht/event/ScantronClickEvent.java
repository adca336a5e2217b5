/*
 * Carries a single int index, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 点击答题卡题号跳转题目
 */
public class ScantronClickEvent extends BaseEvent {
    public ScantronClickEvent(int index) {
        this.index = index;
    }
    public int index;
}
