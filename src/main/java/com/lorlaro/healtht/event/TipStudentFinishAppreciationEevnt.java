/*
 * Carries one AppreciationStudentBean, stored by reference from the constructor's data argument
 * into bean.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.eBook.bean.AppreciationStudentBean;

public class TipStudentFinishAppreciationEevnt extends BaseEvent {
    public AppreciationStudentBean bean;
    public TipStudentFinishAppreciationEevnt(AppreciationStudentBean data){
        this.bean = data;
    }
}
