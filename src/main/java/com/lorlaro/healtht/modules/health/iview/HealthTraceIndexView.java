/*
 * Declares the main-screen result callback for health trace and its error counterpart.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetHealthTraceResultResponse;

/**
 * 健康主界面
 */
public interface HealthTraceIndexView extends IBaseView {
    /**
     * 健康打卡--主界面返回
     *
     * @param response
     */
    public void healthTraceIndexCallBack(GetHealthTraceResultResponse response);

    /**
     * No-argument error counterpart to healthTraceIndexCallBack, so the implementer gets no detail
     * about the failure.
     */
    public void healthTraceIndexError();
}
