/*
 * Declares one callback that takes a GetStudentDayAskResultResponse and one no-argument error
 * callback, so a failure carries no detail.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetStudentDayAskResultResponse;

/**
 * 回答结果
 */
public interface GetDayAskResultView extends IBaseView {
    void getDayAskResultCallBack(GetStudentDayAskResultResponse response);

    void getDayAskResultError();
}
