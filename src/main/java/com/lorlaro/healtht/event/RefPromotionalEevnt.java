/*
 * Empty event class; only its type carries any meaning.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefPromotionalEevnt extends BaseEvent {

    public RefPromotionalEevnt() {
    }
}
