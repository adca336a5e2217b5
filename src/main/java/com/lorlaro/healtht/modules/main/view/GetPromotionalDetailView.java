/*
 * Declares the promotional detail result pair, with a typed response on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetPromotionalDetailResponse;

public interface GetPromotionalDetailView extends IBaseView {
    void getPromotionalDetailCallback(GetPromotionalDetailResponse bean);
    void getPromotionalDetailError();
}
