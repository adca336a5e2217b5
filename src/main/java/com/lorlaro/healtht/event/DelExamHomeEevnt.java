/*
 * Carries one int id, taken from the paper_id constructor argument.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

public class DelExamHomeEevnt extends BaseEvent {
    public int id;
    public DelExamHomeEevnt(int paper_id){
        this.id = paper_id;
    }
}
