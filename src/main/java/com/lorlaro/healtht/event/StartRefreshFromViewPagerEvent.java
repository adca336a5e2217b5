/*
 * Event object carrying a refresh direction flag, plus an optional type value that the
 * one-argument constructor leaves at zero.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class StartRefreshFromViewPagerEvent extends BaseEvent {
    /**
     * Only the two-argument constructor sets type; with the other constructor it stays at the int
     * default of 0.
     */
    public int  stype; //下拉刷新 0  上拉加载更多 1
    public int  type;
    public StartRefreshFromViewPagerEvent(int stype) {
        this.stype = stype;
    }
    public StartRefreshFromViewPagerEvent(int stype,int  type) {
        this.stype = stype;
        this.type = type;
    }
}
