/*
 * View contract for the exam contract request, with a response callback and a payload-free error
 * callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetExamContractResponse;

public interface IGetExamContractView extends IBaseView {
    void getExamContractCallback(GetExamContractResponse response);
    void getExamContractError();
}
