/*
 * Pair of callbacks for the student task request: the parsed response on success and a bare error
 * call on failure.
 */
package com.lorlaro.healtht.modules.personal.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.personal.vo.GetStudentTaskResponse;

public interface GetStudentTaskView extends IBaseView {

    void getStudentTaskCallBack(GetStudentTaskResponse response);

    void getStudentTaskError();

}
