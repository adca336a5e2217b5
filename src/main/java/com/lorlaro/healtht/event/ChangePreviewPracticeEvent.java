/*
 * Carries one PracticeBean, holding the reference passed in rather than a copy, so later changes
 * to that bean show through.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

public class ChangePreviewPracticeEvent extends BaseEvent {
    public PracticeBean practiceBean;

    public ChangePreviewPracticeEvent(PracticeBean practiceBean) {
        this.practiceBean = practiceBean;
    }
}
