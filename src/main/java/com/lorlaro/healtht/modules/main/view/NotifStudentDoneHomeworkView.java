/*
 * View contract for the student-done-homework notification. It receives a BaseResponse, or an
 * error call with no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

public interface NotifStudentDoneHomeworkView extends IBaseView {
    void notifCallBack(BaseResponse response);
    void notifError();
}
