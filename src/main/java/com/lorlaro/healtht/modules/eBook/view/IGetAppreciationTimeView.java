/*
 * Callback pair for the student time query: the names differ from the interface name, and failure
 * carries no arguments.
 */
package com.lorlaro.healtht.modules.eBook.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.eBook.vo.GetAppreciationStudentTimeResponse;

public interface IGetAppreciationTimeView extends IBaseView {

    void getAppreciationStudentTimeCallBack(GetAppreciationStudentTimeResponse response);

    void getAppreciationStudentTimeError();
}
