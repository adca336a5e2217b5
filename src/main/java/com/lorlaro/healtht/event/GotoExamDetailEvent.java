/*
 * Carries an ExamLibraryBean and an int type.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.ExamLibraryBean;

public class GotoExamDetailEvent extends BaseEvent {
    public ExamLibraryBean data;
    public int type;
    /**
     * The position argument is stored in type; the bean reference is kept as passed.
     */
    public GotoExamDetailEvent(ExamLibraryBean data,int position){
        this.data = data;
        type = position;
    }
}
