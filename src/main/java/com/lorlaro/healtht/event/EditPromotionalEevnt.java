/*
 * Wraps one ArtActivityBean reference as passed, so changes made through it are seen by whoever
 * else holds it.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.ArtActivityBean;

public class EditPromotionalEevnt extends BaseEvent{
    public ArtActivityBean bean;

    public EditPromotionalEevnt(ArtActivityBean bean) {
        this.bean = bean;
    }
}
