/*
 * Callbacks a view implements to receive a room sport analysis response or a per-student analysis
 * response, each paired with an argument-less error method.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportStudentAnalysisResponse;

public interface GetRoomSportAnalysisView extends IBaseView {
    void getRoomSportAnalysisCallBack(GetRoomSportAnalysisResponse response);
    void getRoomSportAnalysisError();
    void getRoomSportAnalysisStudentCallBack(GetRoomSportStudentAnalysisResponse response);
    void getRoomSportAnalysisStudentError();
}
