/*
 * Event with a position and, from the four-argument constructor, a room id, a record id and a
 * grade; the one-argument constructor leaves those three at 0, so 0 there also means not supplied.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.base.BaseEvent;

public class RefreshSportFragmentEvent extends BaseEvent {
    public int position;
    public int room_id;
    public int record_id;
    public int grade;

    public RefreshSportFragmentEvent(int position, int room_id, int record_id, int grade) {
        this.position = position;
        this.room_id = room_id;
        this.record_id = record_id;
        this.grade = grade;
    }

    public RefreshSportFragmentEvent(int position) {
        this.position = position;
    }

}
