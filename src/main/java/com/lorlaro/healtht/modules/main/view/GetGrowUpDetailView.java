/*
 * Declares the grow-up detail result pair: success delivers a GrowUpDetailResponse and the error
 * callback carries no message, so a view can only show a generic failure.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GrowUpDetailResponse;

public interface GetGrowUpDetailView extends IBaseView {
    /**
     * 获取成长档案详情成功回调
     */
    void getGrowUpDetailCallBack(GrowUpDetailResponse response);

    /**
     * 获取成长接档案详情异常回调
     */
    void getGrowUpDetailCallBackError();
}
