/*
 * Declares only a success callback for the health and phy record, with no error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetStudentHealthAndPhyResponse;

public interface IGetHealthPhyRecordView extends IBaseView {
    void getRecordCallBack(GetStudentHealthAndPhyResponse bean);
}
