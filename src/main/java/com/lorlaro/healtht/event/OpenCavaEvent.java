/*
 * Carries openCanva and an optional id string.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class OpenCavaEvent extends BaseEvent {
    /**
     * The false default is overwritten by both constructors.
     */
    public boolean openCanva = false;
    public String id;
    /**
     * This constructor leaves id null.
     */
    public OpenCavaEvent(boolean isCVAHome) {
        this.openCanva = isCVAHome;
    }
    public OpenCavaEvent(boolean isCVAHome,String id) {
        this.openCanva = isCVAHome;
        this.id = id;
    }
}
