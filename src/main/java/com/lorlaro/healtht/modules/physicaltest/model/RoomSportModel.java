/*
 * Wraps the room sport project calls: loading a project, loading its student list, and submitting
 * a student result. The two loads go through the inherited get helper.
 */
package com.lorlaro.healtht.modules.physicaltest.model;

import com.lorlaro.healtht.base.BaseModel;
import com.lorlaro.healtht.common.net.TransactionListener;
import com.lorlaro.healtht.common.net.URLs;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListRequest;
import com.lorlaro.healtht.modules.physicaltest.vo.UploadSportResultRequest;

public class RoomSportModel extends BaseModel {

    public void getRoomSportProject(GetRoomSportProjectRequest request, TransactionListener listener) {
        get(URLs.roomSportProject,request,listener);
    }

    public void getRoomSportStudentList(GetRoomSportProjectStudentListRequest request, TransactionListener listener) {
        get(URLs.roomSportProjectStudentList,request,listener);
    }

    public void uploadSportResult(UploadSportResultRequest request, TransactionListener listener) {
        // Goes through post instead of get, unlike the two loads above. The reply still comes back
        // through the listener.
        post(URLs.submitSportProjectRoomStudentResult,request,listener);
    }
}
