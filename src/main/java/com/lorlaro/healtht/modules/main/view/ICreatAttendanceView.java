/*
 * View contract for creating attendance, with a callback that receives the creation response and
 * an argument-free error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatAttendanceResponse;

public interface ICreatAttendanceView extends IBaseView {
    void creatAttendanceCallback(CreatAttendanceResponse response);
    void creatAttendanceError();
}
