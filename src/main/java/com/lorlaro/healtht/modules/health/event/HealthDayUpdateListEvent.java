/*
 * Event that delivers a day-update detail response with its health type and date; the constructor
 * takes curHealthType before date, unlike the field order.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.response.GetDayUpdateDetailResponse;

/**
 * 健康每日更新-列表返回
 */
public class HealthDayUpdateListEvent extends BaseEvent {
    public GetDayUpdateDetailResponse response;
    public String date, curHealthType;
    public HealthDayUpdateListEvent(GetDayUpdateDetailResponse response, String curHealthType, String date) {
        this.response = response;
        this.date = date;
        this.curHealthType = curHealthType;
    }
}
