/*
 * Receives health upload records, with separate callbacks for the student and teacher responses.
 * It declares no error method, so failures are not reported through it.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentHealthUploadRecordResponse;
import com.lorlaro.healtht.modules.personal.vo.GetTeacherHealthUploadRecordResponse;

public interface GetHealthUploadView extends IBaseView {

    void getStudentUploadCallBack(GetStudentHealthUploadRecordResponse response);

    void getTeacherUploadCallBack(GetTeacherHealthUploadRecordResponse response);

}
