/*
 * Carries one PracticeBean, kept by reference, so the receiver sees the same object the sender
 * holds.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.practice.beans.PracticeBean;

public class PreviewGridClickEvent extends BaseEvent {
    public PracticeBean practiceBean;

    public PreviewGridClickEvent(PracticeBean practiceBean) {
        this.practiceBean = practiceBean;
    }
}
