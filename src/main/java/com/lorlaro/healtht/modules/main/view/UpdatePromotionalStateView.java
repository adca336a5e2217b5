/*
 * Declares the promotional state update result pair, with a typed response on success and no
 * arguments on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.UpdatePromotionalStateResponse;

public interface UpdatePromotionalStateView extends IBaseView {
    void updatePromotionalCallback(UpdatePromotionalStateResponse bean);
    void updatePromotionalError();
}
