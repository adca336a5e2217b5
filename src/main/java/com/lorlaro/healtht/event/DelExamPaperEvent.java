/*
 * Carries a paper id and an int type, both taken from the constructor unchanged.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;

/**
 * 删除试卷事件
 */

public class DelExamPaperEvent extends BaseEvent {
    public int paperId;
    public int type;
    public DelExamPaperEvent(int paperId,int type){
        this.paperId = paperId;
        this.type = type;
    }
}
