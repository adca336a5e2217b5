/*
 * Carries a type, an int roomId and a date string, all set together by the single constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 显示弹出框
 */

public class ShowRateDialogEvent extends BaseEvent {
    public int type;
    public int roomId;
    public String date;

    public ShowRateDialogEvent(int type, int roomId, String date) {
        this.type = type;
        this.roomId = roomId;
        this.date = date;
    }
}
