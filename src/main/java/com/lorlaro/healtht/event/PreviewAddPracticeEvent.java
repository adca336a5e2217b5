/*
 * Carries two int codes, stype and question_type, stored unchanged from the constructor in that
 * order.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class PreviewAddPracticeEvent extends BaseEvent {
    public int stype;
    public int question_type;
    public PreviewAddPracticeEvent(int stype,int question_type) {
        this.stype = stype;
        this.question_type = question_type;
    }
}
