/*
 * Callbacks for class use data, covering the list and detail requests. Each has a success callback
 * taking the parsed response and an error callback without arguments.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.ClassUseDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.ClassUseResponse;

public interface IStudentUseDetailView extends IBaseView {

    void getClassUseListCallBack(ClassUseResponse response);

    void getClassUseListError();

    void getClassUseDetailCallBack(ClassUseDetailResponse response);

    void getClassUseDetailError();
}
