/*
 * Pairs a HomeworkBean with an int type code.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class HomeworkLayoutEevnt extends BaseEvent {
    public HomeworkBean homework;
    public int type;
    /**
     * The parameter named exam is the HomeworkBean stored in homework.
     */
    public HomeworkLayoutEevnt(HomeworkBean exam,int type){
        this.homework = exam;
        this.type = type;
    }
}
