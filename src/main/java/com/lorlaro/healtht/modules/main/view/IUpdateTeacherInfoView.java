/*
 * Declares the update result pair; success is typed with JkdDaySignResponse from the personal
 * module's vo package.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.JkdDaySignResponse;

public interface IUpdateTeacherInfoView extends IBaseView {
    void updateTeacherInfoCallback(JkdDaySignResponse bean);
    void updateTeacherInfoError();
}
