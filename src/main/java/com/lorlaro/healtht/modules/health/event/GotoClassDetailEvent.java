/*
 * Event holding two progress beans, gradeBean of type HealthCkeckTaskProgressBean and classBean of
 * type HealthCheckProgressClassBean, both set by the constructor and read from public fields.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.HealthCheckProgressClassBean;
import com.lorlaro.healtht.modules.health.bean.HealthCkeckTaskProgressBean;

public class GotoClassDetailEvent extends BaseEvent {
    public HealthCkeckTaskProgressBean gradeBean;
    public HealthCheckProgressClassBean classBean;

    public GotoClassDetailEvent(HealthCkeckTaskProgressBean gradeBean, HealthCheckProgressClassBean classBean) {
        this.gradeBean = gradeBean;
        this.classBean = classBean;
    }
}
