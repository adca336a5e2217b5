/*
 * Carries a homework id and an int type; the second constructor argument, named position, is
 * stored in type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelHomeworkEevnt extends BaseEvent {
    public int homeworkId;
    public int type;
    public DelHomeworkEevnt(int homework_id,int position){
        this.homeworkId = homework_id;
        this.type = position;
    }
}
