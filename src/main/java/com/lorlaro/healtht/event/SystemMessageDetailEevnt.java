/*
 * Event object that carries a single URL string set at construction.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class SystemMessageDetailEevnt extends BaseEvent {
    public String url;

    public SystemMessageDetailEevnt(String url) {
        this.url = url;
    }
}
