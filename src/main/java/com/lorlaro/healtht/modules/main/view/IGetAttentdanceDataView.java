/*
 * View contract for loading attendance data, keeping the type's spelling. Success delivers
 * GetAttentdanceResponse, and the error callback carries nothing.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetAttentdanceResponse;

public interface IGetAttentdanceDataView extends IBaseView {

    void getAttentdanceCallback(GetAttentdanceResponse response);
    void getAttentdanceError();

}
