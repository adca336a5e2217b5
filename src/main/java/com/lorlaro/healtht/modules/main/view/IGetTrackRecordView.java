/*
 * View contract for track records, with a GetTrackRecordResponse callback and an argument-free
 * error callback.
 */
package com.lorlaro.healtht.modules.main.view;

import com.lorlaro.healtht.base.IBaseView;
import com.lorlaro.healtht.modules.main.vo.GetTrackRecordResponse;

public interface IGetTrackRecordView extends IBaseView {
    void getTrackRecordCallback(GetTrackRecordResponse response);
    void getTrackRecordError();
}
