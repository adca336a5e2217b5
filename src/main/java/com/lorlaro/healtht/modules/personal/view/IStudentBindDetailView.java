/*
 * Callbacks for a class bind list request and a bind detail request. Each has a success method
 * taking its parsed response and an error method without arguments.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.ClassBindDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassBindResponse;

public interface IStudentBindDetailView extends IBaseView {

    void getClassBindListCallBack(ClassBindResponse response);

    void getClassBindListError();

    void getClassBindDetailCallBack(ClassBindDetailResponse response);

    void getClassBindDetailError();
}
