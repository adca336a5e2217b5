/*
 * Pairs a SelectQuestionBean with a String type; the bean reference is held as passed, not copied.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.SelectQuestionBean;

public class DelSelectQuestionEvent extends BaseEvent {
    public SelectQuestionBean data;
    public String type;
    public DelSelectQuestionEvent(SelectQuestionBean data,String type){
        this.data = data;
        this.type = type;
    }
}
