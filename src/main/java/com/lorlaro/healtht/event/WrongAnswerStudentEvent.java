/*
 * Carries an int type code and a string qid, both set by the constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class WrongAnswerStudentEvent extends BaseEvent {

    public int type;
    public String qid;
    public WrongAnswerStudentEvent(int type,String qid) {
        this.type = type;
        this.qid = qid;
    }
}
