/*
 * Event object carrying an id, a state and a stage, all set together by its only constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class UpdatePromotionalStateEevnt extends BaseEvent {
    public int id;
    public int state;
    public int stage;//0:立创详 1：拔萝卜

    public UpdatePromotionalStateEevnt(int id, int state, int stage) {
        this.id = id;
        this.state = state;
        this.stage = stage;
    }
}
