/*
 * Event carrying the list position of the video to pause.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;

public class PauseVideoEvent extends BaseEvent{
    public PauseVideoEvent(int position) {
        this.position = position;
    }

    public int position;
}
