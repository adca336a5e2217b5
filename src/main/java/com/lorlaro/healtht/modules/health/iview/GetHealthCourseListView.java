/*
 * Declares three independent results, two course lists and course info, and gives each its own
 * success callback and no-argument error callback.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseInfoResponse;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseList2Response;
import com.lorlaro.healtht.modules.health.response.GetHealthCourseListResponse;

/**
 * 健康打卡课程列表
 */
public interface GetHealthCourseListView extends IBaseView {

    void getHealthCourseListCallBack(GetHealthCourseListResponse response);

    void getHealthCourseListError();

    /**
     * Takes GetHealthCourseList2Response, a different type from the first list callback, so each
     * list result must go to its own callback pair.
     */
    void getHealthCourseList2CallBack(GetHealthCourseList2Response response);

    void getHealthCourseList2Error();

    void getHealthCourseInfoCallBack(GetHealthCourseInfoResponse response);

    void getHealthCourseInfoError();
}
