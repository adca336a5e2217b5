/*
 * Carries one MissHomeworkStudentBean, stored by reference from the data argument into bean.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.MissHomeworkStudentBean;

public class TipStudentFinishHomeworkEevnt extends BaseEvent {
    public MissHomeworkStudentBean bean;
    public TipStudentFinishHomeworkEevnt(MissHomeworkStudentBean data){
        this.bean = data;
    }
}
