/*
 * Carries one id string, assigned as given with no checks.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ClearCavaEvent extends BaseEvent {
    public String id;
    public ClearCavaEvent(String id) {
        this.id=id;
    }
}
