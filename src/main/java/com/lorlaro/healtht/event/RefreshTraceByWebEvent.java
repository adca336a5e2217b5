/*
 * Holds no data; its arrival is the whole message.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 来自网页跳转后刷新状态
 */
public class RefreshTraceByWebEvent extends BaseEvent{
    public RefreshTraceByWebEvent() {
    }
}
