/*
 * Receives a student's record response on success, or a no-argument error callback when the
 * request fails.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentJkdRecordResponse;

public interface GetStudentJkdRecordView extends IBaseView {

    void getStudentJkdRecordCallback(GetStudentJkdRecordResponse response);

    void getStudentJkdRecordError();

}
