/*
 * Callback contract for two detail lookups, an e-book and an auxiliary book, each with a success
 * method taking the parsed response and an error method that passes no failure details.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAuxiliaryBookDetailResponse;
import com.lorlaro.healtht.modules.eBook.vo.GetEBookDetailResponse;

public interface GetEBookDetailView extends IBaseView {

    void GetEBookDetailCallBack(GetEBookDetailResponse response);

    void GetEBookDetailError();


    void GetAuxiliaryBookDetailCallBack(GetAuxiliaryBookDetailResponse response);

    void GetAuxiliaryBookDetailError();
}
