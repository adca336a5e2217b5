/*
 * Declares the home ads data result pair: a typed response on success and no arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeAdsDataResponse;

public interface IGetHomeAdsDataView extends IBaseView {
    void getHomeAdsDataCallback(GetHomeAdsDataResponse bean);
    void getHomeAdsDataError();
}
