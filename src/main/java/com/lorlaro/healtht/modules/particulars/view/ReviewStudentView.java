/*
 * Callbacks through which a screen receives a student-list ReviewStudentResponse, or learns that
 * the student-list request failed without one.
 */
package com.lorlaro.healtht.modules.particulars.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.particulars.vo.ReviewStudentResponse;

public interface ReviewStudentView extends IBaseView {

    public void getStudentList(ReviewStudentResponse response);

    public void getStudentListError();
}
