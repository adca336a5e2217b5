/*
 * Callback contract through which a view receives the student-info response.
 */
package com.lorlaro.healtht.modules.health.response;

import com.lorlaro.healtht.base.IBaseView;

public interface GetSmartRoomStudentView extends IBaseView {
    void getSmartRoomStudentInfoCallBack(GetSmartRoomStudentInfoResponse data);
}
