/*
 * Pairs a HomeworkBean with an int type code; it has the same fields as HomeworkLayoutEevnt but is
 * a separate class.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.HomeworkBean;

public class HomeworkPreviewEevnt extends BaseEvent {
    public HomeworkBean homework;
    public int type;
    public HomeworkPreviewEevnt(HomeworkBean homework,int type){
        this.homework = homework;
        this.type = type;
    }
}
