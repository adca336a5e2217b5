/*
 * Declares the splash ad result pair: a typed response on success and no arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetSplashAdResponse;

public interface IGetSplashAdView extends IBaseView {
    void getSplashAdCallback(GetSplashAdResponse bean);
    void getSplashAdError();
}
