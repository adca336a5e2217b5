/*
 * Pairs a SelectQuestionBean with a String type, the same fields as DelSelectQuestionEvent in a
 * separate class.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.SelectQuestionBean;

public class UpdateSelectQuestionEvent extends BaseEvent {
    public SelectQuestionBean data;
    public String type;
    public UpdateSelectQuestionEvent(SelectQuestionBean data,String type){
        this.data = data;
        this.type = type;
    }
}
