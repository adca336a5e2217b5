/*
 * Issues three read requests for room sport data. The whole-room analysis and the per-student
 * analysis share GetRoomSportAnalysisRequest and differ only in their URL. The personal task info
 * call takes its own request type. Each result goes to the supplied listener.
 */
package com.lorlaro.healtht.modules.physicaltest.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.physicaltest.vo.GetPhyscialPersonalDetailRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportAnalysisRequest;

public class RoomSportDetailModel extends BaseModel {

    public void getRoomSportsAnalysis(GetRoomSportAnalysisRequest request, TransactionListener listener) {
        get(URLs.roomSportsAnalysis,request,listener);
    }

    public void getRoomSportsStudentAnalysis(GetRoomSportAnalysisRequest request, TransactionListener listener) {
        get(URLs.roomStudentSportsAnalysis,request,listener);
    }

    /**
     * GetPhyscialPersonalDetailPresenter uses only this method of the model.
     */
    public void studentSportsTaskInfo(GetPhyscialPersonalDetailRequest request, TransactionListener listener) {
        get(URLs.studentSportsTaskInfo,request,listener);
    }
}
