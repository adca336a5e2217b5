/*
 * Carries one PracticeBean, holding the reference passed in; the same shape as
 * PreviewGridClickEvent.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

public class PreviewDelEvent extends BaseEvent {
    public PracticeBean practiceBean;

    public PreviewDelEvent(PracticeBean practiceBean) {
        this.practiceBean = practiceBean;
    }
}
