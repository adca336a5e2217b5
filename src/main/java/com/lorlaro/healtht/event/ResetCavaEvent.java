/*
 * Carries a single string id, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ResetCavaEvent extends BaseEvent {
    public String id;
    public ResetCavaEvent(String id){
        this.id = id;
    }
}
