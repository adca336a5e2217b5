/*
 * Declares the promotional creation result pair, with a typed response on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.CreatPromotionalResponse;

public interface ICreatPromotionalView extends IBaseView {
    void creatPromotionalCallback(CreatPromotionalResponse bean);
    void creatPromotionalError();
}
