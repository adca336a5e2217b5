/*
 * Event holding height and weight as strings, set in that order by the constructor.
 */
package com.lorlaro.healtht.modules.health.event;

import com.lorlaro.healtht.base.BaseEvent;

public class UpdateHeightWeightEvent extends BaseEvent {

    public String height;
    public String weight;

    public UpdateHeightWeightEvent(String height, String weight) {
        this.height = height;
        this.weight = weight;
    }
}
