/*
 * Declares the video plan result pair: a GetVideoPlanResponse on success and no arguments on
 * error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetVideoPlanResponse;

public interface GetVideoPlanView extends IBaseView {
    void getVideoPlanCallback(GetVideoPlanResponse bean);

    void getVideoPlanError();
}
