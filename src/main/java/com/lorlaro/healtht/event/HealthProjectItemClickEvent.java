/*
 * Wraps a HealthManProjectBean with an optional int type; the constructor the sender picks decides
 * whether type is set.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.health.bean.HealthManProjectBean;

public class HealthProjectItemClickEvent extends BaseEvent {
    public HealthManProjectBean healthManProjectBean;
    public int type;

    /**
     * Leaves type at 0, so receivers cannot tell this apart from an explicit type of 0.
     */
    public HealthProjectItemClickEvent(HealthManProjectBean healthManProjectBean) {
        this.healthManProjectBean = healthManProjectBean;
    }

    public HealthProjectItemClickEvent(HealthManProjectBean healthManProjectBean, int type) {
        this.healthManProjectBean = healthManProjectBean;
        this.type = type;
    }
}
