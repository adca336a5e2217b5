/*
 * Carries an exam id, a name and an int type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class ExamLayoutHomeworkEevnt extends BaseEvent {
    public int exam_id;
    public int type;
    public String name;
    /**
     * The third argument, position, is stored in type.
     */
    public ExamLayoutHomeworkEevnt(int exam_id,String name,int position){
        this.exam_id = exam_id;
        this.type = position;
        this.name =name;
    }
}
