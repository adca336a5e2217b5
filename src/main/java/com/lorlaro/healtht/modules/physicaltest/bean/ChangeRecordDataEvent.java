/*
 * Event that carries one room sport analysis response; the constructor stores the reference as
 * given, so a null response is accepted and reaches receivers as null.
 */
package com.lorlaro.healtht.modules.physicaltest.bean;

import com.lorlaro.healtht.base.BaseEvent;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;

public class ChangeRecordDataEvent extends BaseEvent {
    public GetRoomSportAnalysisResponse response;

    public ChangeRecordDataEvent(GetRoomSportAnalysisResponse response) {
        this.response = response;
    }
}
