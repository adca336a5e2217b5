/*
 * Declares one callback that receives the report list as a GetSchoolHealthReportListResponse and a
 * no-argument error callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSchoolHealthReportListResponse;

/**
 * 健康数据报告列表
 */
public interface GetSchoolHealthReportListView extends IBaseView {
    void getSchoolHealthReportListCallBack(GetSchoolHealthReportListResponse response);

    void getSchoolHealthReportListError();
}
