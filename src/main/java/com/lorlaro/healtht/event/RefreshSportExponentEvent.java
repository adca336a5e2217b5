/*
 * Mirrors RefreshHealthExponentEvent: a position, plus a record_id only from the two-argument
 * constructor, which takes record_id first.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshSportExponentEvent extends BaseEvent {

    public int position;
    public int record_id;

    public RefreshSportExponentEvent(int position) {
        this.position = position;
    }

    public RefreshSportExponentEvent(int record_id, int position) {
        this.record_id = record_id;
        this.position = position;
    }
}
