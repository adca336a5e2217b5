/*
 * Event carrying one int, the step value, set by the constructor.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

//设置目标步数
public class SetStepTargetEvent extends BaseEvent {
    public int step;
    public SetStepTargetEvent(int step) {
        this.step = step;
    }
}
