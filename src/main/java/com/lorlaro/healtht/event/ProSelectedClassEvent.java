/*
 * Carries a selection in three parts: grade names, room ids, and a map from string key to
 * GradeSelectedLabelBean.
 */
package com.lorlaro.healtht.event;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.main.bean.GradeSelectedLabelBean;

import java.util.ArrayList;
import java.util.Map;

public class ProSelectedClassEvent extends BaseEvent {
    public ArrayList<String> selectedGradeName;
    public ArrayList<String> selectedRoomId;
    public Map<String, GradeSelectedLabelBean> selectedGradeLabel;

    /**
     * Stores all three collections by reference, so later changes by the sender show through to
     * receivers.
     */
    public ProSelectedClassEvent(ArrayList<String> selectedGradeName, ArrayList<String> selectedRoomId, Map<String, GradeSelectedLabelBean> selectedGradeLabel) {
        this.selectedGradeName = selectedGradeName;
        this.selectedRoomId = selectedRoomId;
        this.selectedGradeLabel = selectedGradeLabel;
    }
}
