/*
 * Carries one int id, taken from the homework_id constructor argument.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 刷新数据
 */
public class RefHomeworkDataEevnt extends BaseEvent {
    public int id;
    public RefHomeworkDataEevnt(int homework_id){
        this.id = homework_id;
    }
}
