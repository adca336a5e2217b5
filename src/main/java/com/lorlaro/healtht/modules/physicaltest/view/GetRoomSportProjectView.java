/*
 * Callbacks a view implements for three results: the room sport project response, the project
 * student list, and the sport result upload, whose success arrives as a JkdDaySignResponse; each
 * has an argument-less error method.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectResponse;
import com.lorlaro.healtht.modules.physicaltest.vo.GetRoomSportProjectStudentListResponse;

public interface GetRoomSportProjectView extends IBaseView {
    void getRoomSportProjectCallBack(GetRoomSportProjectResponse response);
    void getRoomSportProjectError();
    void getRoomSportStudentListCallBack(GetRoomSportProjectStudentListResponse response);
    void getRoomSportStudentListError();
    void uploadSportResultCallBack(JkdDaySignResponse response);
    void uploadSportResultError();
}
