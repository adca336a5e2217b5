/*
 * Pairs two operations, fetching completion info and reminding students, and gives each its own
 * success callback and no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.HealthCourseCompleteInfoResponse;

/**
 * 健康完成情况统计
 *
 */
public interface GetHealthCourseCompleteInfoView extends IBaseView {
    void getHealthCourseCompleteInfoCallBack(HealthCourseCompleteInfoResponse response);

    void getHealthCourseCompleteInfoError();

    /**
     * Takes the shared CallbackBaseResponse rather than a dedicated response class.
     */
    void remindStudentHealthCourseCallBack(CallbackBaseResponse response);

    void remindStudentHealthCourseError();
}
