/*
 * Event carrying the position of the video fragment to refresh.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshVideoFragmentEvent extends BaseEvent{
    public int position;

    public RefreshVideoFragmentEvent(int position) {
        this.position = position;
    }
}
