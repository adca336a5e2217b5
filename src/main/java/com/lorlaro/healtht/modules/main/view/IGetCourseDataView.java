/*
 * View contract for course data. Its success callback receives GetCourseResponse, and its error
 * callback receives nothing.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetCourseResponse;

public interface IGetCourseDataView  extends IBaseView {
    void getCourseCallback(GetCourseResponse response);
    void getCourseError();
}
