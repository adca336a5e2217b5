/*
 * Callback contract for an add-student request, receiving the parsed AddStudentResponse through
 * addStudentCallBack.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.AddStudentResponse;

public interface AddStudentView extends IBaseView {

    void addStudentCallBack(AddStudentResponse response);
}
