/*
 * View contract for course records, pairing a GetCourseRecordResponse callback with an error
 * callback that takes no arguments.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetCourseRecordResponse;

public interface IGetCourseRecordDataView extends IBaseView  {
    void getCourseRecordCallback(GetCourseRecordResponse response);
    void getCourseRecordError();
}
