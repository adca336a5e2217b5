/*
 * Declares the home info result pair, with a GetHomeInfoResponse on success and no arguments on
 * error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetHomeInfoResponse;

public interface IGetHomeInfoView extends IBaseView {
    void getHomeInfoCallback(GetHomeInfoResponse bean);

    void getHomeInfoError();
}
