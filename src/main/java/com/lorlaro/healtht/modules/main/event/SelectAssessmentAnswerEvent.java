/*
 * Event sent when an option is picked on a question page, carrying the page index and the question
 * bean.
 */
package com.lorlaro.healtht.modules.main.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.AssessmentTestBean;

public class SelectAssessmentAnswerEvent extends BaseEvent{
    public int position;
    /**
     * AssessmentTaskFragment sends the same bean it has just updated, with select already holding
     * the picked option index.
     */
    public AssessmentTestBean testBean;

    public SelectAssessmentAnswerEvent(int position, AssessmentTestBean testBean) {
        this.position = position;
        this.testBean = testBean;
    }

}
