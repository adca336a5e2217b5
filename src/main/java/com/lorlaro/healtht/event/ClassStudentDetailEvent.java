/*
 * Bundles the roomId, grade and roomName strings together, so one event gives a receiver all
 * three.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ClassStudentDetailEvent extends BaseEvent{
    public String roomId;
    public String grade;
    public String roomName;

    public ClassStudentDetailEvent(String roomId, String grade, String roomName) {
        this.roomId = roomId;
        this.grade = grade;
        this.roomName = roomName;
    }
}
