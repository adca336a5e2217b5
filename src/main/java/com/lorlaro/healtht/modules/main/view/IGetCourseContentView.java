/*
 * View contract for course content. Its success callback receives GetCourseDataResponse rather
 * than a type named after content.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetCourseDataResponse;

public interface IGetCourseContentView extends IBaseView {
    void getCourseContentCallback(GetCourseDataResponse response);
    void getCourseContentError();
}
