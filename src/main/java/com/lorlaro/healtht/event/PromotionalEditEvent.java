/*
 * Carries edited text with a type code; the constructor takes type first, though edtContent is
 * declared first.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class PromotionalEditEvent extends BaseEvent {
    public String edtContent;
    public int type ;

    public PromotionalEditEvent(int type, String edtContent) {
        this.type = type;
        this.edtContent = edtContent;
    }
}
