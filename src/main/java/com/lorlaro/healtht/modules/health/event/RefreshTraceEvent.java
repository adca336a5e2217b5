/*
 * Event with no data; its type alone is the signal.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 刷新每日追踪主页
 */
public class RefreshTraceEvent extends BaseEvent {

    public RefreshTraceEvent(){}

}
