/*
 * Wraps one HealthCheckProgressClassBean, stored by reference as passed; the constructor does no
 * null check, so receivers should be ready for null.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;

/**
 * 跳转班级健康情况详情
 */
public class AiSportClassDetailEvent extends BaseEvent{
    public HealthCheckProgressClassBean progressClassBean;
    public AiSportClassDetailEvent(HealthCheckProgressClassBean progressClassBean) {
        this.progressClassBean = progressClassBean;
    }
}
