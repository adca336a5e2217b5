/*
 * Declares the callbacks a screen implements to get three separate results: all exponents, a class
 * student list and a class analysis. Each result has its own no-argument error callback, so a
 * failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentAnalyzeResponse;
import com.lorlaro.healtht.modules.health.response.GetClassHealthExponentStudentListResponse;
import com.lorlaro.healtht.modules.health.response.GetExponentAllResponse;

/**
 * 班级体测指标排名学生
 */
public interface GetClassHealthExponentStudentView extends IBaseView {
    void getExponentAllCallBack(GetExponentAllResponse response);

    void getExponentAllError();

    void getExponentStudentListCallBack(GetClassHealthExponentStudentListResponse response);

    void getExponentStudentListError();

    void getClassHealthExponentAnalyzeCallBack(GetClassHealthExponentAnalyzeResponse response);

    void getClassHealthExponentAnalyzeError();
}
