/*
 * Carries an index, a set of selected option indices and an int type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

import java.util.Set;

/**
 * 选项被选择
 */
public class OptionSelectedEvent extends BaseEvent {
    public OptionSelectedEvent(int index, Set<Integer> option_index, int type) {
        this.index = index;
        this.option_index = option_index;
        this.type = type;
    }

    /**
     * Leaves index and type at 0 and option_index null until assigned.
     */
    public OptionSelectedEvent() {
    }

    //当前题目下标
    public int index;
    public Set<Integer> option_index;
    public int type;

}
