/*
 * Declares the last grade info pair, named success and failure, with no arguments on failure.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetLastGradeInfoResponse;

public interface GetLastGradeInfoView extends IBaseView {
    void getLastGradeInfoSuccess(GetLastGradeInfoResponse response);
    void getLastGradeInfoFailure();
}
