/*
 * Declares the promotional list result pair: a GetPromotionalResponse on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalResponse;

public interface IGetPromotionalView extends IBaseView {
    void getPromotionalCallback(GetPromotionalResponse bean);
    void getPromotionalError();
}
