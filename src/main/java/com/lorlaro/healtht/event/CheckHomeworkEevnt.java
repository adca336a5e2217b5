/*
 * Pairs a HomeworkBean with an int type code; the bean reference is held as given and type is
 * stored unchanged.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class CheckHomeworkEevnt extends BaseEvent{
    public HomeworkBean homework;
    public int type;
    public CheckHomeworkEevnt(HomeworkBean homework,int type){
        this.homework = homework;
        this.type = type;
    }
}
