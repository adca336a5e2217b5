/*
 * Declares the share result pair: a plain BaseResponse on success and no arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.BaseResponse;
import com.lorlaro.healtht.base.IBaseView;

/**
 * 分享统计的View回调
 *
 */
public interface IShareStatisticsView extends IBaseView {
    void shareSuccessCall(BaseResponse baseResponse);

    void shareError();
}
