/*
 * Declares one callback that receives a GetJianchuStudentListResponse for a class and a
 * no-argument error callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetJianchuStudentListResponse;

/**
 * 获取班级建出学生列表
 */
public interface GetJianchuStudentListView extends IBaseView {
    void getJianchuStudentListCallBack(GetJianchuStudentListResponse response);

    void getJianchuStudentListError();
}
