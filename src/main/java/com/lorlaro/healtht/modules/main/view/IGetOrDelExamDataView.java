/*
 * View contract for both fetching and deleting exams. Each operation has its own response callback
 * and its own argument-free error callback, so the two results never share a method.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.DelExamResponse;
import com.lorlaro.healtht.modules.main.vo.GetExamResponse;

public interface IGetOrDelExamDataView extends IBaseView {
    void getExamDataCallback(GetExamResponse response);
    void getExamDataError();

    void delExamDataCallback(DelExamResponse response);
    void delExamDataError();
}
