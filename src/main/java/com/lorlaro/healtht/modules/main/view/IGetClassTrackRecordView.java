/*
 * Declares the class track record result pair, with a typed response on success and no arguments
 * on error.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetClassTrackRecordResponse;

public interface IGetClassTrackRecordView extends IBaseView {
    void getClassTrackRecordCallback(GetClassTrackRecordResponse bean);
    void getClassTrackRecordError();
}
