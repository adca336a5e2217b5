/*
 * Carries a postion, a grade string and a TextView reference, so a receiver can update that exact
 * view directly.
 */
package com.lorlaro.healtht.event;

import android.widget.TextView;

import com.lorlaro.healtht.base.BaseEvent;

public class ItemSelectQutoaEvent extends BaseEvent {
    public int postion ;
    public TextView qutoaView;
    public String grade;

    public ItemSelectQutoaEvent(int postion, TextView qutoaView, String grade) {
        this.postion = postion;
        this.qutoaView = qutoaView;
        this.grade = grade;
    }
}
