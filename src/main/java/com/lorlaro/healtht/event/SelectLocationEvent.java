/*
 * Pairs a LocationBean with a separately held city string, both supplied by the sole constructor
 * without checks.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.LocationBean;

public class SelectLocationEvent extends BaseEvent {
    public LocationBean locationBean;
    public String city;

    public SelectLocationEvent(LocationBean locationBean, String city) {
        this.locationBean = locationBean;
        this.city = city;
    }
}
