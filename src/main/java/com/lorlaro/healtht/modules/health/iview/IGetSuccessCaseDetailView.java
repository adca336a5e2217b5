/*
 * Receives a case detail and a GetSuccessCaseResponse, which is imported from the personal
 * module's vo package, through two callbacks without error methods.
 */
package com.lorlaro.healtht.modules.health.iview;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.health.response.GetSuccessCaseDetailResponse;
import com.lorlaro.healtht.modules.personal.vo.GetSuccessCaseResponse;

public interface IGetSuccessCaseDetailView extends IBaseView {
    void getSuccessCaseDetailCallBack(GetSuccessCaseDetailResponse response);

    void getSuccessCaseCallBack(GetSuccessCaseResponse response);
}
