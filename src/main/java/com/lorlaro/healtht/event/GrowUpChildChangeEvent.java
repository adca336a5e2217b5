/*
 * Carries a single int, positon, with the same shape as GrowUpChangeEvent but a separate class.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 台活动 - 子班级hearder事件
 */
public class GrowUpChildChangeEvent extends BaseEvent {
    public int positon;
    public GrowUpChildChangeEvent(int positon){
        this.positon = positon;
    }
}
