/*
 * Callbacks through which a view receives a GetHealthResultNewResponse, or an error notice that
 * carries no detail.
 */
package com.lorlaro.healtht.modules.physicaltest.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.physicaltest.vo.GetHealthResultNewResponse;

public interface IGetHealthResultView extends IBaseView {
    void getHealthResultNewCallBack(GetHealthResultNewResponse response);
    void getHealthResultNewError();
}
