/*
 * Receives the result of saving homework: the parsed response on success, otherwise an error call
 * with no details.
 */
package com.lorlaro.healtht.modules.practice.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.practice.vo.response.SaveHomeWorkResponse;

public interface SaveHomeWorkView extends IBaseView {
    void saveHomeWorkCallBack(SaveHomeWorkResponse response);
    void saveHomeWorkError();
}
