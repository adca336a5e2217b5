/*
 * Pairs a GradeSelectedLabelBean with a grade string, both taken unchecked from the one
 * constructor.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;

public class ItemSelectedQutoaFinishEvent extends BaseEvent {
    public  GradeSelectedLabelBean bean;
    public  String grade;

    public ItemSelectedQutoaFinishEvent(GradeSelectedLabelBean bean, String grade) {
        this.bean = bean;
        this.grade = grade;
    }
}
