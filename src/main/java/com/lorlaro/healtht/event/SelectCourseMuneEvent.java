/*
 * Carries a single int position, set once by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class SelectCourseMuneEvent extends BaseEvent {
    public int position;

    public SelectCourseMuneEvent(int position) {
        this.position = position;
    }
}
